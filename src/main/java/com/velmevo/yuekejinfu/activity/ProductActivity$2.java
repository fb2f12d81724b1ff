/*
 * Handles the reply to the trade-detail request sent by getData. Both outcomes stop the pull
 * spinner and close the loading dialog. A successful reply replaces the activity's stored trade,
 * fills every product field from it, attaches the earnings watcher to the amount box, and
 * re-evaluates the invest button against the new trade status. A refused reply only shows the
 * server's message and leaves the previous trade and fields in place.
 */
package com.velmevo.yuekejinfu.activity;

import android.widget.Toast;

import com.ali.fixHelper;
import com.velmevo.core.ApiCallbackListener;
import com.velmevo.core.api.ApiResponse;
import com.velmevo.core.model.Trade;
import com.velmevo.core.utils.Utils;

/**
 * Callback for a Trade request. The activity reference keeps the activity reachable for as long as
 * the listener is held.
 */
class ProductActivity$2
  extends ApiCallbackListener<ApiResponse<Trade>>
{
  ProductActivity activity;

  static {
    fixHelper.fixfunc(new int[]{6998, 6999, 7000, 7001});
  }

  ProductActivity$2(ProductActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onError(Throwable ex, boolean isOnCallback) {
    // The spinner and the dialog are both cleared whether the load came from a pull or from the
    // first open.
    ProductActivity.getSwipeRefreshLayout(activity).setRefreshing(false);
    ProductActivity.getDialog(activity).dismiss();
    super.onError(ex, isOnCallback);
  }

  public void onSuccess(ApiResponse<Trade> response) {
    ProductActivity.getSwipeRefreshLayout(activity).setRefreshing(false);
    ProductActivity.getDialog(activity).dismiss();
    if (!response.isSuccess()) {
      Toast.makeText(activity, response.getMessage(), Toast.LENGTH_SHORT).show();
      return;
    }
    // setTrade stores the result and returns it, so later reads through getTrade see this reply's
    // values, including the invest checks and the earnings watcher.
    Trade trade = ProductActivity.setTrade(activity, response.getResult());
    // The amount-type unit is added only to the remaining and total amounts; the per-investment
    // limits always read in 元.
    String unit = Utils.getAmountText(trade.getAmountType());
    ProductActivity.getTitleTextView(activity).setText(trade.getTradeName());
    ProductActivity.getTradeProgressBar(activity).setProgress(trade.getPercentage());
    // interestRate is a fraction: "0.085" shows as 8.50
    ProductActivity.getTradeRateTextView(activity).setText(String.format("%.2f", Double.parseDouble(trade.getInterestRate()) * 100));
    ProductActivity.getTradeTimeLimitTextView(activity).setText(trade.getInitTimeLimit());
    ProductActivity.getTradeRemainingTextView(activity).setText(trade.getRemainingAmountFormat() + unit);
    ProductActivity.getTradeTotalAmountTextView(activity).setText(trade.getTotalFinancingAmountFormat() + unit);
    ProductActivity.getTradeMinInvestAmountTextView(activity).setText(trade.getMinFollowAmountFormat() + "元");
    ProductActivity.getTradeMaxInvestAmountTextView(activity).setText(trade.getMaxFollowAmountFormat() + "元");
    ProductActivity.getTradeStepAmountTextView(activity).setText(trade.getStepAmountFormat() + "元");
    ProductActivity.getTradePlanBreathWayTextView(activity).setText(trade.getRepayDivisionWay());
    // The expected earnings follow the amount typed.
    ProductActivity.getInvestAmountEditText(activity).addTextChangedListener(new ProductActivity$2$1(this));
    // Runs last because it reads the trade status stored just above.
    ProductActivity.initInvestButton(activity);
  }
}
