/*
 * Handles the account-balance reply. On success it shows the formatted balance, keeps the raw
 * balance string that invest compares amounts against, and re-evaluates the invest button. A
 * refused reply changes nothing.
 */
package com.velmevo.yuekejinfu.activity;

import com.ali.fixHelper;
import com.velmevo.core.ApiCallbackListener;
import com.velmevo.core.api.ApiResponse;
import com.velmevo.core.model.UserAccount;

class ProductActivity$3
  extends ApiCallbackListener<ApiResponse<UserAccount>>
{
  ProductActivity activity;

  static {
    fixHelper.fixfunc(new int[]{7011, 7012, 7013});
  }

  ProductActivity$3(ProductActivity activity) {
    this.activity = activity;
  }

  public void onSuccess(ApiResponse<UserAccount> response) {
    if (response.isSuccess()) {
      UserAccount account = response.getResult();
      ProductActivity.getAccountAmountTextView(activity).setText(account.getBalanceAmountFormat() + "元");
      ProductActivity.setBalanceAmount(activity, account.getBalanceAmount());
      ProductActivity.initInvestButton(activity);
    }
  }
}
