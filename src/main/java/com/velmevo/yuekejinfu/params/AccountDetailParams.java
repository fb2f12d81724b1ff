/*
 * Request fields for the queryAccountDetail endpoint: a date range, paging and the token.
 * getParamsList fixes the order in which BaseParams.beforeSend concatenates the values before
 * MD5-hashing them into the sign. getParamsMap gives the same values by name.
 */
package com.velmevo.yuekejinfu.params;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.common.util.KeyValue;
import org.xutils.http.annotation.HttpRequest;
import org.xutils.http.app.DefaultParamsBuilder;

@HttpRequest(host = "https://api.finance.example", path = "queryAccountDetail", builder = DefaultParamsBuilder.class)
public class AccountDetailParams extends BaseParams {

    private String token;

    private String startDate;

    private String endDate;

    /**
     * type has accessors but is left out of both getParamsList and getParamsMap, so its value
     * takes no part in the sign.
     */
    private String type;

    private int pageNo;

    private int pageNum;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    /**
     * Each call builds a new list in the order startDate, endDate, pageNo, pageNum, token, appId,
     * clientType, version; reordering these entries changes the concatenated string and so the
     * sign.
     */
    public List getParamsList() {
        List<KeyValue> keyValueList = new ArrayList<>();
        keyValueList.add(new KeyValue("startDate", this.startDate));
        keyValueList.add(new KeyValue("endDate", this.endDate));
        // pageNo and pageNum are ints, so unset ones enter the sign as "0". Unset String fields
        // such as startDate enter it as "null", because Java string concatenation turns null into
        // "null".
        keyValueList.add(new KeyValue("pageNo", pageNo));
        keyValueList.add(new KeyValue("pageNum", pageNum));
        keyValueList.add(new KeyValue("token", token));
        keyValueList.add(new KeyValue("appId", this.getAppId()));
        keyValueList.add(new KeyValue("clientType", this.getClientType()));
        keyValueList.add(new KeyValue("version", this.getVersion()));

        return keyValueList;
    }

    /**
     * A HashMap keeps no order, so the sign depends on the list, not on this map; keys here match
     * the list keys one for one.
     */
    public Map getParamsMap() {
        Map map = new HashMap();
        map.put("startDate", this.startDate);
        map.put("endDate", this.endDate);
        map.put("pageNo", pageNo);
        map.put("pageNum", pageNum);
        map.put("token", token);
        map.put("appId", this.getAppId());
        map.put("clientType", this.getClientType());
        map.put("version", this.getVersion());

        return map;
    }
}
