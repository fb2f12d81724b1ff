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
    /**
     * Callback for registration. Only onSuccess is declared, so failures use the inherited onError
     * of ApiCallbackListener.
     */
    RegNextActivity this$0;

    static {
        fixHelper.fixfunc(new int[]{7466, 7467, 7468});
    }

    RegNextActivity$1(RegNextActivity activity) {
        this.this$0 = activity;
    }

    // Registered: signs in with the new mobile and password.
    public void onSuccess(ApiResponse<RegisterSuccess> response) {
        validate(response);
        UserManager.autoLogin(this$0, RegNextActivity.getMobile(this$0), RegNextActivity.getLogPassword(this$0),
                new RegNextActivity$2(this$0));
    }
}
