/*
 * Sends GET requests built with BaseParams on HOST plus an endpoint path, with the caller's map as
 * query parameters. It wraps the raw callback in an HttpCallback, so Gson parses the reply into a
 * type chosen by endpoint. Endpoints that resultType doesn't list get ApiResponse<Placeholder>,
 * whose data the caller converts itself with getObj.
 */
package com.velmevo.core.http;

import com.google.gson.reflect.TypeToken;
import com.velmevo.core.ApiCallbackListener;
import com.velmevo.core.UserManager;
import com.velmevo.core.api.Api;
import com.velmevo.core.api.ApiResponse;
import com.velmevo.core.model.ActivityCount;
import com.velmevo.core.model.Banner;
import com.velmevo.core.model.LotteryRecord;
import com.velmevo.core.model.Placeholder;
import com.velmevo.core.model.Trade;
import com.velmevo.yuekejinfu.params.BaseParams;

import org.xutils.http.RequestParams;
import org.xutils.x;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

/**
 * Requests by endpoint name (an Api constant). The reply's result type follows the endpoint.
 */
public class HttpManager {

    public static final String HOST = "https://api.finance.example/";

    /**
     * GETs HOST + url with params as the query string (plus the session token when signed in).
     * method is HttpCallback.METHOD_GET_STRING; flag is not used.
     */
    public static void get(String url, Map<String, String> params, int method, boolean flag, ApiCallbackListener callback) {
        RequestParams request = new BaseParams(HOST + url);
        // params must not be null; every entry becomes a query parameter in map order.
        for (Map.Entry<String, String> entry : params.entrySet()) {
            request.addQueryStringParameter(entry.getKey(), entry.getValue());
        }
        String token = UserManager.getAccessToken();
        // A token the caller already put in params wins; the session token is added only when none
        // is there, so the query never carries two token values.
        if (token != null && !params.containsKey("token")) {
            request.addQueryStringParameter("token", token);
        }
        x.http().get(request, new HttpCallback(resultType(url), callback));
    }

    /**
     * TypeToken subclasses keep their generic arguments, so Gson builds the list elements as the
     * named model classes.
     */
    private static Type resultType(String url) {
        switch (url) {
            case Api.QUERY_TRADES:
                return new TypeToken<ApiResponse<List<Trade>>>() {}.getType();
            case Api.QUERY_BANNERS:
                return new TypeToken<ApiResponse<List<Banner>>>() {}.getType();
            case Api.ACTIVITIES_COUNT:
                return new TypeToken<ApiResponse<ActivityCount>>() {}.getType();
            case Api.QUERY_LOTTERY_RECORD:
                return new TypeToken<ApiResponse<List<LotteryRecord>>>() {}.getType();
            // Any other endpoint string, including one that isn't an Api constant, falls back to
            // Placeholder.
            default:
                return new TypeToken<ApiResponse<Placeholder>>() {}.getType();
        }
    }
}
