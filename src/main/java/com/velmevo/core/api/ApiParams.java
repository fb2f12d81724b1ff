package com.velmevo.core.api;

import com.velmevo.core.UserManager;
import com.velmevo.core.http.HttpManager;
import com.velmevo.yuekejinfu.params.BaseParams;

import org.xutils.http.RequestParams;

/**
 * Request to one endpoint (an Api constant) of the backend, carrying the client fields of
 * BaseParams and the session token when signed in.
 */
final class ApiParams {

    private ApiParams() {
    }

    static RequestParams create(String endpoint) {
        RequestParams params = new BaseParams(HttpManager.HOST + endpoint);
        String token = UserManager.getAccessToken();
        if (token != null) {
            params.addBodyParameter("token", token);
        }
        return params;
    }
}
