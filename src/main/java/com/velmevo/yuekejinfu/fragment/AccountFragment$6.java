/*
 * Answers a logout request by going to the home screen. It uses the application context, so the
 * fragment's activity is not consulted when the answer arrives.
 */
package com.velmevo.yuekejinfu.fragment;

import com.velmevo.core.ApiCallbackListener;
import com.velmevo.core.api.ApiResponse;
import com.velmevo.core.model.Placeholder;
import com.velmevo.yuekejinfu.MyApplication;
import com.velmevo.yuekejinfu.utils.AccountActivityUtils;

class LoginOutCallback extends ApiCallbackListener {
    AccountFragment fragment;

    LoginOutCallback(AccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object response) {
        onSuccess((ApiResponse<Placeholder>) response);
    }

    public void onSuccess(ApiResponse<Placeholder> response) {

        AccountActivityUtils.goHomeActivity(MyApplication.getAppContext());
    }
}
