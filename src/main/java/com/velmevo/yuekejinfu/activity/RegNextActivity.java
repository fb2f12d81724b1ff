/*
 * Second registration step: the mobile and SMS code come from the previous screen's intent extras,
 * and this screen collects a password and an invite code. register checks the password locally and
 * posts the registration. The reply chain RegNextActivity$1, then $2, logs the new account in and
 * ends in toLoginOrRealName. That method shows the red-packet popup once signed in, or falls back
 * to the login screen.
 */
package com.velmevo.yuekejinfu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.ali.fixHelper;
import com.velmevo.core.AppConfig;
import com.velmevo.core.utils.RegexUtils;
import com.velmevo.yuekejinfu.R;
import com.velmevo.yuekejinfu.config.KeyConfig;
import com.velmevo.yuekejinfu.other.GetRedPacketPopup;
import com.velmevo.yuekejinfu.params.RegisterParams;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 完成注册
 */
@ContentView(value=R.layout.activity_register_next)
public class RegNextActivity
extends BaseActivity
{
    @ViewInject(R.id.btn_reg2_success)
    private Button mRegButton;
    @ViewInject(R.id.txt_back_title)
    private TextView mTitleTextView;
    @ViewInject(R.id.edt_reg2_password)
    private EditText mPasswordEditText;
    @ViewInject(R.id.edt_reg2_invite_code)
    private EditText mInviteCodeEditText;
    /**
     * Set from the intent in onCreate; getStringExtra leaves it null if the extra is absent.
     */
    private String mobile;
    private String smsCode;
    /**
     * Written by register and read again by the auto-login and by the popup.
     */
    private String logPassword;
    private String logPassword2;
    /**
     * The trimmed invite code, sent even when empty.
     */
    private String referees;

    static {
        fixHelper.fixfunc(new int[]{9508, 9509, 9510, 9511, 9512, 9513, 9514, 9515});
    }

    // accessors for the callback classes
    static String getMobile(RegNextActivity activity) {
        return activity.mobile;
    }

    static String getLogPassword(RegNextActivity activity) {
        return activity.logPassword;
    }

    static void toLoginOrRealName(RegNextActivity activity, String first, String second) {
        activity.toLoginOrRealName(first, second);
    }

    private void initViews() {
        mTitleTextView.setText("注册");
    }

    @Event(R.id.img_back_title)
    private void onBack(View view) {
        finish();
    }

    @Event(R.id.txt_reg_agreement)
    private void regAgreement(View view) {
        Intent intent = new Intent(this, WapActivity.class);
        intent.putExtra(KeyConfig.WAP_URL, AppConfig.APP_URL_WAP + "info/registerAgreement");
        intent.putExtra(KeyConfig.WAP_ACTIONBAR_TITLE, "注册协议");
        startActivity(intent);
    }

    @Event(R.id.btn_reg2_success)
    private void register(View view) {
        // The password is not trimmed, and the same text goes into both password fields of the
        // request.
        logPassword = logPassword2 = mPasswordEditText.getText().toString();
        referees = mInviteCodeEditText.getText().toString().trim();
        // Only the password is checked here; the invite code goes out as typed.
        if (!RegexUtils.isPassword(logPassword)) {
            Toast.makeText(this, "登录密码应由6~18位之间的字母、数字和符号组成", Toast.LENGTH_SHORT).show();
            return;
        }
        RegisterParams params = new RegisterParams();
        params.setMobile(mobile);
        params.setSmsCode(smsCode);
        params.setLogPassword(logPassword);
        params.setLogPassword2(logPassword2);
        params.setReferees(referees);
        x.http().post(params, new RegNextActivity$1(this));
    }

    @Event(value= R.id.txt_log_to_login)
    private void toLogin(View view) {
        // Finishing after starting login removes this step from the back stack.
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    /**
     * Reached from the callbacks only through toLoginOrRealName. Signed in: offers the red packet, whose
     * button leads on to LoginSuccessActivity; otherwise the login screen.
     */
    private void toLoginOrRealName(String token, String mobile) {
        // An empty token sends the user to login instead of the popup.
        if (TextUtils.isEmpty(token)) {
            toLogin(null);
            return;
        }
        GetRedPacketPopup popup = new GetRedPacketPopup(this);
        popup.setMobile(mobile);
        popup.setPassword(logPassword);
        popup.showPopupWindow();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        x.view().inject(this);
        mobile = getIntent().getStringExtra("mobile");
        smsCode = getIntent().getStringExtra("smsCode");
        initViews();
    }
}
