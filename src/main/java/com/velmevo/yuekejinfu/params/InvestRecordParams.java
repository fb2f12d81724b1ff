/*
 * Params for queryInvestRecord: a time range, repay status, trade id, paging, token and
 * bankingBizTypeEnum. These eight values plus the client fields are signed in list order by
 * BaseParams.beforeSend. jsonKey is transient and appears in neither the list nor the map.
 */
package com.velmevo.yuekejinfu.params;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.common.util.KeyValue;
import org.xutils.http.annotation.HttpRequest;
import org.xutils.http.app.DefaultParamsBuilder;

@HttpRequest(host = "https://api.finance.example", path = "queryInvestRecord", builder = DefaultParamsBuilder.class)
public class InvestRecordParams extends BaseParams {

    private String startTime;

    private String endTime;

    private String repayStatus;

    private String tradeId;

    /**
     * pageNo and pageNum are ints, both 0 until set through their own setters or through
     * setPageParams.
     */
    private int pageNo;

    private int pageNum;

    private String token;

    private String bankingBizTypeEnum;

    // Names the reply key that holds the list (the reply's result); kept here, never sent.
    private transient String jsonKey;

    public InvestRecordParams() {
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getRepayStatus() {
        return repayStatus;
    }

    public void setRepayStatus(String repayStatus) {
        this.repayStatus = repayStatus;
    }

    public String getTradeId() {
        return tradeId;
    }

    public void setTradeId(String tradeId) {
        this.tradeId = tradeId;
    }

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    // page starts at 1; pageSize is the number of records per page.
    public void setPageParams(int page, int pageSize) {
        this.pageNo = page;
        this.pageNum = pageSize;
    }

    public void setJsonKey(String jsonKey) {
        this.jsonKey = jsonKey;
    }

    public String getBankingBizTypeEnum() {
        return bankingBizTypeEnum;
    }

    public void setBankingBizTypeEnum(String bankingBizTypeEnum) {
        this.bankingBizTypeEnum = bankingBizTypeEnum;
    }

    /**
     * Eleven entries, with bankingBizTypeEnum after token and just before the client fields. For
     * example, setPageParams(1, 20) with nothing else set yields "nullnullnullnull120nullnull"
     * before appId, clientType and version.
     */
    public List getParamsList() {
        List<KeyValue> keyValueList = new ArrayList<>();
        keyValueList.add(new KeyValue("startTime", this.startTime));
        keyValueList.add(new KeyValue("endTime", this.endTime));
        keyValueList.add(new KeyValue("repayStatus", this.repayStatus));
        keyValueList.add(new KeyValue("tradeId", this.tradeId));
        keyValueList.add(new KeyValue("pageNo", this.pageNo));
        keyValueList.add(new KeyValue("pageNum", this.pageNum));
        keyValueList.add(new KeyValue("token", this.token));
        keyValueList.add(new KeyValue("bankingBizTypeEnum", this.bankingBizTypeEnum));
        keyValueList.add(new KeyValue("appId", this.getAppId()));
        keyValueList.add(new KeyValue("clientType", this.getClientType()));
        keyValueList.add(new KeyValue("version", this.getVersion()));

        return keyValueList;
    }

    /**
     * Map keys match the list keys one for one; jsonKey is not among them, so it is never signed.
     */
    public Map getParamsMap() {
        Map map = new HashMap();
        map.put("startTime", this.startTime);
        map.put("endTime", this.endTime);
        map.put("repayStatus", this.repayStatus);
        map.put("tradeId", this.tradeId);
        map.put("pageNo", this.pageNo);
        map.put("pageNum", this.pageNum);
        map.put("token", this.token);
        map.put("bankingBizTypeEnum", this.bankingBizTypeEnum);
        map.put("appId", this.getAppId());
        map.put("clientType", this.getClientType());
        map.put("version", this.getVersion());

        return map;
    }
}
