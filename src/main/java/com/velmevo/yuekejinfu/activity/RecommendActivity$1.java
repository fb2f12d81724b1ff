/*
 * Handles the profile reply for the invite screen. The invite code is shown as text and drawn as a
 * 400 by 400 QR image from QRCodeUtil.createQRImage, and then the loading dialog closes. onError
 * closes the dialog too, after the base handling.
 */
package com.velmevo.yuekejinfu.activity;

import com.ali.fixHelper;
import com.velmevo.core.ApiCallbackListener;
import com.velmevo.core.api.ApiResponse;
import com.velmevo.core.model.User;
import com.velmevo.core.utils.QRCodeUtil;

class RecommendActivity$1
extends ApiCallbackListener<ApiResponse<User>>
{
    RecommendActivity activity;

    static {
        fixHelper.fixfunc(new int[]{1439, 1440, 1441, 1442});
    }

    RecommendActivity$1(RecommendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Throwable ex, boolean isOnCallback) {
        super.onError(ex, isOnCallback);
        RecommendActivity.getDialog(activity).dismiss();
    }

    public void onSuccess(ApiResponse<User> response) {
        validate(response);
        String inviteCode = response.getResult().getInviteCode();
        RecommendActivity.getCodeTextView(activity).setText(inviteCode);
        RecommendActivity.getCodeImageView(activity).setImageBitmap(QRCodeUtil.createQRImage(inviteCode, 400, 400));
        RecommendActivity.getDialog(activity).dismiss();
    }
}
