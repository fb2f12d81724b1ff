/*
 * Each pull reloads the current trade by its id, passing true so that no loading dialog opens and
 * only the pull spinner shows.
 */
package com.velmevo.yuekejinfu.activity;

import android.support.v4.widget.SwipeRefreshLayout;

import com.ali.fixHelper;

/**
 * Pull-to-refresh listener bound to one activity instance.
 */
class ProductActivity$1
  implements SwipeRefreshLayout.OnRefreshListener
{
  ProductActivity activity;

  static {
    fixHelper.fixfunc(new int[]{7094, 7095});
  }

  ProductActivity$1(ProductActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onRefresh() {
    ProductActivity.getData(activity, ProductActivity.getTrade(activity).getTradeId(), true);
  }
}
