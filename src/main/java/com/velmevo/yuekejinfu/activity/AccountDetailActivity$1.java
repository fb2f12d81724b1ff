package com.velmevo.yuekejinfu.activity;

import com.ali.fixHelper;
import com.velmevo.core.ApiCallbackListener;
import com.velmevo.core.api.ApiResponse;
import com.velmevo.core.model.UserAccount;

/**
 * Handles the UserAccount reply: shows balance and frozen amount, then the ledger tabs. Only
 * onSuccess is declared, so errors go to whatever ApiCallbackListener defines.
 */
class AccountDetailActivity$1 extends ApiCallbackListener<ApiResponse<UserAccount>> {

    AccountDetailActivity activity;

    static {
        fixHelper.fixfunc(new int[]{2856, 2857, 2858});
    }

    AccountDetailActivity$1(AccountDetailActivity outer) {
        this.activity = outer;
    }

    public void onSuccess(ApiResponse<UserAccount> response) {
        AccountDetailActivity.getDialog(activity).dismiss();
        validate(response);
        UserAccount account = response.getResult();
        AccountDetailActivity.getBalanceAmountTextView(activity).setText(account.getBalanceAmountFormat());
        AccountDetailActivity.getFreezeAmountTextView(activity).setText(account.getFreezeAmountFormat());
        AccountDetailActivity.initAccountDetail(activity);
    }
}
