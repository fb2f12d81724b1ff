/*
 * Params for the invest endpoint: amount, trade id, invite code and token. BaseParams.beforeSend
 * concatenates them in list order, followed by the client fields, and hashes the result for the
 * sign.
 */
package com.velmevo.yuekejinfu.params;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.common.util.KeyValue;
import org.xutils.http.annotation.HttpRequest;
import org.xutils.http.app.DefaultParamsBuilder;

@HttpRequest(host = "https://api.finance.example", path = "invest", builder = DefaultParamsBuilder.class)
public class InvestParams extends BaseParams {

    /**
     * amount is a String, so it is signed exactly as written: "100" and "100.00" give different
     * signs.
     */
    private String amount;

    private long tradeId;

    private String inviteCode;

    private String token;

    /**
     * The no-arg form leaves tradeId 0 and the Strings null until the setters run.
     */
    public InvestParams() {
    }

    public InvestParams(String amount, long tradeId, String inviteCode, String token) {
        this.amount = amount;
        this.tradeId = tradeId;
        this.inviteCode = inviteCode;
        this.token = token;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public long getTradeId() {
        return tradeId;
    }

    public void setTradeId(long tradeId) {
        this.tradeId = tradeId;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * The order is amount, tradeId, inviteCode, token, then the client fields. For example, amount
     * "100", tradeId 7 and no invite code begin the string with "1007null".
     */
    public List getParamsList() {
        List<KeyValue> keyValueList = new ArrayList<>();
        keyValueList.add(new KeyValue("amount", this.amount));
        keyValueList.add(new KeyValue("tradeId", this.tradeId));
        keyValueList.add(new KeyValue("inviteCode", this.inviteCode));
        keyValueList.add(new KeyValue("token", this.token));
        keyValueList.add(new KeyValue("appId", this.getAppId()));
        keyValueList.add(new KeyValue("clientType", this.getClientType()));
        keyValueList.add(new KeyValue("version", this.getVersion()));

        return keyValueList;
    }

    public Map getParamsMap() {
        Map map = new HashMap();
        map.put("amount", this.amount);
        map.put("tradeId", this.tradeId);
        map.put("inviteCode", this.inviteCode);
        map.put("token", this.token);
        map.put("appId", this.getAppId());
        map.put("clientType", this.getClientType());
        map.put("version", this.getVersion());

        return map;
    }
}
