/*
 * Finishes an invest request on the UI thread, posted there by ProductActivity$4.onSuccess with
 * the reply it received. It closes the loading dialog and re-enables the invest button that invest
 * disabled. Then it either opens TradePayActivity with the new trade detail's id or shows the
 * server's message.
 */
package com.velmevo.yuekejinfu.activity;

import android.content.Intent;
import android.widget.Toast;

import com.ali.fixHelper;
import com.velmevo.core.api.ApiResponse;
import com.velmevo.core.model.TradeDetail;

class ProductActivity$4$1
  implements Runnable
{
  ProductActivity$4 owner;
  ApiResponse response;

  static {
    fixHelper.fixfunc(new int[]{1928, 1929});
  }

  ProductActivity$4$1(ProductActivity$4 callback, ApiResponse response) {
    this.owner = callback;
    this.response = response;
  }

  @Override
  public void run() {
    ProductActivity activity = owner.activity;
    ProductActivity.getDialog(activity).dismiss();
    ProductActivity.getInvestButton(activity).setEnabled(true);
    if (response.isSuccess()) {
      // The backend made an unpaid trade detail; it is paid on the next screen.
      Intent intent = new Intent(activity, TradePayActivity.class);
      intent.putExtra("tradeDetailId", ((TradeDetail) response.getResult()).getTradeDetailId());
      activity.startActivity(intent);
    } else {
      Toast.makeText(activity, response.getMessage(), Toast.LENGTH_SHORT).show();
    }
  }
}
