/*
 * Params for queryLotteryRecord: token, paging and a time range. The list sets the order that
 * BaseParams.beforeSend concatenates and hashes for the sign; the map holds the same values by
 * key.
 */
package com.velmevo.yuekejinfu.params;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.common.util.KeyValue;
import org.xutils.http.annotation.HttpRequest;
import org.xutils.http.app.DefaultParamsBuilder;

@HttpRequest(host = "https://api.finance.example", path = "queryLotteryRecord", builder = DefaultParamsBuilder.class)
public class LotteryRecordParams extends BaseParams {
    private String token;

    /**
     * pageNo and pageNum are longs here; they are signed as their decimal digits, so 1 gives "1",
     * as an int would elsewhere.
     */
    private long pageNo;

    private long pageNum;

    private String startTime;

    private String endTime;

    public LotteryRecordParams() {
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public long getPageNo() {
        return pageNo;
    }

    public void setPageNo(long pageNo) {
        this.pageNo = pageNo;
    }

    public long getPageNum() {
        return pageNum;
    }

    public void setPageNum(long pageNum) {
        this.pageNum = pageNum;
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

    /**
     * The order is token, pageNo, pageNum, startTime, endTime. Here paging comes before the time
     * range, whereas in InvestRecordParams the times lead.
     */
    public List getParamsList() {
        List<KeyValue> keyValueList = new ArrayList<>();
        keyValueList.add(new KeyValue("token", this.token));
        keyValueList.add(new KeyValue("pageNo", this.pageNo));
        keyValueList.add(new KeyValue("pageNum", this.pageNum));
        keyValueList.add(new KeyValue("startTime", this.startTime));
        keyValueList.add(new KeyValue("endTime", this.endTime));
        keyValueList.add(new KeyValue("appId", this.getAppId()));
        keyValueList.add(new KeyValue("clientType", this.getClientType()));
        keyValueList.add(new KeyValue("version", this.getVersion()));

        return keyValueList;
    }

    public Map getParamsMap() {
        Map map = new HashMap();
        map.put("token", this.token);
        map.put("pageNo", this.pageNo);
        map.put("pageNum", this.pageNum);
        map.put("startTime", this.startTime);
        map.put("endTime", this.endTime);
        map.put("appId", this.getAppId());
        map.put("clientType", this.getClientType());
        map.put("version", this.getVersion());

        return map;
    }
}
