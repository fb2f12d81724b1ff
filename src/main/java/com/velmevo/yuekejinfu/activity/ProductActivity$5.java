package com.velmevo.yuekejinfu.activity;

import com.ali.fixHelper;
import com.velmevo.core.ApiCallbackListener;
import com.velmevo.core.api.ApiResponse;
import com.velmevo.core.model.User;

/**
 * Handles a User request. No onError is declared here, so errors take the base class path.
 */
class ProductActivity$5
  extends ApiCallbackListener<ApiResponse<User>>
{
  ProductActivity this$0;

  static {
    fixHelper.fixfunc(new int[]{6972, 6973, 6974});
  }

  ProductActivity$5(ProductActivity activity) {
    this.this$0 = activity;
  }
  
  public native void onSuccess(ApiResponse<User> response);
}
