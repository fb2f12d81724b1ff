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
      String amount = ProductActivity.access$1400(this$0).getText().toString().trim();
      x.http().post(new InvestParams(amount, ProductActivity.access$400(this$0).getTradeId(), null,
              ProductActivity.access$100(this$0)), new ProductActivity$4(this$0));
    } else {
      // The session has ended: the next tap on invest leads to login.
      ProductActivity.access$300(this$0).dismiss();
      ProductActivity.access$102(this$0, null);
      ProductActivity.access$2000(this$0);
      Toast.makeText(this$0, response.getMessage(), Toast.LENGTH_SHORT).show();
    }
  }
}
