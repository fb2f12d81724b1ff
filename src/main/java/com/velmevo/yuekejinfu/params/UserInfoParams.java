/*
 * Carries a request that sends only the session token plus BaseParams' client fields, posted to
 * queryUserInfo. RepayInfoParams and UserAccountParams extend it unchanged and differ only in
 * their path annotation.
 */
package com.velmevo.yuekejinfu.params;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.common.util.KeyValue;
import org.xutils.http.annotation.HttpRequest;
import org.xutils.http.app.DefaultParamsBuilder;

// 查询用户信息 (Api.QUERY_USER_INFO); the reply is ApiResponse<User>.
@HttpRequest(host = "https://api.finance.example", path = "queryUserInfo", builder = DefaultParamsBuilder.class)
public class UserInfoParams extends BaseParams {

    /**
     * A null token is still added under "token"; nothing here checks it.
     */
    private String token;

    public UserInfoParams(String token) {
        this.token = token;
    }

    /**
     * The token goes first. The test expects the sign to be the MD5 of token, appId, "android" and
     * version joined in this order, and ForgedSign replaces entry 0 to send a token other than the
     * signed one.
     */
    public List getParamsList() {
        List<KeyValue> keyValueList = new ArrayList<>();
        keyValueList.add(new KeyValue("token", this.token));
        keyValueList.add(new KeyValue("appId", this.getAppId()));
        keyValueList.add(new KeyValue("clientType", this.getClientType()));
        keyValueList.add(new KeyValue("version", this.getVersion()));

        return keyValueList;
    }

    public Map getParamsMap() {
        Map map = new HashMap();
        map.put("token", this.token);
        map.put("appId", this.getAppId());
        map.put("clientType", this.getClientType());
        map.put("version", this.getVersion());

        return map;
    }
}
