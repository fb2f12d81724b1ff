package com.velmevo.yuekejinfu.activity;

import com.ali.fixHelper;
import com.velmevo.core.ApiCallbackListener;
import com.velmevo.core.api.ApiResponse;
import com.velmevo.core.model.Code;

/**
 * Receives a Code. Only onSuccess is declared, so a failed request uses ApiCallbackListener's own
 * onError.
 */
class RealNameActivity$3
  extends ApiCallbackListener<ApiResponse<Code>>
{
  RealNameActivity this$0;

  static {
    fixHelper.fixfunc(new int[]{6201, 6202, 6203});
  }

  RealNameActivity$3(RealNameActivity activity) {
    this.this$0 = activity;
  }
  
  public native void onSuccess(ApiResponse<Code> response);
}
