package com.velmevo.yuekejinfu.activity;

import android.widget.ImageView;

import com.ali.fixHelper;
import com.velmevo.core.ApiCallbackListener;
import com.velmevo.core.api.ApiResponse;
import com.velmevo.core.model.Code;
import com.velmevo.core.utils.QRCodeUtil;
import com.velmevo.yuekejinfu.R;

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
  
  // A new image code: kept with its key, drawn into btn_real_name_refresh_code, input cleared.
  public void onSuccess(ApiResponse<Code> response) {
    validate(response);
    Code code = RealNameActivity.setCode(this$0, response.getResult());
    RealNameActivity.setCodeKey(this$0, code.getKey());
    ((ImageView) this$0.findViewById(R.id.btn_real_name_refresh_code)).setImageBitmap(QRCodeUtil.base64ToBitmap(code.getImage()));
    RealNameActivity.getCodeEditText(this$0).setText("");
  }
}
