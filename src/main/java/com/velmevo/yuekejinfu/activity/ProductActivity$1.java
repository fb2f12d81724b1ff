package com.velmevo.yuekejinfu.activity;

import android.support.v4.widget.SwipeRefreshLayout;

import com.ali.fixHelper;

/**
 * Pull-to-refresh listener bound through this$0 to one activity instance.
 */
class ProductActivity$1
  implements SwipeRefreshLayout.OnRefreshListener
{
  ProductActivity this$0;

  static {
    fixHelper.fixfunc(new int[]{7094, 7095});
  }

  ProductActivity$1(ProductActivity activity) {
    this.this$0 = activity;
  }

  @Override
  public void onRefresh() {
    ProductActivity.getData(this$0, ProductActivity.getTrade(this$0).getTradeId(), true);
  }
}
