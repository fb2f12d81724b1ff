package com.velmevo.yuekejinfu.activity;

import android.widget.Toast;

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
  
  // Refused: the message and a fresh image code.
  public void onSuccess(ApiResponse<Placeholder> response) {
    RealNameActivity.getDialog(this$0).dismiss();
    if (response.isSuccess()) {
      Toast.makeText(this$0, "实名认证成功", Toast.LENGTH_SHORT).show();
      this$0.setResult(RealNameActivity.RESULT_OK);
      this$0.finish();
    } else {
      Toast.makeText(this$0, response.getMessage(), Toast.LENGTH_SHORT).show();
      RealNameActivity.getImgCode(this$0);
    }
  }
}
