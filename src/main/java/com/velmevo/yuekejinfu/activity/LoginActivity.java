/*
 * Login form. The phone number and password are checked for emptiness and then posted as
 * LoginParams. LoginApiListener then stores the session, returns RESULT_OK with the token and
 * closes this screen. The screen also links to registration and to the forgotten-password screen.
 */
package com.velmevo.yuekejinfu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.ali.fixHelper;
import com.velmevo.yuekejinfu.R;
import com.velmevo.yuekejinfu.params.LoginParams;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.activity_login)
public class LoginActivity extends BaseActivity {
    private static final String TAG = "LoginActivity";
    @ViewInject(R.id.edt_userName)
    private EditText mUserNameEditText;
    @ViewInject(R.id.edt_password)
    private EditText mPassWordEditText;
    @ViewInject(R.id.cb_login_remember_me)
    private CheckBox mCheckBox;
    @ViewInject(R.id.txt_back_title)
    private TextView mTitleTextView;

    static {
        fixHelper.fixfunc(new int[]{5851, 5852, 5853, 5854, 5855, 5856, 5857});
    }

    // "remember me", read by LoginApiListener
    static CheckBox getCheckBox(LoginActivity activity) {
        return activity.mCheckBox;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        x.view().inject(this);
        initView();
    }

    //初始化登陆界面
    private void initView() {
        mTitleTextView.setText("登录");
    }
    //登录
    @Event(R.id.btn_login)
    private void doLogin(View view) {
        // The phone number is trimmed. The password is not, so spaces typed in it are sent as part
        // of it.
        String userName = mUserNameEditText.getText().toString().trim();
        String password = mPassWordEditText.getText().toString();
        // The phone number is checked first, so with both fields empty only the phone toast
        // appears.
        if (TextUtils.isEmpty(userName)) {
            Toast.makeText(this, "手机号不能为空", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(password)) {
            Toast.makeText(this, "密码不能为空", Toast.LENGTH_SHORT).show();
        } else {
            // Nothing on the screen changes when the request is sent. Only a successful answer
            // closes the screen.
            x.http().post(new LoginParams(userName, password), new LoginApiListener(this));
        }
    }
    //前往注册
    @Event(R.id.btn_login_to_reg)
    private void toRegActivity(View view) {
        // Started without a request code, so registration sends no result back here.
        startActivity(new Intent(this, RegisterActivity.class));
    }
    //忘记密码
    @Event(R.id.txt_forget_password)
    private void toForgetPassword(View view) {
        Intent intent = new Intent(this, PasswordActivity.class);
        intent.putExtra("isForgetPassword", true);
        // Passes the raw field text, untrimmed and possibly empty.
        intent.putExtra("mobile", mUserNameEditText.getText().toString());
        startActivity(intent);
    }
    //返回键
    @Event(R.id.top_button_sel)
    private void onBack(View view) {
        finish();
    }

}
