/*
 * Handles the profile reply fetched when the real-name screen opens. If the user is already
 * verified, it fills in the name and ID number, disables both boxes, relabels the button, and
 * disables the txt_real_name frame so realNameAuth no longer fires. Otherwise the empty form stays
 * usable. onError also closes the loading dialog.
 */
package com.velmevo.yuekejinfu.activity;

import com.ali.fixHelper;
import com.velmevo.core.ApiCallbackListener;
import com.velmevo.core.api.ApiResponse;
import com.velmevo.core.model.User;
import com.velmevo.yuekejinfu.R;

class RealNameActivity$1
  extends ApiCallbackListener<ApiResponse<User>>
{
  RealNameActivity activity;

  static {
    fixHelper.fixfunc(new int[]{6275, 6276, 6277, 6278});
  }

  RealNameActivity$1(RealNameActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onError(Throwable ex, boolean isOnCallback) {
    super.onError(ex, isOnCallback);
    RealNameActivity.getDialog(activity).dismiss();
  }

  // Already verified: shows the name and ID number, locked.
  public void onSuccess(ApiResponse<User> response) {
    validate(response);
    User user = response.getResult();
    // The flag is compared as text, so only "1" counts as verified.
    if ("1".equals(user.getRealNameAuthentication())) {
      RealNameActivity.getRealNameTextView(activity).setText(user.getRealName());
      RealNameActivity.getRealNameTextView(activity).setEnabled(false);
      RealNameActivity.getIdNumTextView(activity).setText(user.getCertNo());
      RealNameActivity.getIdNumTextView(activity).setEnabled(false);
      RealNameActivity.getRealNameButton(activity).setText("已实名认证");
      activity.findViewById(R.id.txt_real_name).setEnabled(false);
    }
    RealNameActivity.getDialog(activity).dismiss();
  }
}
