/*
 * On a successful login answer, validates it, stores the session through UserManager and returns
 * RESULT_OK with the login info and token to the screen that started the login. The "remember me"
 * box is read when the answer arrives, not when Login is tapped.
 */
package com.velmevo.yuekejinfu.activity;

import android.app.Activity;
import android.content.Intent;

import com.ali.fixHelper;
import com.velmevo.core.ApiCallbackListener;
import com.velmevo.core.AppConfig;
import com.velmevo.core.UserManager;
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

    // Keeps the session ("remember me" keeps it across starts) and answers the screen that asked.
    @Override
    public void onSuccess(ApiResponse<LoginInfo> response) {
        validate(response);
        LoginInfo info = response.getResult();
        UserManager.getInstance().login(info, LoginActivity.getCheckBox(activity).isChecked());
        Intent data = new Intent();
        data.putExtra("user", info);
        data.putExtra(AppConfig.TOKEN, info.getToken());
        // The result is set before finish so that the caller's onActivityResult receives it.
        // MainActivity checks RESULT_OK with LOGIN_CODE, and InvestInfoActivity reads the token
        // from UserManager.
        activity.setResult(Activity.RESULT_OK, data);
        activity.finish();
    }
}
