package com.velmevo.yuekejinfu.api;

import org.xutils.common.Callback;

/**
 * Hands a reply on to another callback. Used as an anonymous subclass,
 * {@code new ApiRelay<ApiResponse<User>>(callback) {}}, it names the result type that xUtils parses
 * the reply into, so callbacks declared with the raw ApiCallbackListener still get the right model.
 */
public abstract class ApiRelay<T> implements Callback.CommonCallback<T> {

    private final Callback.CommonCallback target;

    public ApiRelay(Callback.CommonCallback<?> target) {
        this.target = target;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onSuccess(T result) {
        target.onSuccess(result);
    }

    @Override
    public void onError(Throwable ex, boolean isOnCallback) {
        target.onError(ex, isOnCallback);
    }

    @Override
    public void onCancelled(Callback.CancelledException cex) {
        target.onCancelled(cex);
    }

    @Override
    public void onFinished() {
        target.onFinished();
    }
}
