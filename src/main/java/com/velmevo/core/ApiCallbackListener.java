package com.velmevo.core;

import android.util.Log;
import android.widget.Toast;

import com.ali.fixHelper;
import com.velmevo.core.api.ApiResponse;
import com.velmevo.core.base.BaseApplication;

import org.xutils.common.Callback;

/**
 * An xUtils callback; subclasses override the handlers they need. T is the result type passed to onSuccess.
 */
public class ApiCallbackListener<T> implements Callback.CommonCallback<T>{

    static {
        fixHelper.fixfunc(new int[]{8191, 8192, 8193, 8194, 8195});
    }

    @Override
    public void onFinished() {
    }

    @Override
    public void onSuccess(T result) {
    }

    // Shows what went wrong; a reply that validate refused arrives here with the server's message.
    @Override
    public void onError(Throwable ex, boolean isOnCallback) {
        Log.w("ApiCallbackListener", "request failed", ex);
        if (BaseApplication.instance != null) {
            String message = ex.getMessage() != null ? ex.getMessage() : "网络异常，请稍后再试";
            Toast.makeText(BaseApplication.instance, message, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onCancelled(Callback.CancelledException cex) {
    }

    /**
     * Stops onSuccess on a refused reply: the exception reaches onError with the server's message.
     */
    protected void validate(ApiResponse<?> response) {
        if (response == null || !response.isSuccess()) {
            throw new IllegalStateException(response == null ? null : response.getMessage());
        }
    }
}
