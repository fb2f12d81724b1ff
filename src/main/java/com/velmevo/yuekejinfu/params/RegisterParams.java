/*
 * Params for userRegister: mobile, SMS code, the password twice and referees. The list and map
 * both carry all five, and BaseParams.beforeSend signs them in list order before the client
 * fields.
 */
package com.velmevo.yuekejinfu.params;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.common.util.KeyValue;
import org.xutils.http.annotation.HttpRequest;
import org.xutils.http.app.DefaultParamsBuilder;

@HttpRequest(host = "https://api.finance.example", path = "userRegister", builder = DefaultParamsBuilder.class)
public class RegisterParams extends BaseParams {

    private String mobile;

    private String smsCode;

    private String logPassword;

    /**
     * logPassword2's accessors sit at the end of the class, but it is signed between logPassword
     * and referees.
     */
    private String logPassword2;

    private String referees;

    public RegisterParams() {
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getSmsCode() {
        return smsCode;
    }

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }

    public String getLogPassword() {
        return logPassword;
    }

    public void setLogPassword(String logPassword) {
        this.logPassword = logPassword;
    }

    public String getReferees() {
        return referees;
    }

    public void setReferees(String referees) {
        this.referees = referees;
    }


    /**
     * For example, mobile "1", smsCode "2", both passwords "p" and no referees give "12ppnull"
     * before appId, clientType and version.
     */
    public List getParamsList() {
        List<KeyValue> keyValueList = new ArrayList<>();
        keyValueList.add(new KeyValue("mobile", this.mobile));
        keyValueList.add(new KeyValue("smsCode", this.smsCode));
        keyValueList.add(new KeyValue("logPassword", this.logPassword));
        keyValueList.add(new KeyValue("logPassword2", this.logPassword2));
        keyValueList.add(new KeyValue("referees", this.referees));
        keyValueList.add(new KeyValue("appId", this.getAppId()));
        keyValueList.add(new KeyValue("clientType", this.getClientType()));
        keyValueList.add(new KeyValue("version", this.getVersion()));

        return keyValueList;
    }

    /**
     * The map has the same eight keys as the list; only the list order counts for the sign.
     */
    public Map getParamsMap() {
        Map map = new HashMap();
        map.put("mobile", this.mobile);
        map.put("smsCode", this.smsCode);
        map.put("logPassword", this.logPassword);
        map.put("logPassword2", this.logPassword2);
        map.put("referees", this.referees);
        map.put("appId", this.getAppId());
        map.put("clientType", this.getClientType());
        map.put("version", this.getVersion());

        return map;
    }

    public String getLogPassword2() {
        return logPassword2;
    }

    public void setLogPassword2(String logPassword2) {
        this.logPassword2 = logPassword2;
    }
}
