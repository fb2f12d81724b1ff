package com.velmevo.yuekejinfu.fragment;

import com.velmevo.core.ApiCallbackListener;
import com.velmevo.core.api.ApiResponse;
import com.velmevo.core.model.User;
import com.velmevo.yuekejinfu.utils.AccountActivityUtils;

/**
 * Opens the user info screen on any success callback, without checking isSuccess or null data.
 */
class UserInfoCallback extends ApiCallbackListener {
    AccountFragment fragment;

    UserInfoCallback(AccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object response) {
        onSuccess((ApiResponse<User>) response);
    }

    public void onSuccess(ApiResponse<User> response) {

        AccountActivityUtils.goUserInfoActivity(fragment.getActivity(), response.getResult());

    }
}
