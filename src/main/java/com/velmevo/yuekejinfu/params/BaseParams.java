package com.velmevo.yuekejinfu.params;

import com.velmevo.core.utils.MD5Util;
import com.velmevo.yuekejinfu.BuildConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.common.util.KeyValue;
import org.xutils.http.RequestParams;

public class BaseParams extends RequestParams {
    public BaseParams() {
    }

    // An endpoint without a params class of its own: fields go in with addBodyParameter (or addQueryStringParameter).
    public BaseParams(String uri) {
        super(uri);
    }

    // The values added, in order (transient: not sent as a field).
    private final transient List<KeyValue> added = new ArrayList<>();

    @Override
    public void addQueryStringParameter(String name, Object value) {
        super.addQueryStringParameter(name, value);
        added.add(new KeyValue(name, value));
    }

    @Override
    public void addBodyParameter(String name, Object value) {
        super.addBodyParameter(name, value);
        added.add(new KeyValue(name, value));
    }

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

    // The fields in the order the server signs them, and by name; each params class lists its own.
    // Here (uri constructor): the values added, in order, then appId, clientType and version.
    public List getParamsList() {
        List<KeyValue> list = new ArrayList<>(added);
        list.add(new KeyValue("appId", appId));
        list.add(new KeyValue("clientType", clientType));
        list.add(new KeyValue("version", version));
        return list;
    }

    public Map getParamsMap() {
        Map map = new HashMap();
        for (Object o : getParamsList()) {
            map.put(((KeyValue) o).key, ((KeyValue) o).value);
        }
        return map;
    }

    // Before sending: the client's identity, then the sign over the listed values.
    @Override
    protected void beforeSend() {
        appId = BuildConfig.APPLICATION_ID;
        clientType = "android";
        version = BuildConfig.VERSION_NAME;
        Map paramsMap = getParamsMap();
        createSign(getParamsList(), paramsMap);
        sign = paramsMap == null ? null : (String) paramsMap.get("sign");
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
