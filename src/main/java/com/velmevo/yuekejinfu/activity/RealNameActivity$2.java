package com.velmevo.yuekejinfu.activity;

import com.ali.fixHelper;
import com.velmevo.core.ApiCallbackListener;
import com.velmevo.core.api.ApiResponse;
import com.velmevo.core.model.Placeholder;

/**
 * The response carries a Placeholder. Only onSuccess is declared, so errors take the inherited
 * path.
 */
class RealNameActivity$2
  extends ApiCallbackListener<ApiResponse<Placeholder>>
{
  RealNameActivity this$0;

  static {
    fixHelper.fixfunc(new int[]{6213, 6214, 6215});
  }

  RealNameActivity$2(RealNameActivity activity) {
    this.this$0 = activity;
  }
  
  public native void onSuccess(ApiResponse<Placeholder> response);
}
