/*
 * Handles the user-info reply sent when recharge is tapped on the account screen, and chooses
 * between real-name authentication and the recharge web page.
 */
package com.velmevo.yuekejinfu.activity;

import android.content.Intent;

import com.ali.fixHelper;
import com.velmevo.core.AppConfig;
import com.velmevo.core.ApiCallbackListener;
import com.velmevo.core.api.ApiResponse;
import com.velmevo.core.api.Api;
import com.velmevo.core.model.User;
import com.velmevo.yuekejinfu.config.KeyConfig;

class AccountDetailActivity$3 extends ApiCallbackListener<ApiResponse<User>> {

    AccountDetailActivity activity;

    static {
        fixHelper.fixfunc(new int[]{2672, 2673, 2674});
    }

    AccountDetailActivity$3(AccountDetailActivity outer) {
        this.activity = outer;
    }

    // A user not yet real-named is sent to real-name authentication first, else to the recharge page.
    public void onSuccess(ApiResponse<User> response) {
        validate(response);
        Intent intent;
        // Only "1" counts as verified; any other value, null included, leads to RealNameActivity,
        // and calling equals on the literal keeps a null status from throwing.
        if (!"1".equals(response.getResult().getRealNameAuthentication())) {
            intent = new Intent(activity, RealNameActivity.class);
        } else {
            intent = new Intent(activity, WapActivity.class);
            // The token is appended straight after the WAP_TO_RECHARGE endpoint, so the page gets
            // it in its address.
            intent.putExtra(KeyConfig.WAP_URL, Api.WAP_TO_RECHARGE + AccountDetailActivity.getToken(activity));
            intent.putExtra(KeyConfig.WAP_ACTIONBAR_TITLE, "充值");
        }
        // Either screen is started for a result, so on return the account screen's
        // onActivityResult loads the amounts again.
        activity.startActivityForResult(intent, AppConfig.RESULT_CODE_REFRESH);
    }

}
