/*
 * Carries the request for sharing one investment's red packet. The constructor fixes the session
 * token and tradeFlowCode. Both getParamsList and getParamsMap emit those two keys first, then
 * BaseParams' appId, clientType and version. MobManageApi.shareRedPacket builds one and posts it
 * straight to xUtils.
 */
package com.velmevo.yuekejinfu.params;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.common.util.KeyValue;
import org.xutils.http.annotation.HttpRequest;
import org.xutils.http.app.DefaultParamsBuilder;

// 分享红包 (Api.SHARE_RED_PACKET): shares the red packet of one paid investment.
@HttpRequest(host = "https://api.finance.example", path = "shareRedPacket", builder = DefaultParamsBuilder.class)
public class ShareRedPacketParams extends BaseParams {

    private String token;

    private String tradeFlowCode;

    public ShareRedPacketParams(String token, String tradeFlowCode) {
        this.token = token;
        this.tradeFlowCode = tradeFlowCode;
    }

    /**
     * Adds the values in the order they are sent: token, then tradeFlowCode, then the three client
     * fields.
     */
    public List getParamsList() {
        List<KeyValue> keyValueList = new ArrayList<>();
        keyValueList.add(new KeyValue("token", this.token));
        keyValueList.add(new KeyValue("tradeFlowCode", this.tradeFlowCode));
        keyValueList.add(new KeyValue("appId", this.getAppId()));
        keyValueList.add(new KeyValue("clientType", this.getClientType()));
        keyValueList.add(new KeyValue("version", this.getVersion()));

        return keyValueList;
    }

    /**
     * Holds the same five keys as the list, but a HashMap keeps no order.
     */
    public Map getParamsMap() {
        Map map = new HashMap();
        map.put("token", this.token);
        map.put("tradeFlowCode", this.tradeFlowCode);
        map.put("appId", this.getAppId());
        map.put("clientType", this.getClientType());
        map.put("version", this.getVersion());

        return map;
    }
}
