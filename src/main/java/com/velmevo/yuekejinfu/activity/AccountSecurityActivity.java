package com.velmevo.yuekejinfu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.ali.fixHelper;
import com.velmevo.core.dialog.LoadingProgressDialog;
import com.velmevo.core.model.User;
import com.velmevo.yuekejinfu.R;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

//安全中心页面

@ContentView(R.layout.activity_account_security)
public class AccountSecurityActivity extends BaseActivity{

    @ViewInject(R.id.txt_back_title)
    private TextView mTitleTextView;

    @ViewInject(R.id.btn_security_real_name)
    private TextView mRealNameTextView;


    @ViewInject(R.id.txt_security_auth_status)
    private TextView mAuthStatusTextView;

    @ViewInject(R.id.txt_security_login_pay_password)
    private TextView mPayPasswordTextView;


    /**
     * This shares its id with the toUpdatePayPassword click target, so text set here lands on the
     * button being tapped.
     */
    @ViewInject(R.id.btn_security_update_pay_password)
    private TextView mBtnPayPassword;



    private String token;

    /**
     * Other classes can replace this through access$102 and read it through access$100.
     */
    private User mUser;

    private LoadingProgressDialog mDialog;

    // 方法实现由热修复模块提供
    static {
        fixHelper.fixfunc(new int[]{563, 564, 565, 566, 567, 568, 569, 570, 571, 572});
    }

    static LoadingProgressDialog access$000(AccountSecurityActivity activity) {
        return activity.mDialog;
    }

    static User access$100(AccountSecurityActivity activity) {
        return activity.mUser;
    }

    /**
     * Setter form: it stores the user and returns that same user, so the caller can use the
     * assignment as an expression.
     */
    static User access$102(AccountSecurityActivity activity, User user) {
        activity.mUser = user;
        return user;
    }

    static TextView access$200(AccountSecurityActivity activity) {
        return activity.mAuthStatusTextView;
    }

    static TextView access$300(AccountSecurityActivity activity) {
        return activity.mRealNameTextView;
    }

    static TextView access$400(AccountSecurityActivity activity) {
        return activity.mPayPasswordTextView;
    }

    static TextView access$500(AccountSecurityActivity activity) {
        return activity.mBtnPayPassword;
    }

    //获取数据
    native private void getData();

    //初始化view
    native private void initViews();

    /**
     * 返回
     */
    @Event(R.id.btn_back)
    native private void onBack(View view);

    /**
     * 实名认证
     */
    @Event(R.id.btn_security_real_name)
    native private void toRealName(View view);

    /**
     * 修改登录密码
     */
    @Event(R.id.btn_security_update_password)
    native private void toUpdatePassword(View view);


    /**
     * 修改交易密码
     */
    @Event(R.id.btn_security_update_pay_password)
    native private void toUpdatePayPassword(View view);



    @Override
    protected native void onCreate(@Nullable Bundle savedInstanceState);

    /**
     * Runs each time the screen comes back to the front, not only once like onCreate.
     */
    @Override
    protected native void onResume();

    @Override
    protected native void onActivityResult(int requestCode, int resultCode, Intent data);

}
