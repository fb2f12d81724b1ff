/*
 * Params for realNameAuth: token, real name, certificate number and a validation code with its
 * key. Each value is signed in list order, ahead of the client fields, by BaseParams.beforeSend.
 */
package com.velmevo.yuekejinfu.params;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.common.util.KeyValue;
import org.xutils.http.annotation.HttpRequest;
import org.xutils.http.app.DefaultParamsBuilder;

@HttpRequest(host = "https://api.finance.example", path = "realNameAuth", builder = DefaultParamsBuilder.class)
public class RealNameParams extends BaseParams {

    private String token;

    private String realName;

    private String certNo;

    /**
     * validateCodeKey comes just before validateCode in the signed string; swapping their list
     * entries would change the sign.
     */
    private String validateCodeKey;

    private String validateCode;

    public RealNameParams() {
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getCertNo() {
        return certNo;
    }

    public void setCertNo(String certNo) {
        this.certNo = certNo;
    }

    public String getValidateCodeKey() {
        return validateCodeKey;
    }

    public void setValidateCodeKey(String validateCodeKey) {
        this.validateCodeKey = validateCodeKey;
    }

    public String getValidateCode() {
        return validateCode;
    }

    public void setValidateCode(String validateCode) {
        this.validateCode = validateCode;
    }

    /**
     * The order is token, realName, certNo, validateCodeKey, validateCode, appId, clientType,
     * version; any field left unset is signed as "null".
     */
    public List getParamsList() {
        List<KeyValue> keyValueList = new ArrayList<>();
        keyValueList.add(new KeyValue("token", this.token));
        keyValueList.add(new KeyValue("realName", this.realName));
        keyValueList.add(new KeyValue("certNo", this.certNo));
        keyValueList.add(new KeyValue("validateCodeKey", this.validateCodeKey));
        keyValueList.add(new KeyValue("validateCode", this.validateCode));
        keyValueList.add(new KeyValue("appId", this.getAppId()));
        keyValueList.add(new KeyValue("clientType", this.getClientType()));
        keyValueList.add(new KeyValue("version", this.getVersion()));

        return keyValueList;
    }

    /**
     * The map keys match the list keys, so a lookup by name finds each signed value.
     */
    public Map getParamsMap() {
        Map map = new HashMap();
        map.put("token", this.token);
        map.put("realName", this.realName);
        map.put("certNo", this.certNo);
        map.put("validateCodeKey", this.validateCodeKey);
        map.put("validateCode", this.validateCode);
        map.put("appId", this.getAppId());
        map.put("clientType", this.getClientType());
        map.put("version", this.getVersion());

        return map;
    }
}
