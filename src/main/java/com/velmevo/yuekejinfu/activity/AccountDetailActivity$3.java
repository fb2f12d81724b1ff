package com.velmevo.yuekejinfu.activity;

import com.ali.fixHelper;
import com.velmevo.core.ApiCallbackListener;
import com.velmevo.core.api.ApiResponse;
import com.velmevo.core.model.User;

/**
 * A second User handler, kept apart from AccountDetailActivity$2, so the two can react differently
 * to the same type.
 */
class AccountDetailActivity$3 extends ApiCallbackListener<ApiResponse<User>> {

    AccountDetailActivity this$0;

    static {
        fixHelper.fixfunc(new int[]{2672, 2673, 2674});
    }

    AccountDetailActivity$3(AccountDetailActivity outer) {
        this.this$0 = outer;
    }

    public native void onSuccess(ApiResponse<User> response);

}
