package com.velmevo.yuekejinfu.activity;

import com.ali.fixHelper;

/**
 * Carries no data of its own and reaches the screen only through owner.
 */
class ProductActivity$4$2
  implements Runnable
{
  ProductActivity$4 owner;

  static {
    fixHelper.fixfunc(new int[]{1955, 1956});
  }

  ProductActivity$4$2(ProductActivity$4 callback) {
    this.owner = callback;
  }

  @Override
  public void run() {
    ProductActivity.getDialog(owner.activity).dismiss();
    ProductActivity.getInvestButton(owner.activity).setEnabled(true);
  }
}
