package com.velmevo.yuekejinfu.activity;

import com.ali.fixHelper;
import com.velmevo.core.ApiCallbackListener;
import com.velmevo.core.api.ApiResponse;
import com.velmevo.core.model.User;

/**
 * Handles a User reply. this$0 keeps the activity reachable while this listener is held.
 */
class AccountDetailActivity$2 extends ApiCallbackListener<ApiResponse<User>> {

    AccountDetailActivity this$0;

    static {
        fixHelper.fixfunc(new int[]{2899, 2900, 2901});
    }

    AccountDetailActivity$2(AccountDetailActivity outer) {
        this.this$0 = outer;
    }

    public native void onSuccess(ApiResponse<User> response);
}
