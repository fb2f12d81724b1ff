/*
 * Handles the session check that invest makes before sending money. A valid session posts the
 * typed amount for the current trade, and ProductActivity$4 handles that reply. A refused session
 * clears the stored token so the screen behaves as signed out.
 */
package com.velmevo.yuekejinfu.activity;

import android.widget.Toast;

import com.ali.fixHelper;
import com.velmevo.core.ApiCallbackListener;
import com.velmevo.core.api.ApiResponse;
import com.velmevo.core.model.User;
import com.velmevo.yuekejinfu.params.InvestParams;

import org.xutils.x;

class ProductActivity$5
  extends ApiCallbackListener<ApiResponse<User>>
{
  ProductActivity activity;

  static {
    fixHelper.fixfunc(new int[]{6972, 6973, 6974});
  }

  ProductActivity$5(ProductActivity activity) {
    this.activity = activity;
  }
  
  public void onSuccess(ApiResponse<User> response) {
    if (response.isSuccess()) {
      // The session holds: send the investment of the amount typed.
      String amount = ProductActivity.getInvestAmountEditText(activity).getText().toString().trim();
      // The amount is read again from the box at this moment, and the third argument is passed as
      // null.
      x.http().post(new InvestParams(amount, ProductActivity.getTrade(activity).getTradeId(), null,
              ProductActivity.getToken(activity)), new ProductActivity$4(activity));
    } else {
      // The session has ended: the next tap on invest leads to login.
      ProductActivity.getDialog(activity).dismiss();
      ProductActivity.setToken(activity, null);
      // With token now null, initInvestButton relabels the button 登录后投资 and enables it, undoing
      // the disable done in invest.
      ProductActivity.initInvestButton(activity);
      Toast.makeText(activity, response.getMessage(), Toast.LENGTH_SHORT).show();
    }
  }
}
