package com.velmevo.yuekejinfu.activity;

import android.content.Intent;

import com.ali.fixHelper;
import com.velmevo.core.AppConfig;
import com.velmevo.core.ApiCallbackListener;
import com.velmevo.core.api.ApiResponse;
import com.velmevo.core.api.Api;
import com.velmevo.core.model.User;
import com.velmevo.yuekejinfu.config.KeyConfig;

/**
 * Handles a User reply. It keeps the activity reachable while this listener is held.
 */
class AccountDetailActivity$2 extends ApiCallbackListener<ApiResponse<User>> {

    AccountDetailActivity activity;

    static {
        fixHelper.fixfunc(new int[]{2899, 2900, 2901});
    }

    AccountDetailActivity$2(AccountDetailActivity outer) {
        this.activity = outer;
    }

    // A user not yet real-named is sent to real-name authentication first, else to the withdraw page.
    public void onSuccess(ApiResponse<User> response) {
        validate(response);
        Intent intent;
        if (!"1".equals(response.getResult().getRealNameAuthentication())) {
            intent = new Intent(activity, RealNameActivity.class);
        } else {
            intent = new Intent(activity, WapActivity.class);
            intent.putExtra(KeyConfig.WAP_URL, Api.WAP_TO_WITHDRAW + AccountDetailActivity.getToken(activity));
            intent.putExtra(KeyConfig.WAP_ACTIONBAR_TITLE, "提现");
        }
        activity.startActivityForResult(intent, AppConfig.RESULT_CODE_REFRESH);
    }
}
