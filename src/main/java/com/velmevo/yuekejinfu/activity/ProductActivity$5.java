package com.velmevo.yuekejinfu.activity;

import android.widget.Toast;

import com.ali.fixHelper;
import com.velmevo.core.ApiCallbackListener;
import com.velmevo.core.api.ApiResponse;
import com.velmevo.core.model.User;
import com.velmevo.yuekejinfu.params.InvestParams;

import org.xutils.x;

/**
 * Handles a User request. No onError is declared here, so errors take the base class path.
 */
class ProductActivity$5
  extends ApiCallbackListener<ApiResponse<User>>
{
  ProductActivity this$0;

  static {
    fixHelper.fixfunc(new int[]{6972, 6973, 6974});
  }

  ProductActivity$5(ProductActivity activity) {
    this.this$0 = activity;
  }
  
  public void onSuccess(ApiResponse<User> response) {
    if (response.isSuccess()) {
      // The session holds: send the investment of the amount typed.
      String amount = ProductActivity.getInvestAmountEditText(this$0).getText().toString().trim();
      x.http().post(new InvestParams(amount, ProductActivity.getTrade(this$0).getTradeId(), null,
              ProductActivity.getToken(this$0)), new ProductActivity$4(this$0));
    } else {
      // The session has ended: the next tap on invest leads to login.
      ProductActivity.getDialog(this$0).dismiss();
      ProductActivity.setToken(this$0, null);
      ProductActivity.initInvestButton(this$0);
      Toast.makeText(this$0, response.getMessage(), Toast.LENGTH_SHORT).show();
    }
  }
}
