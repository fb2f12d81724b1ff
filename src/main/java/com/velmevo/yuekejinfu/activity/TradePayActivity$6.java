/*
 * Handles the reply to a verification code request; smsType picks the toast text, and a voice code
 * asks the user to listen for the call. On success the dialog closes and the code button starts a
 * countdown. On failure TradePayActivity$6$2 runs on the UI thread to close the dialog and clear
 * the activity's flag, which disables paying.
 */
package com.velmevo.yuekejinfu.activity;

import android.widget.Toast;

import com.ali.fixHelper;
import com.velmevo.core.ApiCallbackListener;
import com.velmevo.core.api.ApiResponse;
import com.velmevo.core.model.SmsCode;
import com.velmevo.core.utils.CountDownButtonHelper;

class TradePayActivity$6 extends ApiCallbackListener<ApiResponse<SmsCode>> {

    TradePayActivity activity;
    String smsType;

    static {
        fixHelper.fixfunc(new int[]{549, 550, 551, 552});
    }

    @Override
    public void onSuccess(ApiResponse<SmsCode> smsCodeApiResponse) {
        validate(smsCodeApiResponse);
        TradePayActivity.getDialog(activity).dismiss();
        Toast.makeText(activity, SmsCode.MUDTYPE_VOICE.equals(smsType) ? "语音验证码已发送，请注意接听" : "验证码已发送",
                Toast.LENGTH_SHORT).show();
        // The helper gets 60 and 1; when it finishes, TradePayActivity$6$1 relabels the button for
        // another request.
        CountDownButtonHelper helper = new CountDownButtonHelper(TradePayActivity.getSmsCodeButton(activity), 60, 1);
        helper.setOnFinishListener(new TradePayActivity$6$1(this));
        helper.start();
    }

    @Override
    public void onError(Throwable ex, boolean isOnCallback) {
        super.onError(ex, isOnCallback);
        activity.runOnUiThread(new TradePayActivity$6$2(this));
    }

    TradePayActivity$6(TradePayActivity activity, String smsType){
        this.activity = activity;
        this.smsType = smsType;
    }
}
