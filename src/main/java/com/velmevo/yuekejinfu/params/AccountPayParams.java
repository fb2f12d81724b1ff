/*
 * Request fields for the accountPay endpoint: token, trade detail id, SMS code, pay password and
 * gift-money trade ids. As in the other params classes, the list order drives the sign built in
 * BaseParams.beforeSend, and the map offers the same values by key.
 */
package com.velmevo.yuekejinfu.params;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.common.util.KeyValue;
import org.xutils.http.annotation.HttpRequest;
import org.xutils.http.app.DefaultParamsBuilder;

@HttpRequest(host = "https://api.finance.example", path = "accountPay", builder = DefaultParamsBuilder.class)
public class AccountPayParams extends BaseParams {
    private String token;

    /**
     * A long with default 0, so an id that was never set is signed as "0".
     */
    private long tradeDetailId;

    private String smsCode;

    private String payPassword;

    private String giftMoneyTradeIds;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public long getTradeDetailId() {
        return tradeDetailId;
    }

    public void setTradeDetailId(long tradeDetailId) {
        this.tradeDetailId = tradeDetailId;
    }

    public String getSmsCode() {
        return smsCode;
    }

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }

    public String getPayPassword() {
        return payPassword;
    }

    public void setPayPassword(String payPassword) {
        this.payPassword = payPassword;
    }

    public String getGiftMoneyTradeIds() {
        return giftMoneyTradeIds;
    }

    public void setGiftMoneyTradeIds(String giftMoneyTradeIds) {
        this.giftMoneyTradeIds = giftMoneyTradeIds;
    }

    /**
     * The order is token, tradeDetailId, smsCode, payPassword, appId, clientType, version, and
     * then giftMoneyTradeIds last. That puts it after the client fields that end most other lists,
     * and moving it changes the signed string. With giftMoneyTradeIds null, the string ends with
     * the version followed by "null".
     */
    public List getParamsList() {
        List<KeyValue> keyValueList = new ArrayList<>();
        keyValueList.add(new KeyValue("token", this.token));
        keyValueList.add(new KeyValue("tradeDetailId", this.tradeDetailId));
        keyValueList.add(new KeyValue("smsCode", this.smsCode));
        keyValueList.add(new KeyValue("payPassword", this.payPassword));
        keyValueList.add(new KeyValue("appId", this.getAppId()));
        keyValueList.add(new KeyValue("clientType", this.getClientType()));
        keyValueList.add(new KeyValue("version", this.getVersion()));

        keyValueList.add(new KeyValue("giftMoneyTradeIds", this.giftMoneyTradeIds));

        return keyValueList;
    }

    public Map getParamsMap() {
        Map map = new HashMap();
        map.put("token", this.token);
        map.put("tradeDetailId", this.tradeDetailId);
        map.put("smsCode", this.smsCode);
        map.put("payPassword", this.payPassword);
        map.put("appId", this.getAppId());
        map.put("clientType", this.getClientType());
        map.put("version", this.getVersion());

        // Stored under the same key as in the list, so both hold the same eight entries.
        map.put("giftMoneyTradeIds", this.giftMoneyTradeIds);

        return map;
    }
}
