package com.velmevo.yuekejinfu.activity;

import com.ali.fixHelper;
import com.velmevo.core.api.ApiResponse;

/**
 * Captures one response at construction, and run() works on that object even if later responses
 * arrive.
 */
class ProductActivity$4$1
  implements Runnable
{
  ProductActivity$4 this$1;
  ApiResponse val$response;

  static {
    fixHelper.fixfunc(new int[]{1928, 1929});
  }

  ProductActivity$4$1(ProductActivity$4 callback, ApiResponse response) {
    this.this$1 = callback;
    this.val$response = response;
  }

  @Override
  public native void run();
}
