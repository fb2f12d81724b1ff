package com.velmevo.yuekejinfu.activity;

import com.ali.fixHelper;
import com.velmevo.core.ApiCallbackListener;
import com.velmevo.core.api.ApiResponse;
import com.velmevo.core.model.User;

/**
 * Handles the User reply for this screen. It overrides onError, so failures are handled here
 * instead of by the default.
 */
class AccountSecurityActivity$1 extends ApiCallbackListener<ApiResponse<User>>{

    AccountSecurityActivity this$0;

    static {
        fixHelper.fixfunc(new int[]{3929, 3930, 3931, 3932});
    }

    AccountSecurityActivity$1(AccountSecurityActivity outer) {
        this.this$0 = outer;
    }

    public native void onSuccess(ApiResponse<User> response);

    @Override
    public native void onError(Throwable ex, boolean isOnCallback);
}
