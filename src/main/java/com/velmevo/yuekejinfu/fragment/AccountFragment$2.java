package com.velmevo.yuekejinfu.fragment;

import com.velmevo.core.ApiCallbackListener;
import com.velmevo.core.api.ApiResponse;
import com.velmevo.core.model.User;
import com.velmevo.yuekejinfu.utils.AccountActivityUtils;

/**
 * Opens the user info screen with the user; a refused reply shows its message instead.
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
        validate(response);
        AccountActivityUtils.goUserInfoActivity(fragment.getActivity(), response.getResult());

    }
}
