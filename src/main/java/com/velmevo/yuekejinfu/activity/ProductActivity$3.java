package com.velmevo.yuekejinfu.activity;

import com.ali.fixHelper;
import com.velmevo.core.ApiCallbackListener;
import com.velmevo.core.api.ApiResponse;
import com.velmevo.core.model.UserAccount;

/**
 * Only onSuccess is declared, so failures of this UserAccount request fall to the inherited
 * onError.
 */
class ProductActivity$3
  extends ApiCallbackListener<ApiResponse<UserAccount>>
{
  ProductActivity this$0;

  static {
    fixHelper.fixfunc(new int[]{7011, 7012, 7013});
  }

  ProductActivity$3(ProductActivity activity) {
    this.this$0 = activity;
  }

  public void onSuccess(ApiResponse<UserAccount> response) {
    if (response.isSuccess()) {
      UserAccount account = response.getResult();
      ProductActivity.getAccountAmountTextView(this$0).setText(account.getBalanceAmountFormat() + "元");
      ProductActivity.setBalanceAmount(this$0, account.getBalanceAmount());
      ProductActivity.initInvestButton(this$0);
    }
  }
}
