/*
 * Handles a newly issued image code. The Code and its key are stored on the activity, and
 * realNameAuth later sends that key as validateCodeKey beside the typed answer. The image arrives
 * as base64 text and is decoded into the refresh button. The input is cleared because it answered
 * the previous image.
 */
package com.velmevo.yuekejinfu.activity;

import android.widget.ImageView;

import com.ali.fixHelper;
import com.velmevo.core.ApiCallbackListener;
import com.velmevo.core.api.ApiResponse;
import com.velmevo.core.model.Code;
import com.velmevo.core.utils.QRCodeUtil;
import com.velmevo.yuekejinfu.R;

class RealNameActivity$3
  extends ApiCallbackListener<ApiResponse<Code>>
{
  RealNameActivity activity;

  static {
    fixHelper.fixfunc(new int[]{6201, 6202, 6203});
  }

  RealNameActivity$3(RealNameActivity activity) {
    this.activity = activity;
  }
  
  // A new image code: kept with its key, drawn into btn_real_name_refresh_code, input cleared.
  public void onSuccess(ApiResponse<Code> response) {
    validate(response);
    Code code = RealNameActivity.setCode(activity, response.getResult());
    RealNameActivity.setCodeKey(activity, code.getKey());
    ((ImageView) activity.findViewById(R.id.btn_real_name_refresh_code)).setImageBitmap(QRCodeUtil.base64ToBitmap(code.getImage()));
    RealNameActivity.getCodeEditText(activity).setText("");
  }
}
