/*
 * Carries the request for one page of products of a type, posted to queryTrades. type, page and
 * pageSize are public and set only by the constructor. getParamsList and getParamsMap both emit
 * those three, followed by BaseParams' appId, clientType and version.
 */
package com.velmevo.yuekejinfu.params;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.common.util.KeyValue;
import org.xutils.http.annotation.HttpRequest;
import org.xutils.http.app.DefaultParamsBuilder;

// 根据标签查询单页记录 (Api.QUERY_TRADES): one page of products of a type. InvestFragment reads
// type and page directly.
@HttpRequest(host = "https://api.finance.example", path = "queryTrades", builder = DefaultParamsBuilder.class)
public class TradesParams extends BaseParams {

    public int type;

    public int page;

    public int pageSize;

    /**
     * Nothing here checks the values: a page of 0 or a negative size is sent as given.
     */
    public TradesParams(int type, int page, int pageSize) {
        this.type = type;
        this.page = page;
        this.pageSize = pageSize;
    }

    /**
     * Values go in send order. The test's GET example signs the values in the order they were
     * added and then the client fields, so putting these in a different order changes what is
     * signed.
     */
    public List getParamsList() {
        List<KeyValue> keyValueList = new ArrayList<>();
        keyValueList.add(new KeyValue("type", this.type));
        keyValueList.add(new KeyValue("page", this.page));
        keyValueList.add(new KeyValue("pageSize", this.pageSize));
        keyValueList.add(new KeyValue("appId", this.getAppId()));
        keyValueList.add(new KeyValue("clientType", this.getClientType()));
        keyValueList.add(new KeyValue("version", this.getVersion()));

        return keyValueList;
    }

    /**
     * Holds the same six keys as the list; a HashMap keeps no order.
     */
    public Map getParamsMap() {
        Map map = new HashMap();
        map.put("type", this.type);
        map.put("page", this.page);
        map.put("pageSize", this.pageSize);
        map.put("appId", this.getAppId());
        map.put("clientType", this.getClientType());
        map.put("version", this.getVersion());

        return map;
    }
}
