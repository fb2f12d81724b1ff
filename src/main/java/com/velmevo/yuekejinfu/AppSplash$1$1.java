package com.velmevo.yuekejinfu;

import com.ali.fixHelper;
import com.velmevo.core.ApiCallbackListener;
import com.velmevo.core.api.ApiResponse;
import com.velmevo.core.model.NewVersion;

/**
 * Handles the NewVersion reply. onError is overridden, so failures are handled here as well as
 * success.
 */
class AppSplash$1$1 extends ApiCallbackListener<ApiResponse<NewVersion>>{

    AppSplash$1 this$1;

    static {
        fixHelper.fixfunc(new int[]{2978, 2979, 2980, 2981});
    }

    /**
     * Keeps the creating listener so the reply can reach the splash screen.
     */
    AppSplash$1$1(AppSplash$1 outer) {
        this.this$1 = outer;
    }

    public native void onSuccess(ApiResponse<NewVersion> response);

    @Override
    public native void onError(Throwable ex, boolean isOnCallback);
}
