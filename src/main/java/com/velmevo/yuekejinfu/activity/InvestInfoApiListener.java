/*
 * After a sign-in, validates the user info answer and then has InvestInfoActivity rebuild its
 * tabs. Errors get ApiCallbackListener's default handling, since onError is not overridden.
 */
package com.velmevo.yuekejinfu.activity;

import com.ali.fixHelper;
import com.velmevo.core.ApiCallbackListener;
import com.velmevo.core.api.ApiResponse;
import com.velmevo.core.model.User;

class InvestInfoApiListener extends ApiCallbackListener<ApiResponse<User>> {
    InvestInfoActivity activity;

    static {
        fixHelper.fixfunc(new int[]{6855, 6856, 6857});
    }

    InvestInfoApiListener(InvestInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ApiResponse<User> response) {
        validate(response);
        InvestInfoActivity.initViews(activity);
    }
}
