package com.velmevo.yuekejinfu.activity;

import android.widget.Toast;

import com.ali.fixHelper;
import com.velmevo.core.ApiCallbackListener;
import com.velmevo.core.api.ApiResponse;
import com.velmevo.core.model.Trade;
import com.velmevo.core.utils.Utils;

/**
 * Callback for a Trade request. The this$0 reference keeps the activity reachable for as long as
 * the listener is held.
 */
class ProductActivity$2
  extends ApiCallbackListener<ApiResponse<Trade>>
{
  ProductActivity this$0;

  static {
    fixHelper.fixfunc(new int[]{6998, 6999, 7000, 7001});
  }

  ProductActivity$2(ProductActivity activity) {
    this.this$0 = activity;
  }

  @Override
  public void onError(Throwable ex, boolean isOnCallback) {
    ProductActivity.getSwipeRefreshLayout(this$0).setRefreshing(false);
    ProductActivity.getDialog(this$0).dismiss();
    super.onError(ex, isOnCallback);
  }

  public void onSuccess(ApiResponse<Trade> response) {
    ProductActivity.getSwipeRefreshLayout(this$0).setRefreshing(false);
    ProductActivity.getDialog(this$0).dismiss();
    if (!response.isSuccess()) {
      Toast.makeText(this$0, response.getMessage(), Toast.LENGTH_SHORT).show();
      return;
    }
    Trade trade = ProductActivity.setTrade(this$0, response.getResult());
    String unit = Utils.getAmountText(trade.getAmountType());
    ProductActivity.getTitleTextView(this$0).setText(trade.getTradeName());
    ProductActivity.getTradeProgressBar(this$0).setProgress(trade.getPercentage());
    // interestRate is a fraction: "0.085" shows as 8.50
    ProductActivity.getTradeRateTextView(this$0).setText(String.format("%.2f", Double.parseDouble(trade.getInterestRate()) * 100));
    ProductActivity.getTradeTimeLimitTextView(this$0).setText(trade.getInitTimeLimit());
    ProductActivity.getTradeRemainingTextView(this$0).setText(trade.getRemainingAmountFormat() + unit);
    ProductActivity.getTradeTotalAmountTextView(this$0).setText(trade.getTotalFinancingAmountFormat() + unit);
    ProductActivity.getTradeMinInvestAmountTextView(this$0).setText(trade.getMinFollowAmountFormat() + "元");
    ProductActivity.getTradeMaxInvestAmountTextView(this$0).setText(trade.getMaxFollowAmountFormat() + "元");
    ProductActivity.getTradeStepAmountTextView(this$0).setText(trade.getStepAmountFormat() + "元");
    ProductActivity.getTradePlanBreathWayTextView(this$0).setText(trade.getRepayDivisionWay());
    // The expected earnings follow the amount typed.
    ProductActivity.getInvestAmountEditText(this$0).addTextChangedListener(new ProductActivity$2$1(this));
    ProductActivity.initInvestButton(this$0);
  }
}
