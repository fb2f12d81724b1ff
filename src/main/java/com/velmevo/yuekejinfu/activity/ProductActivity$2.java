package com.velmevo.yuekejinfu.activity;

import com.ali.fixHelper;
import com.velmevo.core.ApiCallbackListener;
import com.velmevo.core.api.ApiResponse;
import com.velmevo.core.model.Trade;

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
  public native void onError(Throwable ex, boolean isOnCallback);
  
  public native void onSuccess(ApiResponse<Trade> response);
}
