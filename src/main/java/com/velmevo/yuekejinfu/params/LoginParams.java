/*
 * Params for userLogin with a user name and password. The field is password, while its accessors
 * are spelled getPassWord and setPassWord; the list and map both use the key "password".
 */
package com.velmevo.yuekejinfu.params;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.common.util.KeyValue;
import org.xutils.http.annotation.HttpRequest;
import org.xutils.http.app.DefaultParamsBuilder;

@HttpRequest(host = "https://api.finance.example", path = "userLogin", builder = DefaultParamsBuilder.class)
public class LoginParams extends BaseParams {
    private String userName;
    private String password;

    public LoginParams() {
    }

    /**
     * The passWord argument fills the password field.
     */
    public LoginParams(String userName, String passWord) {
        this.userName = userName;
        this.password = passWord;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPassWord() {
        return password;
    }

    public void setPassWord(String passWord) {
        this.password = passWord;
    }

    /**
     * The order is userName, password, then the client fields; for example, userName "u" and
     * password "p" start the signed string with "up".
     */
    public List getParamsList() {
        List<KeyValue> keyValueList = new ArrayList<>();
        keyValueList.add(new KeyValue("userName", this.userName));
        keyValueList.add(new KeyValue("password", this.password));
        keyValueList.add(new KeyValue("appId", this.getAppId()));
        keyValueList.add(new KeyValue("clientType", this.getClientType()));
        keyValueList.add(new KeyValue("version", this.getVersion()));

        return keyValueList;
    }

    public Map getParamsMap() {
        Map map = new HashMap();
        map.put("userName", this.userName);
        map.put("password", this.password);
        map.put("appId", this.getAppId());
        map.put("clientType", this.getClientType());
        map.put("version", this.getVersion());

        return map;
    }
}
