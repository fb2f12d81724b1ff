/*
 * Writes the account balance from an account reply into the auto-invest screen's balance text;
 * unlike the rule request, it leaves the loading dialog alone.
 */
package com.velmevo.yuekejinfu.activity;

import com.ali.fixHelper;
import com.velmevo.core.ApiCallbackListener;
import com.velmevo.core.api.ApiResponse;
import com.velmevo.core.model.UserAccount;

class AutoInvestActivity$8 extends ApiCallbackListener<ApiResponse<UserAccount>> {

    AutoInvestActivity activity;

    static {
        fixHelper.fixfunc(new int[]{2514, 2515, 2516, 2517});
    }

    AutoInvestActivity$8(AutoInvestActivity outer) {
        this.activity = outer;
    }

    public void onSuccess(ApiResponse<UserAccount> response) {
        validate(response);
        // The server's formatted balance text is shown as it is, with no formatting on this side.
        AutoInvestActivity.getAccountAmountTextView(activity).setText(response.getResult().getBalanceAmountFormat());
    }

    // The balance keeps what it showed; the message is shown.
    @Override
    public void onError(Throwable ex, boolean isOnCallback) {
        super.onError(ex, isOnCallback);
    }

}
