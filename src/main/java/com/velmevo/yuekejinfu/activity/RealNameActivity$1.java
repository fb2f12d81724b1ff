package com.velmevo.yuekejinfu.activity;

import com.ali.fixHelper;
import com.velmevo.core.ApiCallbackListener;
import com.velmevo.core.api.ApiResponse;
import com.velmevo.core.model.User;
import com.velmevo.yuekejinfu.R;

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
  public void onError(Throwable ex, boolean isOnCallback) {
    super.onError(ex, isOnCallback);
    RealNameActivity.getDialog(this$0).dismiss();
  }

  // Already verified: shows the name and ID number, locked.
  public void onSuccess(ApiResponse<User> response) {
    validate(response);
    User user = response.getResult();
    if ("1".equals(user.getRealNameAuthentication())) {
      RealNameActivity.getRealNameTextView(this$0).setText(user.getRealName());
      RealNameActivity.getRealNameTextView(this$0).setEnabled(false);
      RealNameActivity.getIdNumTextView(this$0).setText(user.getCertNo());
      RealNameActivity.getIdNumTextView(this$0).setEnabled(false);
      RealNameActivity.getRealNameButton(this$0).setText("已实名认证");
      this$0.findViewById(R.id.txt_real_name).setEnabled(false);
    }
    RealNameActivity.getDialog(this$0).dismiss();
  }
}
