package com.velmevo.yuekejinfu.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.ali.fixHelper;
import com.velmevo.yuekejinfu.R;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * 完成注册
 */
@ContentView(value=R.layout.activity_register_next)
public class RegNextActivity
extends BaseActivity
{
    /**
     * Bound by xUtils to the same id as the register() click handler below.
     */
    @ViewInject(R.id.btn_reg2_success)
    private Button mRegButton;
    @ViewInject(R.id.txt_back_title)
    private TextView mTitleTextView;
    @ViewInject(R.id.edt_reg2_password)
    private EditText mPasswordEditText;
    @ViewInject(R.id.edt_reg2_invite_code)
    private EditText mInviteCodeEditText;
    /**
     * Only mobile and logPassword have accessors, so the callback classes cannot reach smsCode,
     * logPassword2 or referees.
     */
    private String mobile;
    private String smsCode;
    private String logPassword;
    private String logPassword2;
    private String referees;

    // method bodies are supplied natively by the hot-fix library
    static {
        fixHelper.fixfunc(new int[]{9508, 9509, 9510, 9511, 9512, 9513, 9514, 9515});
    }

    // accessors looked up by name from the native code
    static String access$000(RegNextActivity activity) {
        return activity.mobile;
    }

    static String access$100(RegNextActivity activity) {
        return activity.logPassword;
    }

    /**
     * Argument order is token first, then mobile, matching the parameters of toLoginOrRealName.
     * Swapping them passes the mobile number as the token.
     */
    static void access$200(RegNextActivity activity, String first, String second) {
        activity.toLoginOrRealName(first, second);
    }

    private native void initViews();

    @Event(R.id.img_back_title)
    private native void onBack(View view);

    @Event(R.id.txt_reg_agreement)
    private native void regAgreement(View view);

    @Event(R.id.btn_reg2_success)
    private native void register(View view);

    @Event(value= R.id.txt_log_to_login)
    private native void toLogin(View view);

    /**
     * Reached from the callbacks only through access$200.
     */
    private native void toLoginOrRealName(String token, String mobile);

    @Override
    protected native void onCreate(Bundle savedInstanceState);
}
