package com.velmevo.yuekejinfu.params;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.common.util.KeyValue;
import org.xutils.http.annotation.HttpRequest;
import org.xutils.http.app.DefaultParamsBuilder;

// Account tab summary (Api.QUERY_ACCOUNT_INFO), asked by token or, right after login, by user id;
// the reply is ApiResponse<UserAccount>.
@HttpRequest(host = "https://api.finance.example", path = "queryAccountInfo", builder = DefaultParamsBuilder.class)
public class AccountHomeParams extends BaseParams {

    private String token;

    // Boxed, so it is left out of the request until it is set.
    private Long userId;

    public AccountHomeParams() {
    }

    public AccountHomeParams(String token) {
        this.token = token;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public List getParamsList() {
        List<KeyValue> keyValueList = new ArrayList<>();
        keyValueList.add(new KeyValue("token", this.token));
        keyValueList.add(new KeyValue("userId", this.userId));
        keyValueList.add(new KeyValue("appId", this.getAppId()));
        keyValueList.add(new KeyValue("clientType", this.getClientType()));
        keyValueList.add(new KeyValue("version", this.getVersion()));

        return keyValueList;
    }

    public Map getParamsMap() {
        Map map = new HashMap();
        map.put("token", this.token);
        map.put("userId", this.userId);
        map.put("appId", this.getAppId());
        map.put("clientType", this.getClientType());
        map.put("version", this.getVersion());

        return map;
    }
}
