/*
 * Shows the user's masked mobile number, from getMobileEncrypt, when the user info request from
 * TradePayActivity.getUser_2 returns.
 */
package com.velmevo.yuekejinfu.activity;

import com.ali.fixHelper;
import com.velmevo.core.ApiCallbackListener;
import com.velmevo.core.api.ApiResponse;
import com.velmevo.core.model.User;

class TradePayActivity$4 extends ApiCallbackListener<ApiResponse<User>> {

    TradePayActivity activity;

    static {
        fixHelper.fixfunc(new int[]{95, 96, 97});
    }

    /**
     * There is no onError override, so a failure gets only the base class handling and the phone
     * line stays as it was.
     */
    @Override
    public void onSuccess(ApiResponse<User> userApiResponse) {
        validate(userApiResponse);
        TradePayActivity.getPhoneTextView(activity).setText(userApiResponse.getResult().getMobileEncrypt());
    }

    TradePayActivity$4(TradePayActivity activity){
        this.activity = activity;
    }
}
