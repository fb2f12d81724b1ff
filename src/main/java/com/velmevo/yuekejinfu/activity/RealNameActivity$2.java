/*
 * Handles the verification submit sent by realNameAuth. On success it finishes the screen with
 * RESULT_OK. On refusal it shows the server's message and requests a new image code through
 * getImgCode, whose reply also clears the typed code.
 */
package com.velmevo.yuekejinfu.activity;

import android.widget.Toast;

import com.ali.fixHelper;
import com.velmevo.core.ApiCallbackListener;
import com.velmevo.core.api.ApiResponse;
import com.velmevo.core.model.Placeholder;

class RealNameActivity$2
  extends ApiCallbackListener<ApiResponse<Placeholder>>
{
  RealNameActivity activity;

  static {
    fixHelper.fixfunc(new int[]{6213, 6214, 6215});
  }

  RealNameActivity$2(RealNameActivity activity) {
    this.activity = activity;
  }
  
  // Refused: the message and a fresh image code.
  public void onSuccess(ApiResponse<Placeholder> response) {
    RealNameActivity.getDialog(activity).dismiss();
    if (response.isSuccess()) {
      Toast.makeText(activity, "实名认证成功", Toast.LENGTH_SHORT).show();
      activity.setResult(RealNameActivity.RESULT_OK);
      activity.finish();
    } else {
      Toast.makeText(activity, response.getMessage(), Toast.LENGTH_SHORT).show();
      RealNameActivity.getImgCode(activity);
    }
  }
}
