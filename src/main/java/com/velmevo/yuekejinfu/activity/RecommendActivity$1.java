package com.velmevo.yuekejinfu.activity;

import com.ali.fixHelper;
import com.velmevo.core.ApiCallbackListener;
import com.velmevo.core.api.ApiResponse;
import com.velmevo.core.model.User;

/**
 * Overrides onError too, so a failed User request is handled here rather than only by
 * ApiCallbackListener.
 */
class RecommendActivity$1
extends ApiCallbackListener<ApiResponse<User>>
{
    RecommendActivity this$0;

    static {
        fixHelper.fixfunc(new int[]{1439, 1440, 1441, 1442});
    }

    RecommendActivity$1(RecommendActivity activity) {
        this.this$0 = activity;
    }

    @Override
    public native void onError(Throwable ex, boolean isOnCallback);

    public native void onSuccess(ApiResponse<User> response);
}
