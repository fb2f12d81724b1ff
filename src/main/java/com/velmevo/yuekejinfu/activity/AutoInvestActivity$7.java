package com.velmevo.yuekejinfu.activity;

import com.ali.fixHelper;
import com.velmevo.core.ApiCallbackListener;
import com.velmevo.core.api.ApiResponse;
import com.velmevo.core.model.AutoInvest;

/**
 * Handles the AutoInvest settings reply. It overrides onError, so a failed request is handled here
 * too.
 */
class AutoInvestActivity$7 extends ApiCallbackListener<ApiResponse<AutoInvest>>{

    AutoInvestActivity this$0;

    static {
        fixHelper.fixfunc(new int[]{2490, 2491, 2492, 2493});
    }

    AutoInvestActivity$7(AutoInvestActivity outer) {
        this.this$0 = outer;
    }

    public native void onSuccess(ApiResponse<AutoInvest> response);

    @Override
    public native void onError(Throwable ex, boolean isOnCallback);
}
