package com.velmevo.core.http;

import com.google.gson.Gson;
import com.velmevo.core.ApiCallbackListener;

import org.xutils.common.Callback;

import java.lang.reflect.Type;

/**
 * Receives a reply as text, parses it into the given type (an ApiResponse) and hands it to an
 * ApiCallbackListener whose own result type is not known (raw callbacks).
 */
public class HttpCallback implements Callback.CommonCallback<String> {

    // GET, reply read as a string
    public static final int METHOD_GET_STRING = 1;

    private final Type type;
    private final ApiCallbackListener callback;

    public HttpCallback(Type type, ApiCallbackListener callback) {
        this.type = type;
        this.callback = callback;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onSuccess(String result) {
        // xUtils hands an exception thrown here to onError
        callback.onSuccess(new Gson().fromJson(result, type));
    }

    @Override
    public void onError(Throwable ex, boolean isOnCallback) {
        callback.onError(ex, isOnCallback);
    }

    @Override
    public void onCancelled(Callback.CancelledException cex) {
        callback.onCancelled(cex);
    }

    @Override
    public void onFinished() {
        callback.onFinished();
    }
}
