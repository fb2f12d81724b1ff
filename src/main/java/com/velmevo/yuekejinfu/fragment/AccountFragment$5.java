/*
 * Turns a user info reply into the recommend screen: the reply's result, as received, goes with
 * the fragment's current activity to AccountActivityUtils.goRecommendActivity.
 */
package com.velmevo.yuekejinfu.fragment;

import com.velmevo.core.ApiCallbackListener;
import com.velmevo.core.api.ApiResponse;
import com.velmevo.core.model.User;
import com.velmevo.yuekejinfu.utils.AccountActivityUtils;

class RecommendCallback extends ApiCallbackListener {
    AccountFragment fragment;

    RecommendCallback(AccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object response) {
        onSuccess((ApiResponse<User>) response);
    }

    public void onSuccess(ApiResponse<User> response) {

        AccountActivityUtils.goRecommendActivity(fragment.getActivity(), response.getResult());

    }
}
