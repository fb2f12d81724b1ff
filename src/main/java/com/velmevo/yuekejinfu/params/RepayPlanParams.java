package com.velmevo.yuekejinfu.params;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.common.util.KeyValue;
import org.xutils.http.annotation.HttpRequest;
import org.xutils.http.app.DefaultParamsBuilder;

// 查询回款计划 (Api.QUERY_REPAY_PLAN), one page at a time; the reply is ApiResponse<List<RepayPlan>>.
@HttpRequest(host = "https://api.finance.example", path = "queryRepayPlan", builder = DefaultParamsBuilder.class)
public class RepayPlanParams extends BaseParams {

    private String token;

    // Filter on the plan's repay status; left out (all plans) while null.
    private String repayStatus;

    private int pageNo;

    private int pageNum;

    // Names the reply key that holds the list (the reply's result); kept here, never sent.
    private transient String jsonKey;

    public RepayPlanParams() {
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setRepayStatus(String repayStatus) {
        this.repayStatus = repayStatus;
    }

    // page starts at 1; pageSize is the number of plans per page.
    public void setPageParams(int page, int pageSize) {
        this.pageNo = page;
        this.pageNum = pageSize;
    }

    public void setJsonKey(String jsonKey) {
        this.jsonKey = jsonKey;
    }

    public List getParamsList() {
        List<KeyValue> keyValueList = new ArrayList<>();
        keyValueList.add(new KeyValue("token", this.token));
        keyValueList.add(new KeyValue("repayStatus", this.repayStatus));
        keyValueList.add(new KeyValue("pageNo", this.pageNo));
        keyValueList.add(new KeyValue("pageNum", this.pageNum));
        keyValueList.add(new KeyValue("appId", this.getAppId()));
        keyValueList.add(new KeyValue("clientType", this.getClientType()));
        keyValueList.add(new KeyValue("version", this.getVersion()));

        return keyValueList;
    }

    public Map getParamsMap() {
        Map map = new HashMap();
        map.put("token", this.token);
        map.put("repayStatus", this.repayStatus);
        map.put("pageNo", this.pageNo);
        map.put("pageNum", this.pageNum);
        map.put("appId", this.getAppId());
        map.put("clientType", this.getClientType());
        map.put("version", this.getVersion());

        return map;
    }
}
