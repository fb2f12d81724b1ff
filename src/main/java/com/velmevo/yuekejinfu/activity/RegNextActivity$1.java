/*
 * Handles the registration reply. After validate, it signs the new account in with the mobile and
 * password held on the activity, and RegNextActivity$2 takes the login reply.
 */
package com.velmevo.yuekejinfu.activity;

import com.ali.fixHelper;
import com.velmevo.core.ApiCallbackListener;
import com.velmevo.core.api.ApiResponse;
import com.velmevo.core.model.RegisterSuccess;
import com.velmevo.yuekejinfu.manager.UserManager;

/**
 * 完成注册
 */
class RegNextActivity$1
extends ApiCallbackListener<ApiResponse<RegisterSuccess>>
{
    RegNextActivity activity;

    static {
        fixHelper.fixfunc(new int[]{7466, 7467, 7468});
    }

    RegNextActivity$1(RegNextActivity activity) {
        this.activity = activity;
    }

    // Registered: signs in with the new mobile and password.
    public void onSuccess(ApiResponse<RegisterSuccess> response) {
        validate(response);
        // logPassword was set by register before this request went out.
        UserManager.autoLogin(activity, RegNextActivity.getMobile(activity), RegNextActivity.getLogPassword(activity),
                new RegNextActivity$2(activity));
    }
}
