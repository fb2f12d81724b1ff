/*
 * Params for queryRedPackets: token, tradeId, tradeType, useAmountCondition and paging. All six
 * fields go into both the list and the map, ahead of the client fields, and BaseParams.beforeSend
 * signs them in list order.
 */
package com.velmevo.yuekejinfu.params;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.common.util.KeyValue;
import org.xutils.http.annotation.HttpRequest;
import org.xutils.http.app.DefaultParamsBuilder;

@HttpRequest(host = "https://api.finance.example", path = "queryRedPackets", builder = DefaultParamsBuilder.class)
public class GiftMoneyParams extends BaseParams {
    private String token;

    /**
     * tradeId is a String here, while InvestParams and AccountPayParams hold their ids as long; an
     * unset String is signed as "null", an unset long as "0".
     */
    private String tradeId;

    private String tradeType;

    private String useAmountCondition;

    private int pageNo;

    private int pageNum;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getTradeId() {
        return tradeId;
    }

    public void setTradeId(String tradeId) {
        this.tradeId = tradeId;
    }

    public String getTradeType() {
        return tradeType;
    }

    public void setTradeType(String tradeType) {
        this.tradeType = tradeType;
    }

    public String getUseAmountCondition() {
        return useAmountCondition;
    }

    public void setUseAmountCondition(String useAmountCondition) {
        this.useAmountCondition = useAmountCondition;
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

    /**
     * The signed order is token, tradeId, tradeType, useAmountCondition, pageNo, pageNum, then
     * appId, clientType, version. With only token "t" set, the string starts "tnullnullnull00":
     * the three unset Strings become "null" and the two ints become "0".
     */
    public List getParamsList() {
        List<KeyValue> keyValueList = new ArrayList<>();
        keyValueList.add(new KeyValue("token", this.token));
        keyValueList.add(new KeyValue("tradeId", this.tradeId));
        keyValueList.add(new KeyValue("tradeType", this.tradeType));
        keyValueList.add(new KeyValue("useAmountCondition", this.useAmountCondition));
        keyValueList.add(new KeyValue("pageNo", this.pageNo));
        keyValueList.add(new KeyValue("pageNum", this.pageNum));
        keyValueList.add(new KeyValue("appId", this.getAppId()));
        keyValueList.add(new KeyValue("clientType", this.getClientType()));
        keyValueList.add(new KeyValue("version", this.getVersion()));

        return keyValueList;
    }

    public Map getParamsMap() {
        Map map = new HashMap();
        map.put("token", this.token);
        map.put("tradeId", this.tradeId);
        map.put("tradeType", this.tradeType);
        map.put("useAmountCondition", this.useAmountCondition);
        map.put("pageNo", this.pageNo);
        map.put("pageNum", this.pageNum);
        map.put("appId", this.getAppId());
        map.put("clientType", this.getClientType());
        map.put("version", this.getVersion());

        return map;
    }
}
