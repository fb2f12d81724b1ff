/*
 * Fills the account balance line when the balance request from TradePayActivity.getUserAccount
 * returns; that request runs at start and again after any activity result.
 */
package com.velmevo.yuekejinfu.activity;

import com.ali.fixHelper;
import com.velmevo.core.ApiCallbackListener;
import com.velmevo.core.api.ApiResponse;
import com.velmevo.core.model.UserAccount;

class TradePayActivity$3 extends ApiCallbackListener<ApiResponse<UserAccount>> {

    TradePayActivity activity;

    static {
        fixHelper.fixfunc(new int[]{56, 57, 58, 59});
    }

    @Override
    public void onSuccess(ApiResponse<UserAccount> accountApiResponse) {
        validate(accountApiResponse);
        TradePayActivity.getBalanceAmountTextView(activity).setText(accountApiResponse.getResult().getBalanceAmountFormat() + "元");
    }

    @Override
    public void onError(Throwable ex, boolean isOnCallback) {
        // Errors get only the base class handling, and the balance text keeps its previous value.
        super.onError(ex, isOnCallback);
    }

    TradePayActivity$3(TradePayActivity activity){
        this.activity = activity;
    }
}
