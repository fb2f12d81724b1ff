/*
 * Manages the pay password. By default the user changes it by entering the old one. When the
 * "isForgetPayPassword" extra is true, the user resets it with an SMS code and the value in the
 * log-password field. onCreate injects views, sets the title, hides rows in forget mode, and then
 * loads the user; the callback stores mUser and shows the masked name and mobile. The SMS and
 * confirm handlers both depend on mUser. Confirm validates in a fixed order and calls a UserApi
 * method whose callback shows a toast, sets MainActivity.isCanOverallSituation to 1 and closes the
 * screen.
 */
package com.velmevo.yuekejinfu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.velmevo.core.ApiCallbackListener;
import com.velmevo.core.api.ApiResponse;
import com.velmevo.core.api.SmsCodeApi;
import com.velmevo.core.api.UserApi;
import com.velmevo.core.dialog.LoadingProgressDialog;
import com.velmevo.core.model.Code;
import com.velmevo.core.model.Placeholder;
import com.velmevo.core.model.SmsCode;
import com.velmevo.core.model.User;
import com.velmevo.core.utils.CountDownButtonHelper;
import com.velmevo.core.utils.RegexUtils;
import com.velmevo.yuekejinfu.R;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.activity_pay_password)
public class PayPasswordActivity extends BaseActivity {

    @ViewInject(R.id.txt_back_title)
    private TextView mTitleTextView;

    @ViewInject(R.id.component_pay_password_account_name)
    private LinearLayout componentAccountName;

    @ViewInject(R.id.component_pay_password_old_pay_password)
    private LinearLayout componentOldPayPassword;

    @ViewInject(R.id.component_pay_password_mobile)
    private LinearLayout componentPayPasswordMoile;

    @ViewInject(R.id.component_pay_password_sms_code)
    private LinearLayout componentPayPasswordSmsCode;

    @ViewInject(R.id.txt_pay_password_user_name)
    private TextView mUserNameTextView;

    @ViewInject(R.id.txt_pay_password_mobile)
    private TextView mMobileTextView;

    @ViewInject(R.id.btn_pay_password_get_sms_code)
    private Button mGetCodeButton;

    @ViewInject(R.id.edt_pay_password_code)
    private EditText mSmsCodeEditText;

    @ViewInject(R.id.edt_log_password)
    private EditText mLogPasswordEditText;

    @ViewInject(R.id.edt_old_pay_password)
    private TextView mOldPayPasswordTextView;

    @ViewInject(R.id.edt_new_pay_password)
    private TextView mNewPayPasswordTextView;

    @ViewInject(R.id.txt_pay_encryption_password_mobile)
    private TextView mEncryptionMobileTextView;

    private boolean flag;
    private LoadingProgressDialog mDialog;
    private User mUser;
    private Code mCode;
    private String type;
    private String token;
    /**
     * Read once in initViews, defaulting to false. It selects both the SMS send rule and the
     * confirm branch.
     */
    private boolean isForgetPayPassword;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        x.view().inject(this);
        mDialog = new LoadingProgressDialog(this);
        initViews();
        getData();
    }

    private void initViews() {
        mTitleTextView.setText("支付密码管理");
        isForgetPayPassword = getIntent().getBooleanExtra("isForgetPayPassword", false);
        // Forget mode hides four rows: account name, old pay password, mobile and SMS code. Later
        // checks call componentOldPayPassword.isShown(), which returns false while that row is
        // GONE.
        if (isForgetPayPassword) {
            mTitleTextView.setText("忘记支付密码");
            componentAccountName.setVisibility(View.GONE);
            componentOldPayPassword.setVisibility(View.GONE);
            componentPayPasswordMoile.setVisibility(View.GONE);
            componentPayPasswordSmsCode.setVisibility(View.GONE);
        }
    }

    @Event(value = R.id.btn_back)
    private void onBack(View view) {
        finish();
    }

    private void getData() {
        //查询用户信息
        UserApi.getUserInfo(this, new PayPasswordActivityUserCallback(this));
    }

    @Event(value = R.id.btn_pay_password_get_sms_code)
    private void getSmsCode(View view) {
        // Returns silently until mUser is loaded. The countdown then starts right after
        // sendSmsCode returns, whether or not a request actually went out.
        if (mUser == null) {
            return;
        }
        sendSmsCode(SmsCode.MUDTYPE_CHANGE_PAY_PASSWORD);
        CountDownButtonHelper helper = new CountDownButtonHelper(mGetCodeButton, 5, 1);
        helper.start();
    }

    private void sendSmsCode(String type) {
        // The image-code argument is an empty string in both branches. In forget mode a request
        // goes out only while the old pay-password row is hidden; outside forget mode it always
        // goes out.
        if (isForgetPayPassword) {
            // With no braces, this condition governs only the single send statement below it.
            if (!componentOldPayPassword.isShown())
            SmsCodeApi.sendSmsCode(this, mUser.getMobile(), "", type, new PayPasswordActivitySmsCallback(this));
        } else {
            SmsCodeApi.sendSmsCode(this, mUser.getMobile(), "", type, new PayPasswordActivitySmsCallback(this));
        }
    }

    @Event(R.id.btn_change_pay_password_confirm)
    private void updatePayPassword(View view) {

        if (isForgetPayPassword) {
            //执行重置密码
            if (componentOldPayPassword.isShown()) {
                if (mNewPayPasswordTextView.getText().length() == 0) {
                    Toast.makeText(PayPasswordActivity.this, "新登录密码不能为空", Toast.LENGTH_SHORT).show();
                } else if (!RegexUtils.isPassword(mNewPayPasswordTextView.getText().toString())) {
                    Toast.makeText(PayPasswordActivity.this, "新登录密码通用规则密码应由6~18位之间的字母、数字和符号组成", Toast.LENGTH_SHORT).show();
                } else {
                    UserApi.alterPassword(this,
                            mOldPayPasswordTextView.getText().toString(),
                            mNewPayPasswordTextView.getText().toString(),
                            new PayPasswordActivityPlaceholderCallback(this));
                }
            } else {
                // This branch runs when the old row is hidden, which initViews ensures in forget
                // mode. It needs a non-empty SMS code and a log-password value that is non-empty
                // and passes isPassword. fogetPayPwdCheck is called only when mUser is loaded;
                // otherwise the press does nothing.
                if (mSmsCodeEditText.getText().length() == 0) {
                    Toast.makeText(PayPasswordActivity.this, "验证码不能为空", Toast.LENGTH_SHORT).show();
                } else if (mLogPasswordEditText.getText().length() == 0) {
                    Toast.makeText(PayPasswordActivity.this, "交易密码不能为空", Toast.LENGTH_SHORT).show();
                } else if (!RegexUtils.isPassword(mLogPasswordEditText.getText().toString())) {
                    Toast.makeText(PayPasswordActivity.this, "交易密码通用规则密码应由6~18位之间的字母、数字和符号组成", Toast.LENGTH_SHORT).show();
                } else if (mUser != null) {
                    UserApi.fogetPayPwdCheck(this, mUser.getMobile(), mLogPasswordEditText.getText().toString(), mSmsCodeEditText.getText().toString(), new PayPasswordActivityPlaceholderCallback(this));
                }
            }


        } else {//执行修改密码
            // Change mode checks that both fields are non-empty and that the new value passes
            // isPassword. No local hash comparison is made before alterPayPassword.
            if (mOldPayPasswordTextView.getText().length() == 0) {
                Toast.makeText(PayPasswordActivity.this, "原支付密码不能为空", Toast.LENGTH_SHORT).show();
            } else if (mNewPayPasswordTextView.getText().length() == 0) {
                Toast.makeText(PayPasswordActivity.this, "新支付密码不能为空", Toast.LENGTH_SHORT).show();
            } else if (!RegexUtils.isPassword(mNewPayPasswordTextView.getText().toString())) {
                Toast.makeText(PayPasswordActivity.this, "新支付密码通用规则密码应由6~18位之间的字母、数字和符号组成", Toast.LENGTH_SHORT).show();
            } else {
                UserApi.alterPayPassword(this,
                        mOldPayPasswordTextView.getText().toString(),
                        mNewPayPasswordTextView.getText().toString(),
                        new PayPasswordActivityPlaceholderCallback(this));
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A returned non-empty "token" extra overwrites the old pay-password field, whatever the
        // request or result code.
        if (data != null) {
            token = data.getStringExtra("token");
            if (!TextUtils.isEmpty(token)) {
                mOldPayPasswordTextView.setText(token);
            }
        }
    }

    private void setFlag(boolean flag) {
        this.flag = flag;
    }

    private static class PayPasswordActivityUserCallback extends ApiCallbackListener<ApiResponse<User>> {

        PayPasswordActivity activity;

        PayPasswordActivityUserCallback(PayPasswordActivity activity) {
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
            }
        }

        @Override
        public void onError(Throwable ex, boolean isOnCallback) {
            super.onError(ex, isOnCallback);
            // A failed lookup only dismisses the dialog and the screen stays open. mUser stays
            // null, so the SMS button and the forget-mode confirm then do nothing.
            activity.mDialog.dismiss();
        }
    }

    private static class PayPasswordActivityCountDownFinishListener implements CountDownButtonHelper.OnFinishListener {
        PayPasswordActivitySmsCallback smsCallback;

        PayPasswordActivityCountDownFinishListener(PayPasswordActivitySmsCallback smsCallback) {
            this.smsCallback = smsCallback;
        }

        @Override
        public void finish() {
            if (!smsCallback.activity.isDestroyed()) {
                smsCallback.activity.mDialog.show();
                SmsCodeApi.sendSmsCode(smsCallback.activity, smsCallback.activity.mUser.getMobile()
                        , ""
                        , SmsCode.MUDTYPE_SMS, smsCallback);
                new Handler().postDelayed(new PayPasswordActivitySmsRunnable(smsCallback), 300000);
            }
        }
    }

    private static class PayPasswordActivitySmsRunnable implements Runnable {
        PayPasswordActivitySmsCallback smsCallback;

        PayPasswordActivitySmsRunnable(PayPasswordActivitySmsCallback smsCallback) {
            this.smsCallback = smsCallback;
        }

        @Override
        public void run() {
            // Checked again after the delay, because the screen may have closed in the meantime.
            if (!smsCallback.activity.isDestroyed()) {
                smsCallback.activity.mDialog.show();
                SmsCodeApi.sendSmsCode(smsCallback.activity, smsCallback.activity.mUser.getMobile(), ""
                        , SmsCode.MUDTYPE_VOICE, smsCallback);
            }
        }
    }

    private static class PayPasswordActivitySmsCallback extends ApiCallbackListener<ApiResponse<SmsCode>> {

        PayPasswordActivity activity;

        PayPasswordActivitySmsCallback(PayPasswordActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onSuccess(ApiResponse<SmsCode> result) {
            validate(result);
            // The dialog is dismissed on both outcomes, so a resend's dialog does not stay open.
            activity.mDialog.dismiss();
        }

        @Override
        public void onError(Throwable ex, boolean isOnCallback) {
            super.onError(ex, isOnCallback);
            activity.mDialog.dismiss();
        }
    }

    private static class PayPasswordActivityPlaceholderCallback extends ApiCallbackListener<ApiResponse<Placeholder>> {

        PayPasswordActivity activity;

        PayPasswordActivityPlaceholderCallback(PayPasswordActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onSuccess(ApiResponse<Placeholder> result) {
            validate(result);
            Toast.makeText(activity, "修改密码成功", Toast.LENGTH_SHORT).show();
            // Sets MainActivity.isCanOverallSituation to 1 before closing, where the
            // login-password screen sets 0.
            MainActivity.isCanOverallSituation = 1;
            activity.finish();
        }
    }
}
