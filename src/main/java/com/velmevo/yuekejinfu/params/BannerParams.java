/*
 * Params for queryBanners: paging values and a type. pageNo and pageNum are Strings here, unlike
 * the int paging fields of other params classes, so an unset one is signed as "null" rather than
 * "0".
 */
package com.velmevo.yuekejinfu.params;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.common.util.KeyValue;
import org.xutils.http.annotation.HttpRequest;
import org.xutils.http.app.DefaultParamsBuilder;

@HttpRequest(host = "https://api.finance.example", path = "queryBanners", builder = DefaultParamsBuilder.class)
public class BannerParams extends BaseParams {

    private String pageNo;
    private String pageNum;
    /**
     * type is set by the three-argument constructor or by setType, but appears in neither
     * getParamsList nor getParamsMap, so it takes no part in the sign.
     */
    private String type;

    public BannerParams() {
    }
    public BannerParams(String pageNo, String pageNum, String type) {
        this.pageNo = pageNo;
        this.pageNum = pageNum;
        this.type = type;
    }

    public String getPageNo() {
        return pageNo;
    }

    public void setPageNo(String pageNo) {
        this.pageNo = pageNo;
    }

    public String getPageNum() {
        return pageNum;
    }

    public void setPageNum(String pageNum) {
        this.pageNum = pageNum;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * The signed order is pageNo, pageNum, appId, clientType, version. For example, pageNo "1" and
     * pageNum "10" begin the string with "110".
     */
    public List getParamsList() {
        List<KeyValue> keyValueList = new ArrayList<>();
        keyValueList.add(new KeyValue("pageNo", this.pageNo));
        keyValueList.add(new KeyValue("pageNum", this.pageNum));
        keyValueList.add(new KeyValue("appId", this.getAppId()));
        keyValueList.add(new KeyValue("clientType", this.getClientType()));
        keyValueList.add(new KeyValue("version", this.getVersion()));

        return keyValueList;
    }

    public Map getParamsMap() {
        Map map = new HashMap();
        map.put("pageNo", this.pageNo);
        map.put("pageNum", this.pageNum);
        map.put("appId", this.getAppId());
        map.put("clientType", this.getClientType());
        map.put("version", this.getVersion());

        return map;
    }
}
