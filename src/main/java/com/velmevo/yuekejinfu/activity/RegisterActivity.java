/*
 * Fetches a base64 image code on create and on each tap of the image. Sending an SMS first checks
 * the mobile with the server and asks SmsCodeApi for a code only if that check succeeds; a failed
 * send fetches a new image code. Next passes the mobile and SMS code forward as extras and
 * finishes this screen.
 */
package com.velmevo.yuekejinfu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.velmevo.core.ApiCallbackListener;
import com.velmevo.core.api.ApiResponse;
import com.velmevo.core.api.SmsCodeApi;
import com.velmevo.core.model.Code;
import com.velmevo.core.model.Placeholder;
import com.velmevo.core.model.SmsCode;
import com.velmevo.core.utils.QRCodeUtil;
import com.velmevo.yuekejinfu.R;
import com.velmevo.yuekejinfu.params.CheckUserMobileParams;
import com.velmevo.yuekejinfu.params.CodeParams;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 注册第一步: mobile, image code and SMS code; RegNextActivity takes the password and registers.
 */
@ContentView(R.layout.activity_register)
public class RegisterActivity extends BaseActivity {

    @ViewInject(R.id.txt_back_title)
    private TextView mTitleTextView;

    @ViewInject(R.id.edt_reg_mobile)
    private EditText mMobileEditText;

    @ViewInject(R.id.edt_reg_img_code)
    private EditText mImgCodeEditText;

    @ViewInject(R.id.img_reg_img_code)
    private ImageView mImgCodeImageView;

    @ViewInject(R.id.edt_reg_sms_code)
    private EditText mSmsCodeEditText;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before the title and image views are touched.
        x.view().inject(this);
        mTitleTextView.setText("注册");
        // The image code loads at once, so one is on screen before the user can ask for an SMS.
        getImgCode();
    }

    private void toast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    // 图文验证码: the server sends the image as base64.
    private void getImgCode() {
        x.http().post(new CodeParams(), new ApiCallbackListener<ApiResponse<Code>>() {
            @Override
            public void onSuccess(ApiResponse<Code> response) {
                // A failed or empty reply leaves the previous image in place and shows no message.
                if (response.isSuccess() && response.getResult() != null) {
                    mImgCodeImageView.setImageBitmap(QRCodeUtil.base64ToBitmap(response.getResult().getImage()));
                }
            }
        });
    }

    @Event(R.id.img_reg_img_code)
    private void refreshImgCode(View view) {
        // Each tap asks the server for a new code, which replaces the old image.
        getImgCode();
    }

    // The mobile must not be registered yet; only then is the SMS code sent.
    @Event(R.id.btn_reg_send_sms)
    private void sendSmsCode(View view) {
        final String mobile = mMobileEditText.getText().toString().trim();
        final String imgCode = mImgCodeEditText.getText().toString().trim();
        // Both fields are checked on trimmed text and only for emptiness, not for format.
        if (TextUtils.isEmpty(mobile)) {
            toast("手机号不能为空");
            return;
        }
        if (TextUtils.isEmpty(imgCode)) {
            toast("图文验证码不能为空");
            return;
        }
        // The check request carries only the mobile; the image code is first sent in the SMS
        // request below.
        x.http().post(new CheckUserMobileParams(mobile), new ApiCallbackListener<ApiResponse<Placeholder>>() {
            @Override
            public void onSuccess(ApiResponse<Placeholder> response) {
                // A failed check shows the server's message and stops before any SMS request.
                if (!response.isSuccess()) {
                    toast(response.getMessage());
                    return;
                }
                // mobile and imgCode are final, so these nested callbacks can still use them after
                // the click handler has returned.
                SmsCodeApi.sendSmsCode(RegisterActivity.this, mobile, imgCode, SmsCode.MUDTYPE_SMS,
                        new ApiCallbackListener<ApiResponse<SmsCode>>() {
                            @Override
                            public void onSuccess(ApiResponse<SmsCode> result) {
                                if (result.isSuccess()) {
                                    toast("验证码已发送");
                                } else {
                                    toast(result.getMessage());
                                    // After a failed send the image code is replaced, so the user
                                    // must type the new one before trying again.
                                    getImgCode();
                                }
                            }
                        });
            }
        });
    }

    @Event(R.id.btn_reg_next)
    private void toNext(View view) {
        // The image code is not needed at this step; only the mobile and SMS code go forward.
        String mobile = mMobileEditText.getText().toString().trim();
        String smsCode = mSmsCodeEditText.getText().toString().trim();
        if (TextUtils.isEmpty(mobile)) {
            toast("手机号不能为空");
            return;
        }
        if (TextUtils.isEmpty(smsCode)) {
            toast("短信验证码不能为空");
            return;
        }
        // The SMS code is not checked on this screen; it travels with the mobile under the extra
        // keys "mobile" and "smsCode".
        Intent intent = new Intent(this, RegNextActivity.class);
        intent.putExtra("mobile", mobile);
        intent.putExtra("smsCode", smsCode);
        startActivity(intent);
        // Finishing removes this step, so back from the next screen skips it.
        finish();
    }

    @Event(R.id.btn_back)
    private void onBack(View view) {
        finish();
    }
}
