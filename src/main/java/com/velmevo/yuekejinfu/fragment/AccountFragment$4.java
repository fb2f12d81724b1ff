package com.velmevo.yuekejinfu.fragment;

import com.velmevo.core.ApiCallbackListener;
import com.velmevo.core.api.ApiResponse;
import com.velmevo.core.model.RepayInfo;
import com.velmevo.yuekejinfu.utils.ServicesActivityUtils;

/**
 * Opens the repay plan screen only when the response succeeds and carries data.
 */
class RepayPlanCallback extends ApiCallbackListener {
    AccountFragment fragment;

    RepayPlanCallback(AccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object response) {
        onSuccess((ApiResponse<RepayInfo>) response);
    }

    public void onSuccess(ApiResponse<RepayInfo> response) {
        if (response.isSuccess() && response.getResult() != null) {
            RepayInfo data = response.getResult();


            ServicesActivityUtils.goUserRepayPlanActivity(fragment.getActivity(), data);
        }
    }

    /**
     * The message is shown to the user.
     */
    @Override
    public void onError(Throwable e, boolean isOnCallback) {
        super.onError(e, isOnCallback);
    }
}
