/*
 * Recomputes the expected-earnings line each time the typed invest amount changes. The result is
 * amount times the trade's interest rate times the term in years. Only afterTextChanged does any
 * work.
 */
package com.velmevo.yuekejinfu.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import com.ali.fixHelper;
import com.velmevo.core.model.Trade;
import com.velmevo.core.utils.Utils;

class ProductActivity$2$1
  implements TextWatcher
{
  ProductActivity$2 owner;

  static {
    fixHelper.fixfunc(new int[]{9829, 9830, 9831, 9832});
  }

  ProductActivity$2$1(ProductActivity$2 callback) {
    this.owner = callback;
  }

  @Override
  public void afterTextChanged(Editable editable) {
    // The trade is read fresh on each edit, so a rate or term from a later detail reply is used at
    // once.
    Trade trade = ProductActivity.getTrade(owner.activity);
    TextView earnings = ProductActivity.getTradeEarningsTextView(owner.activity);
    String text = editable.toString().trim();
    // A blank box or a lone dot would not parse as a number, so the line is emptied instead.
    if (text.isEmpty() || ".".equals(text)) {
      earnings.setText("");
      return;
    }
    // amount x rate x term in years, e.g. 10000 at 0.085 for 3 months: 212.50元
    String unit = Utils.getTimeLimit(trade.getTimeLimitUnit());
    // A unit of 天 divides the term by 365, 个月 by 12, and any other unit counts it as years. For
    // example, 90 天 gives 90 / 365 ≈ 0.2466 years.
    double years = Double.parseDouble(trade.getTimeLimit()) / ("天".equals(unit) ? 365 : "个月".equals(unit) ? 12 : 1);
    earnings.setText(String.format("%.2f元", Double.parseDouble(text) * Double.parseDouble(trade.getInterestRate()) * years));
  }

  @Override
  public void beforeTextChanged(CharSequence text, int start, int count, int after) {
  }

  @Override
  public void onTextChanged(CharSequence text, int start, int before, int count) {
  }
}
