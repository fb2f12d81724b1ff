package com.velmevo.yuekejinfu.activity;

import com.ali.fixHelper;
import com.velmevo.core.ApiCallbackListener;
import com.velmevo.core.api.ApiResponse;
import com.velmevo.core.model.User;

/**
 * Overrides onError as well as onSuccess, so a failed User request is handled in this class.
 */
class RealNameActivity$1
  extends ApiCallbackListener<ApiResponse<User>>
{
  RealNameActivity this$0;

  static {
    fixHelper.fixfunc(new int[]{6275, 6276, 6277, 6278});
  }

  RealNameActivity$1(RealNameActivity activity) {
    this.this$0 = activity;
  }

  @Override
  public native void onError(Throwable ex, boolean isOnCallback);
  
  public native void onSuccess(ApiResponse<User> response);
}
