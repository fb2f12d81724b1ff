/*
 * Shows a red-packet reward popup whose single button sends the user on according to sign-in
 * state. The constructor picks the button image and stroke colours from core UserManager's
 * isAuthenticated. A tap then either opens LoginActivity for a guest, or runs an auto-login with
 * the stored mobile and password and opens LoginSuccessActivity, passing whether the account is
 * real-named. setMobile and setPassword must be called before the tap, because the tap reads those
 * fields then. The popup dismisses itself as soon as the button is tapped, before any login reply
 * arrives.
 */
package com.velmevo.yuekejinfu.other;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import com.velmevo.core.ApiCallbackListener;
import com.velmevo.core.api.ApiResponse;
import com.velmevo.core.model.LoginInfo;
import com.velmevo.core.utils.basepopup.BasePopupWindow;
import com.velmevo.yuekejinfu.R;
import com.velmevo.yuekejinfu.activity.LoginActivity;
import com.velmevo.yuekejinfu.activity.LoginSuccessActivity;
import com.velmevo.yuekejinfu.manager.UserManager;

public class GetRedPacketPopup extends BasePopupWindow implements View.OnClickListener {
    private Activity mActivity;
    private TextView mAmountTextView;
    private ImageView mbtnGetRedPacket;
    private ImageView mGetRedPacketImageView;

    /**
     * mobile and password are only read when a signed-in user taps the button, and are then handed
     * to UserManager.autoLogin.
     */
    private String mobile;

    private String password;

    private String msg;

    public GetRedPacketPopup(Activity context) {
        super(context);

        mGetRedPacketImageView = findViewById(R.id.imgGetRedPacketBg);
        mGetRedPacketImageView.setImageResource(R.drawable.red_packet_get_reward);
        mAmountTextView = findViewById(R.id.txtAmount);
        if (!TextUtils.isEmpty(msg))
            mAmountTextView.setText(msg);

        mbtnGetRedPacket = findViewById(R.id.btnGetRedPacket);
        // Guest and signed-in states differ here only in the stroke colour pair and the button
        // image. onClick repeats the same check, so the branch taken at tap time follows the state
        // at that moment, not the image shown.
        if (!com.velmevo.core.UserManager.getInstance().isAuthenticated()) { // 游客状态
            setStrokeColor("#c23322", "#c23322");
            mbtnGetRedPacket.setImageResource(R.drawable.lucky_login);
        } else {
            setStrokeColor("#DA8A34", "#F7C16E");
            mbtnGetRedPacket.setImageResource(R.drawable.lucky_real_name);
        }
        mbtnGetRedPacket.setOnClickListener(this);
        setAutoToast(true);
        // Every activity this popup starts goes through mActivity, including the one started from
        // the login callback after the popup is gone.
        mActivity = context;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * The text changes only for a non-empty msg; null or "" keeps whatever txtAmount showed
     * before.
     */
    public void setMsg(String msg) {
        this.msg = msg;
        if (!TextUtils.isEmpty(msg))
            mAmountTextView.setText(msg);
    }

    @Override
    protected Animation getShowAnimation() {
        return getTranslateVerticalAnimation(-1, 0, Animation.RELATIVE_TO_PARENT, 0.001f, 1000);
    }

    @Override
    public View getPopupView() {
        return createPopupById(R.layout.popup_get_redpacket);
    }

    @Override
    public View getAnimaView() {
        return findViewById(R.id.flGetRedPacketLayout);
    }

    @Override
    protected View getClickToDismissView() {
        return this.getPopupView();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnGetRedPacket) {
            if (!com.velmevo.core.UserManager.getInstance().isAuthenticated()){
                Intent intent = new Intent(mActivity, LoginActivity.class);
                intent.putExtra("from", "GetRedPacketPopup");
                mActivity.startActivity(intent);
            }else{
                toLoginOrRealName(mobile, password);
            }
            // Runs in both branches right after the intent or request is issued, so the popup is
            // already dismissed when autoLogin's callback fires.
            dismiss();
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    private void toLoginOrRealName(String mobile, String password){
        UserManager.autoLogin(mActivity, mobile, password,
                new ApiCallbackListener<ApiResponse<LoginInfo>>() {
                    @Override
                    public void onSuccess(ApiResponse<LoginInfo> apiResponse) {
                        // A successful reply opens LoginSuccessActivity with isRealNamed copied
                        // from the result, true or false. A reply that is not a success falls back
                        // to the login screen with the same "from" extra that a guest tap sends.
                        if (apiResponse.isSuccess()) {
                            if (apiResponse.getResult().isRealName()) {
                                Intent intent = new Intent(mActivity, LoginSuccessActivity.class);
                                intent.putExtra("isRealNamed", true);
                                mActivity.startActivity(intent);
                            } else {
                                Intent intent = new Intent(mActivity, LoginSuccessActivity.class);
                                intent.putExtra("isRealNamed", false);
                                mActivity.startActivity(intent);
                            }
                        } else {
                            // not signed in after all: the login screen, as for a guest
                            Intent intent = new Intent(mActivity, LoginActivity.class);
                            intent.putExtra("from", "GetRedPacketPopup");
                            mActivity.startActivity(intent);
                        }
                    }
                });
    }
}
