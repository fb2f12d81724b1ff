package com.velmevo.yuekejinfu.params;

import com.velmevo.core.utils.MD5Util;

import java.util.List;
import java.util.Map;

import org.xutils.common.util.KeyValue;
import org.xutils.http.RequestParams;

public class BaseParams extends RequestParams {
    protected String appId;

    protected String clientType;

    protected String version;

    protected String sign;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getClientType() {
        return clientType;
    }

    public void setClientType(String clientType) {
        this.clientType = clientType;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void createSign(List paramsList, Map paramsMap) {
        String sign = "";
        if (paramsList == null || paramsMap == null) {
            return;
        }
        for (Object o : paramsList) {
            KeyValue kv = (KeyValue) o;
            sign += kv.value;
        }
        sign = MD5Util.getMD5String(sign);
        paramsList.add(new KeyValue("sign", sign));
        paramsMap.put("sign", sign);
    }
}
