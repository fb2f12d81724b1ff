/*
 * Lets the user change the login password or pay password, or reset a forgotten login password,
 * depending on the intent extras. onCreate injects views, reads the reset flag to hide rows, then
 * asks for user info. The user callback stores mUser, shows the masked name and mobile, and then
 * requests an image code. The SMS button and the confirm button both read mUser and the text
 * fields. The confirm handler validates in a fixed order and then calls a UserApi method; that
 * call's placeholder callback shows a success toast and closes the screen. The nested callbacks
 * are static and reach the activity's private fields through an explicit reference.
 */
package com.velmevo.yuekejinfu.activity;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.velmevo.core.ApiCallbackListener;
import com.velmevo.core.api.ApiResponse;
import com.velmevo.core.api.CodeApi;
import com.velmevo.core.api.SmsCodeApi;
import com.velmevo.core.api.UserApi;
import com.velmevo.core.dialog.LoadingProgressDialog;
import com.velmevo.core.model.Code;
import com.velmevo.core.model.Placeholder;
import com.velmevo.core.model.SmsCode;
import com.velmevo.core.model.User;
import com.velmevo.core.utils.CountDownButtonHelper;
import com.velmevo.core.utils.QRCodeUtil;
import com.velmevo.core.utils.RegexUtils;
import com.velmevo.core.utils.StringUtil;
import com.velmevo.yuekejinfu.R;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.activity_password)
public class PasswordActivity extends BaseActivity {

    @ViewInject(R.id.component_id_card)
    private LinearLayout componentIdCard;

    @ViewInject(R.id.edt_id_card)
    private EditText mIdCardEditText;

    @ViewInject(R.id.component_pay_password)
    private LinearLayout componentPassword;

    @ViewInject(R.id.component_password_mobile)
    private LinearLayout componentPasswordMoile;

    @ViewInject(R.id.component_password_account_name)
    private LinearLayout componentAccountName;

    @ViewInject(R.id.component_password_old_password)
    private LinearLayout componentOldPassword;

    @ViewInject(R.id.txt_back_title)
    private TextView mTitleTextView;

    @ViewInject(R.id.btn_password_get_code)
    private Button mGetCodeButton;

    @ViewInject(R.id.edt_password_sms_code)
    private EditText mSmsCodeEditText;

    @ViewInject(R.id.btn_password_img_code)
    private ImageView mImgCodeImageView;

    @ViewInject(R.id.edt_password_img_code)
    private EditText mImgCodeEditText;

    @ViewInject(R.id.txt_password_user_name)
    private TextView mUserNameTextView;

    @ViewInject(R.id.txt_password_mobile)
    private TextView mMobileTextView;

    @ViewInject(R.id.edt_old_password)
    private TextView mOldPasswordTextView;

    @ViewInject(R.id.edt_new_password)
    private TextView mNewPasswordTextView;

    @ViewInject(R.id.edt_pay_password)
    private EditText mPayPasswordEditText;

    /**
     * Set to true by the focus listener when the mobile row gains focus and cleared when it loses
     * focus. A countdown restarts only on a focus loss that follows a gain.
     */
    private boolean flag;
    private CountDownButtonHelper helper;
    private LoadingProgressDialog mDialog;
    private User mUser;
    private Code mCode;
    /**
     * Read by the focus listener to pick the button label. "2" gives the SMS label and "1" the
     * voice label; null or any other value leaves the label as it is.
     */
    private String type;
    /**
     * Holds the last "token" extra returned through onActivityResult. Non-empty values are also
     * copied into the old-password field.
     */
    private String token;
    private boolean isPayPassword;//用于判断是修改登录密码还是支付密码
    private boolean isForgetPassword;//用于判断是否时忘记密码
    private boolean isReal;// 是否实名认证

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must run before initViews, which dereferences the injected title and row
        // views; without it those fields would still be null.
        x.view().inject(this);
        mDialog = new LoadingProgressDialog(this);
        initViews();
        getData();
    }

    /**
     * The "isForgetPassword" extra defaults to false when absent. When true, the title switches to
     * the reset text and the pay-password and old-password rows are hidden.
     */
    private void initViews() {
        mTitleTextView.setText("修改登录密码");
        isForgetPassword = getIntent().getBooleanExtra("isForgetPassword", false);
        if (isForgetPassword) {
            mTitleTextView.setText("重置登录密码");
            componentPassword.setVisibility(View.GONE);
            componentOldPassword.setVisibility(View.GONE);

        }
    }

    @Event(value = R.id.btn_back)
    private void onBack(View view) {
        finish();
    }

    private void getData() {
        // Only the mobile row gets a focus listener here. The user lookup uses the "mobile" extra,
        // and the image code is fetched only from inside the lookup's success callback.
        componentPasswordMoile.setOnFocusChangeListener(new PasswordActivityFocusListener(this));
        //查询用户信息
        UserApi.getUserInfo(this, getIntent().getStringExtra("mobile"), new PasswordActivityUserCallback(this));
    }

    /**
     * Each call requests a fresh image code. The code callback stores it in mCode and draws its
     * Base64 image as the background of the refresh button.
     */
    private void getCode() {
        CodeApi.getCode(this, new PasswordActivityCodeCallback(this));
    }

    @Event(value = R.id.btn_password_img_code)
    private void refreshCode(View view) {
        getCode();
    }

    @Event(value = R.id.btn_password_get_code)
    private void getSmsCode(View view) {
        // Does nothing until the user lookup has filled mUser, because sendSmsCode reads its
        // mobile.
        if (mUser == null) {
            return;
        }
        // In reset mode an empty image-code field blocks the send with a toast. Otherwise both
        // modes send a MUDTYPE_CHANGE_PASSWORD code and start a new countdown helper on the button
        // with the values 5 and 1.
        if (isForgetPassword) {
            if (mImgCodeEditText.getText().toString().length() == 0) {
                Toast.makeText(PasswordActivity.this, "图文验证码不能为空", Toast.LENGTH_SHORT).show();
            } else {
                sendSmsCode(SmsCode.MUDTYPE_CHANGE_PASSWORD);
                helper = new CountDownButtonHelper(mGetCodeButton, 5, 1);
                helper.start();
            }
        } else {
            sendSmsCode(SmsCode.MUDTYPE_CHANGE_PASSWORD);
            helper = new CountDownButtonHelper(mGetCodeButton, 5, 1);
            helper.start();
        }
    }

    private void sendSmsCode(String type) {
        // The typed image code goes out with this request. The later fogetPwdCheck call receives
        // only the mobile, the new password and the SMS code.
        SmsCodeApi.sendSmsCode(this, mUser.getMobile(), mImgCodeEditText.getText().toString(), type, new PasswordActivitySmsCallback(this));
    }

    @Event(R.id.btn_change_password_confirm)
    private void updatePassword(View view) {
        // This is reread from the intent on every press, defaulting to false. It decides whether
        // the change branch handles the pay password or the login password.
        isPayPassword = getIntent().getBooleanExtra("isPayPassword", false);
        // Validation stops at the first failing check and shows one toast. Reset mode requires, in
        // this order: a loaded user (otherwise it returns silently); a non-empty ID number that
        // passes isIDCard18 and equals the certificate number on the user record; non-empty image
        // and SMS codes; and a new password that passes isPassword. Only then is fogetPwdCheck
        // called.
        if (isForgetPassword) {
            //执行重置密码
            if (mUser == null) {
                return;
            } else if (mIdCardEditText.getText().toString().length() == 0) {
                Toast.makeText(PasswordActivity.this, "身份证号不能为空", Toast.LENGTH_SHORT).show();
            } else if (!RegexUtils.isIDCard18(mIdCardEditText.getText().toString())) {
                Toast.makeText(PasswordActivity.this, "身份证号不正确", Toast.LENGTH_SHORT).show();
            } else if (!mIdCardEditText.getText().toString().equals(mUser.getCertNo())) {
                Toast.makeText(PasswordActivity.this, "输入的身份证号与实名认证时不一致", Toast.LENGTH_SHORT).show();
            } else if (mImgCodeEditText.getText().toString().length() == 0) {
                Toast.makeText(PasswordActivity.this, "图文验证码不能为空", Toast.LENGTH_SHORT).show();
            } else if (mSmsCodeEditText.getText().toString().length() == 0) {
                Toast.makeText(PasswordActivity.this, "短信验证码不能为空", Toast.LENGTH_SHORT).show();
            } else if (!RegexUtils.isPassword(mNewPasswordTextView.getText().toString())) {
                Toast.makeText(PasswordActivity.this, "新登录密码通用规则密码应由6~18位之间的字母、数字和符号组成", Toast.LENGTH_SHORT).show();
            } else {
                UserApi.fogetPwdCheck(this, mUser.getMobile(), mNewPasswordTextView.getText().toString(), mSmsCodeEditText.getText().toString(), new PasswordActivityPlaceholderCallback(this));
            }
        }
        //执行修改密码
       else {
            if (isPayPassword) {
                // For a pay-password change, the MD5 of the typed old password must equal the
                // "password" extra before alterPayPassword is called. The plain old and new values
                // are what get sent. An empty field stops at its toast before any hashing happens.
                String password = getIntent().getStringExtra("password");
                if (mOldPasswordTextView.getText().length() == 0) {
                    Toast.makeText(PasswordActivity.this, "支付密码不能为空", Toast.LENGTH_SHORT).show();
                } else if (mNewPasswordTextView.getText().length() == 0) {
                    Toast.makeText(PasswordActivity.this, "新支付密码不能为空", Toast.LENGTH_SHORT).show();
                } else if (!RegexUtils.isPassword(mNewPasswordTextView.getText().toString())) {
                    Toast.makeText(PasswordActivity.this, "新支付密码通用规则密码应由6~18位之间的字母、数字和符号组成", Toast.LENGTH_SHORT).show();
                } else if (StringUtil.MD5(mOldPasswordTextView.getText().toString()).equals(password)) {
                    UserApi.alterPayPassword(this,
                            mOldPasswordTextView.getText().toString(),
                            mNewPasswordTextView.getText().toString(),
                            new PasswordActivityPlaceholderCallback(this));
                } else {

                    Toast.makeText(PasswordActivity.this, "授权支付密码错误", Toast.LENGTH_SHORT).show();
                }
            } else {
                // A login-password change checks only that the fields are non-empty and that the
                // new one passes isPassword. The old password goes to alterPassword without any
                // local comparison.
                if (mOldPasswordTextView.getText().length() == 0) {
                    Toast.makeText(PasswordActivity.this, "登录密码不能为空", Toast.LENGTH_SHORT).show();
                } else if (mNewPasswordTextView.getText().length() == 0) {
                    Toast.makeText(PasswordActivity.this, "新登录密码不能为空", Toast.LENGTH_SHORT).show();
                } else if (!RegexUtils.isPassword(mNewPasswordTextView.getText().toString())) {
                    Toast.makeText(PasswordActivity.this, "新登录密码通用规则密码应由6~18位之间的字母、数字和符号组成", Toast.LENGTH_SHORT).show();
                } else {
                    UserApi.alterPassword(this,
                            mOldPasswordTextView.getText().toString(),
                            mNewPasswordTextView.getText().toString(),
                            new PasswordActivityPlaceholderCallback(this));
                }
            }
        }


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any returned intent with a non-empty "token" extra overwrites the old-password field,
        // whatever the request or result code.
        if (data != null) {
            token = data.getStringExtra("token");
            if (!TextUtils.isEmpty(token)) {
                mOldPasswordTextView.setText(token);
            }
        }
    }

    private void setFlag(boolean flag) {
        this.flag = flag;
    }

    /**
     * A focus gain followed by a focus loss, tracked through the activity's flag, triggers one
     * label update and one new countdown. A loss without a prior gain does nothing.
     */
    private static class PasswordActivityFocusListener implements View.OnFocusChangeListener {


        PasswordActivity activity;

        PasswordActivityFocusListener(PasswordActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (hasFocus) {
                activity.setFlag(true);
            } else{
                if (activity.flag){
                    activity.setFlag(false);
                if (activity.type != null) {
                    switch (activity.type) {
                        case "2":
                            activity.mGetCodeButton.setText("短信接收");
                            break;
                        case "1":
                            activity.mGetCodeButton.setText("语音接收");
                            break;
                        default:
                    }
                }
                // This new helper replaces whatever is in activity.helper, a field that both this
                // listener and getSmsCode overwrite.
                activity.helper = new CountDownButtonHelper(activity.mGetCodeButton, 5, 1);
                activity.helper.start();
                }
            }
        }
    }

    private static class PasswordActivityUserCallback extends ApiCallbackListener<ApiResponse<User>> {

        PasswordActivity activity;

        PasswordActivityUserCallback(PasswordActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onSuccess(ApiResponse<User> result) {
            validate(result);
            if (result.getResult() != null) {
                activity.mUser = result.getResult();
                activity.mUserNameTextView.setText(activity.mUser.getRealName());
                // 手机号中间四位隐藏显示
                activity.mMobileTextView.setText(activity.mUser.getMobile().replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1*****$2"));
                // This is true only when the value equals "1". Because the comparison starts from
                // the literal, a null value gives false instead of throwing.
                activity.isReal = "1".equals(activity.mUser.getRealNameAuthentication());

            }
            // The image code is requested even when the result is empty, so the code image is
            // loaded in either case.
            activity.getCode();
        }

        @Override
        public void onError(Throwable ex, boolean isOnCallback) {
            super.onError(ex, isOnCallback);
            activity.mDialog.dismiss();
            activity.finish();
        }
    }

    private static class PasswordActivityPlaceholderCallback extends ApiCallbackListener<ApiResponse<Placeholder>> {

        PasswordActivity activity;

        PasswordActivityPlaceholderCallback(PasswordActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onSuccess(ApiResponse<Placeholder> result) {
            validate(result);
            Toast.makeText(activity, "修改密码成功", Toast.LENGTH_SHORT).show();
            // Sets MainActivity.isCanOverallSituation to 0 before closing; the pay-password
            // screen's matching callback sets it to 1.
            MainActivity.isCanOverallSituation = 0;
            activity.finish();
        }
    }

    private static class PasswordActivityCodeCallback extends ApiCallbackListener<ApiResponse<Code>> {

        PasswordActivity activity;

        PasswordActivityCodeCallback(PasswordActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onSuccess(ApiResponse<Code> result) {
            validate(result);
            if (result.getResult() != null) {
                activity.mCode = result.getResult();
                activity.mImgCodeImageView.setBackground(new BitmapDrawable(QRCodeUtil.base64ToBitmap(result.getResult().getImage())));
            }
            // The loading dialog is dismissed whether or not a code came back.
            activity.mDialog.dismiss();
        }
    }

    /**
     * Both outcomes dismiss the loading dialog, so a dialog shown before a resend closes when the
     * request ends.
     */
    private static class PasswordActivitySmsCallback extends ApiCallbackListener<ApiResponse<SmsCode>> {

        PasswordActivity activity;

        PasswordActivitySmsCallback(PasswordActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onSuccess(ApiResponse<SmsCode> result) {
            validate(result);
            activity.mDialog.dismiss();

        }

        @Override
        public void onError(Throwable ex, boolean isOnCallback) {
            super.onError(ex, isOnCallback);
            activity.mDialog.dismiss();
        }
    }

    /**
     * When a countdown finishes and the activity still exists, this shows the dialog and resends a
     * MUDTYPE_SMS code through the shared SMS callback. It also schedules a MUDTYPE_VOICE resend
     * 300000 ms, five minutes, later on the current thread's looper.
     */
    private static class PasswordActivityCountDownFinishListener implements CountDownButtonHelper.OnFinishListener {
        PasswordActivitySmsCallback smsCallback;

        PasswordActivityCountDownFinishListener(PasswordActivitySmsCallback smsCallback) {
            this.smsCallback = smsCallback;
        }

        @Override
        public void finish() {
            // The isDestroyed check keeps a late countdown from touching the dialog and fields of
            // a closed screen.
            if (!smsCallback.activity.isDestroyed()) {
                smsCallback.activity.mDialog.show();
                SmsCodeApi.sendSmsCode(smsCallback.activity, smsCallback.activity.mUser.getMobile(), smsCallback.activity.mImgCodeEditText.getText().toString(), SmsCode.MUDTYPE_SMS, smsCallback);
                new Handler().postDelayed(new PasswordActivitySmsRunnable(smsCallback), 300000);
            }
        }
    }

    private static class PasswordActivitySmsRunnable implements Runnable {
        PasswordActivitySmsCallback smsCallback;

        PasswordActivitySmsRunnable(PasswordActivitySmsCallback smsCallback) {
            this.smsCallback = smsCallback;
        }

        @Override
        public void run() {
            // Checked again when the delayed task runs, because the screen may have closed during
            // the five-minute wait.
            if (!smsCallback.activity.isDestroyed()) {
                smsCallback.activity.mDialog.show();
                SmsCodeApi.sendSmsCode(smsCallback.activity, smsCallback.activity.mUser.getMobile(), smsCallback.activity.mImgCodeEditText.getText().toString(), SmsCode.MUDTYPE_VOICE, smsCallback);
            }
        }
    }
}
