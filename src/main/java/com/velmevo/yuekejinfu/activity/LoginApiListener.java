package com.velmevo.yuekejinfu.activity;

import com.ali.fixHelper;
import com.velmevo.core.ApiCallbackListener;
import com.velmevo.core.api.ApiResponse;
import com.velmevo.core.model.LoginInfo;

class LoginApiListener extends ApiCallbackListener<ApiResponse<LoginInfo>> {
    LoginActivity activity;

    static {
        fixHelper.fixfunc(new int[]{8466, 8467, 8468});
    }

    LoginApiListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public native void onSuccess(ApiResponse<LoginInfo> response);
}
