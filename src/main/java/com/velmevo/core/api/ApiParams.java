package com.velmevo.core.api;

import com.velmevo.core.UserManager;
import com.velmevo.core.http.HttpManager;

import org.xutils.http.RequestParams;

/**
 * Request to one endpoint (an Api constant) of the backend, carrying the session token when
 * signed in.
 */
final class ApiParams {

    private ApiParams() {
    }

    static RequestParams create(String endpoint) {
        RequestParams params = new RequestParams(HttpManager.HOST + endpoint);
        String token = UserManager.getAccessToken();
        if (token != null) {
            params.addBodyParameter("token", token);
        }
        return params;
    }
}
