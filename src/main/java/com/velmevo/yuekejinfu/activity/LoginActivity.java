package com.velmevo.yuekejinfu.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.ali.fixHelper;
import com.velmevo.yuekejinfu.R;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_login)
public class LoginActivity extends BaseActivity {
    /**
     * Matches the class name; static final, so it adds no per-instance field.
     */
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

    @Override
    protected native void onCreate(Bundle savedInstanceState);

    //初始化登陆界面
    private native void initView();
    //登录
    @Event(R.id.btn_login)
    private native void doLogin(View view);
    //前往注册
    @Event(R.id.btn_login_to_reg)
    private native void toRegActivity(View view);
    //忘记密码
    @Event(R.id.txt_forget_password)
    private native void toForgetPassword(View view);
    //返回键
    @Event(R.id.top_button_sel)
    private native void onBack(View view);

}
