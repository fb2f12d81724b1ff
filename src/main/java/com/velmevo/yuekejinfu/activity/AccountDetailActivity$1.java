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

    AccountDetailActivity this$0;

    static {
        fixHelper.fixfunc(new int[]{2856, 2857, 2858});
    }

    AccountDetailActivity$1(AccountDetailActivity outer) {
        this.this$0 = outer;
    }

    public void onSuccess(ApiResponse<UserAccount> response) {
        AccountDetailActivity.getDialog(this$0).dismiss();
        validate(response);
        UserAccount account = response.getResult();
        AccountDetailActivity.getBalanceAmountTextView(this$0).setText(account.getBalanceAmountFormat());
        AccountDetailActivity.getFreezeAmountTextView(this$0).setText(account.getFreezeAmountFormat());
        AccountDetailActivity.initAccountDetail(this$0);
    }
}
