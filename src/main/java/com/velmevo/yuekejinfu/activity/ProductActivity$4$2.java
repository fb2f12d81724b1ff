package com.velmevo.yuekejinfu.activity;

import com.ali.fixHelper;

/**
 * Carries no data of its own and reaches the screen only through this$1.
 */
class ProductActivity$4$2
  implements Runnable
{
  ProductActivity$4 this$1;

  static {
    fixHelper.fixfunc(new int[]{1955, 1956});
  }

  ProductActivity$4$2(ProductActivity$4 callback) {
    this.this$1 = callback;
  }

  @Override
  public void run() {
    ProductActivity.getDialog(this$1.this$0).dismiss();
    ProductActivity.getInvestButton(this$1.this$0).setEnabled(true);
  }
}
