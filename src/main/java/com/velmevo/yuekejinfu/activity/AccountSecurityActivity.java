/*
 * Security screen: it shows whether the user is real-name verified and has a pay password, and
 * opens the screens that change them. onCreate injects the views, makes the loading dialog and
 * picks the token. onResume then posts a user-info request, and AccountSecurityActivity$1 fills
 * the rows and stores the user through setUser. The stored user decides which mode the
 * pay-password screen opens in.
 */
package com.velmevo.yuekejinfu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ali.fixHelper;
import com.velmevo.core.AppConfig;
import com.velmevo.core.UserManager;
import com.velmevo.core.dialog.LoadingProgressDialog;
import com.velmevo.core.model.User;
import com.velmevo.yuekejinfu.R;
import com.velmevo.yuekejinfu.params.UserInfoParams;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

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


    @ViewInject(R.id.btn_security_update_pay_password)
    private TextView mBtnPayPassword;



    /**
     * Taken from the intent, or from UserManager when the intent holds none or an empty one.
     */
    private String token;

    /**
     * Other classes can replace this through setUser and read it through getUser.
     */
    private User mUser;

    /**
     * Created in onCreate; getData shows it, and the reply handler closes it on success and on
     * error alike.
     */
    private LoadingProgressDialog mDialog;

    static {
        fixHelper.fixfunc(new int[]{563, 564, 565, 566, 567, 568, 569, 570, 571, 572});
    }

    static LoadingProgressDialog getDialog(AccountSecurityActivity activity) {
        return activity.mDialog;
    }

    static User getUser(AccountSecurityActivity activity) {
        return activity.mUser;
    }

    /**
     * Returns the same user, so the handler can store it and use it in one step.
     */
    static User setUser(AccountSecurityActivity activity, User user) {
        activity.mUser = user;
        return user;
    }

    static TextView getAuthStatusTextView(AccountSecurityActivity activity) {
        return activity.mAuthStatusTextView;
    }

    static TextView getRealNameTextView(AccountSecurityActivity activity) {
        return activity.mRealNameTextView;
    }

    static TextView getPayPasswordTextView(AccountSecurityActivity activity) {
        return activity.mPayPasswordTextView;
    }

    static TextView getBtnPayPassword(AccountSecurityActivity activity) {
        return activity.mBtnPayPassword;
    }

    //获取数据
    private void getData() {
        mDialog.show();
        // Uses the token settled in onCreate, which always runs before onResume calls this.
        x.http().post(new UserInfoParams(token), new AccountSecurityActivity$1(this));
    }

    //初始化view
    private void initViews() {
        mTitleTextView.setText("安全中心");
    }

    /**
     * 返回
     */
    @Event(R.id.btn_back)
    private void onBack(View view) {
        finish();
    }

    /**
     * 实名认证 (a verified user sees the details there)
     */
    @Event(R.id.btn_security_real_name)
    private void toRealName(View view) {
        // Request code 0 is used for every screen opened here; the result is not read, since
        // onResume loads the data again on return.
        startActivityForResult(new Intent(this, RealNameActivity.class).putExtra(AppConfig.TOKEN, token), 0);
    }

    /**
     * 修改登录密码
     */
    @Event(R.id.btn_security_update_password)
    private void toUpdatePassword(View view) {
        startActivityForResult(new Intent(this, PasswordActivity.class).putExtra(AppConfig.TOKEN, token), 0);
    }


    /**
     * 修改交易密码; with none set yet, it is set with an SMS code
     */
    @Event(R.id.btn_security_update_pay_password)
    private void toUpdatePayPassword(View view) {
        Intent intent = new Intent(this, PayPasswordActivity.class).putExtra(AppConfig.TOKEN, token);
        // True only when a user has been loaded and its pay password is null or empty; before the
        // first reply mUser is null and false is sent.
        intent.putExtra("isForgetPayPassword", mUser != null && TextUtils.isEmpty(mUser.getPayPassword()));
        startActivityForResult(intent, 0);
    }



    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        x.view().inject(this);
        mDialog = new LoadingProgressDialog(this);
        token = getIntent().getStringExtra(AppConfig.TOKEN);
        // An empty string counts as missing just like null; e.g. "" falls back to the stored
        // access token.
        if (TextUtils.isEmpty(token)) {
            token = UserManager.getAccessToken();
        }
        initViews();
    }

    /**
     * Runs each time the screen comes back to the front, not only once like onCreate, so the
     * state is fresh after the screens opened here.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Does no more than the base class; the refresh on return is left to onResume.
        super.onActivityResult(requestCode, resultCode, data);
    }

}
