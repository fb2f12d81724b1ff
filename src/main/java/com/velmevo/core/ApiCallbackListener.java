package com.velmevo.core;

import com.ali.fixHelper;

import org.xutils.common.Callback;

/**
 * An xUtils callback whose four handlers are all native. T is the result type passed to onSuccess.
 */
public class ApiCallbackListener<T> implements Callback.CommonCallback<T>{

    static {
        fixHelper.fixfunc(new int[]{8191, 8192, 8193, 8194, 8195});
    }

    @Override
    public native void onFinished() ;

    @Override
    public native void onSuccess(T result) ;

    @Override
    public native void onError(Throwable ex, boolean isOnCallback);

    @Override
    public native void onCancelled(Callback.CancelledException cex) ;
}
