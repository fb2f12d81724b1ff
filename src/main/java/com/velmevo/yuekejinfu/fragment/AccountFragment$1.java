/*
 * Fills the account summary once the account home request answers. A successful reply with data is
 * stored on the fragment. Its expected interest, total asset and balance go to the three amount
 * views, and the login button is hidden. In every case the loading dialog, if showing, is
 * cancelled.
 */
package com.velmevo.yuekejinfu.fragment;

import android.view.View;

import com.velmevo.core.ApiCallbackListener;
import com.velmevo.core.api.ApiResponse;
import com.velmevo.core.dialog.LoadingProgressDialog;
import com.velmevo.core.model.UserAccount;

class UserAccountCallback extends ApiCallbackListener {
    AccountFragment fragment;

    UserAccountCallback(AccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object response) {
        // Unchecked cast to the typed overload below.
        onSuccess((ApiResponse<UserAccount>) response);
    }

    public void onSuccess(ApiResponse<UserAccount> response) {
        // Nothing changes on a failed response or missing data; the dialog closes either way.
        if (response.isSuccess() && response.getResult() != null) {
            UserAccount data = response.getResult();
            AccountFragment.setUserAccount(fragment, data);
            AccountFragment.expectedInterestTextViewOf(fragment).setText(data.getExpectInterest().toString());
            AccountFragment.accountTotalAmountTextViewOf(fragment).setText(data.getTotalAsset());
            AccountFragment.balanceAmountTextViewOf(fragment).setText(data.getBalanceAmountFormat());
            AccountFragment.loginButtonOf(fragment).setVisibility(View.GONE);
        }
        // The dialog is created in onViewCreated, so this needs an answer that arrives after the
        // view was made.
        LoadingProgressDialog dialog = AccountFragment.dialogOf(fragment);
        if (dialog.isShowing()) {
            dialog.cancel();
        }
    }

    // The message is shown and the dialog closes.
    @Override
    public void onError(Throwable e, boolean isOnCallback) {
        super.onError(e, isOnCallback);
        LoadingProgressDialog dialog = AccountFragment.dialogOf(fragment);
        if (dialog.isShowing()) {
            dialog.cancel();
        }
    }
}
