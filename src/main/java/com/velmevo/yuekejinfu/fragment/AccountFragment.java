/*
 * Runs the account home tab: it shows the user's expected interest, total asset and balance and
 * routes each action button to its screen. Every button except the login button calls isLogin
 * first. With a token, the button opens its screen directly; for settings, security, recommend and
 * repay plan it first fetches data through Api, and the callback opens the screen. Without a
 * token, the button starts the login screen for result. A successful login returns to
 * onActivityResult, which stores the token and requests the summary; onResume also requests it
 * whenever UserManager holds a token. The callbacks reach the private views and dialog through the
 * static accessors.
 */
package com.velmevo.yuekejinfu.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityOptionsCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.velmevo.core.dialog.LoadingProgressDialog;
import com.velmevo.core.model.LoginInfo;
import com.velmevo.core.model.UserAccount;
import com.velmevo.yuekejinfu.Config;
import com.velmevo.yuekejinfu.R;
import com.velmevo.yuekejinfu.activity.LoginActivity;
import com.velmevo.yuekejinfu.api.Api;
import com.velmevo.yuekejinfu.params.AccountHomeParams;
import com.velmevo.yuekejinfu.params.LoginOutParams;
import com.velmevo.yuekejinfu.params.RepayInfoParams;
import com.velmevo.yuekejinfu.params.UserInfoParams;
import com.velmevo.yuekejinfu.utils.AccountActivityUtils;
import com.velmevo.core.UserManager;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 用户主页
 */
@ContentView(R.layout.fragment_main_account)
public class AccountFragment extends LazyFragment {
    /**
     * Set in onViewCreated; it is one of the three flags lazyLoad requires.
     */
    private boolean isPrepared;
    /**
     * Created in onViewCreated and read by isLogin, onActivityResult and UserAccountCallback.
     * isLogin dereferences it, so the action handlers need the view to exist.
     */
    private LoadingProgressDialog mDialog;


    private UserAccount mUserAccount;
    /**
     * The access token sent with user info and repay plan requests, set from the login result or
     * from UserManager.
     */
    private String token;
    private boolean injected;

    @ViewInject(R.id.txt_account_expected_total_amount)
    private TextView mPectedInterestTotalAmountTextView;

    @ViewInject(R.id.txt_account_total_amount)
    private TextView mAccountTotalAmountTextView;

    @ViewInject(R.id.txt_balance_amount)
    private TextView mBalanceAmountTextView;

    @ViewInject(R.id.btn_account_login)
    private Button mLoginButton;

    // 以下静态方法供同包的回调类访问私有成员
    static Button loginButtonOf(AccountFragment fragment) {
        return fragment.mLoginButton;
    }

    static void setUserAccount(AccountFragment fragment, UserAccount userAccount) {
        fragment.mUserAccount = userAccount;
    }

    static TextView balanceAmountTextViewOf(AccountFragment fragment) {
        return fragment.mBalanceAmountTextView;
    }

    static LoadingProgressDialog dialogOf(AccountFragment fragment) {
        return fragment.mDialog;
    }

    static TextView expectedInterestTextViewOf(AccountFragment fragment) {
        return fragment.mPectedInterestTotalAmountTextView;
    }

    static TextView accountTotalAmountTextViewOf(AccountFragment fragment) {
        return fragment.mAccountTotalAmountTextView;
    }


    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.setCanLazyLoad(true);
        return x.view().inject(this, inflater, container);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Work happens only for the request code that startActivityForResult(Class) uses, and only
        // on RESULT_OK; cancelled logins and other codes fall through.
        switch (requestCode) {
            case Config.LOGIN_CODE:
                switch (resultCode) {
                    case Activity.RESULT_OK:
                        // It stays shown until UserAccountCallback cancels it, on success or
                        // error.
                        if (mDialog != null) {
                            if (!mDialog.isShowing()) {
                                mDialog.show();
                            }
                        }
                        // The login screen must return a LoginInfo under "user"; a missing extra
                        // fails on the next line.
                        LoginInfo register = (LoginInfo) data.getSerializableExtra("user");
                        token = register.getToken();
                        AccountHomeParams accountHomeParams = new AccountHomeParams();
                        accountHomeParams.setUserId(register.getUserId());
                        // This request identifies the user by userId, while getUserAccountData
                        // passes the token instead; both are answered by UserAccountCallback.
                        Api.getAccountHomeData(accountHomeParams, new UserAccountCallback(this));

                        break;
                }

        }
    }

    /**
     * Besides checking the token, this always dismisses a showing dialog and refreshes the token
     * field from UserManager.
     */
    private boolean isLogin() {
        boolean isLogin = false;
        if (mDialog.isShowing()) {
            mDialog.dismiss();
        }

        // Any non-null token counts as logged in, whatever its content.
        if (UserManager.getAccessToken() != null) {
            token = UserManager.getAccessToken();
            isLogin = true;
        }
        return isLogin;
    }

    /**
     * Overload used by every action that needs a login. It always requests Config.LOGIN_CODE, so
     * the result reaches onActivityResult.
     */
    private void startActivityForResult(Class clazz) {
        Bundle animation;
        // SDK 16 and up get the slide animations; older versions start with no options bundle.
        if (android.os.Build.VERSION.SDK_INT > 15) {
            animation = ActivityOptionsCompat.makeCustomAnimation(getActivity(),
                    R.anim.slide_in_right,
                    R.anim.slide_in_left).toBundle();
        } else {
            animation = null;
        }
        Intent intent = new Intent(getActivity(), clazz);
        startActivityForResult(intent, Config.LOGIN_CODE, animation);
    }

    /**
     * Goes to the login screen without checking the current token.
     */
    @Event(2131558801)
    private void btnLogin(View view) {
        startActivityForResult(LoginActivity.class);
    }

    /**
     * Sends the logout request; the home screen opens from LoginOutCallback once it succeeds.
     */
    private void loginOut(LoginOutParams params) {
        Api.loginOut(params, new LoginOutCallback(this));
    }

    @Event(2131558796)
    private void toAccountDetail(View view) {
        // The same pattern holds for every action below. A token opens the target and no token
        // opens login for result. A successful login then reloads the summary but does not repeat
        // the tapped action.
        if (isLogin()) {
            AccountActivityUtils.goAccountDetailActivity(getActivity());
        } else {
            startActivityForResult(LoginActivity.class);
        }
    }

    @Event(2131558798)
    private void toAccountSecurity(View view) {
        if (isLogin()) {
            // Security needs the user first; AccountSecurityCallback opens the password screen
            // with it.
            Api.getUserInfo(new UserInfoParams(token), new AccountSecurityCallback(this));
        } else {
            startActivityForResult(LoginActivity.class);
        }
    }

    @Event(2131558795)
    private void toAutoInvest(View view) {
        if (isLogin()) {
            AccountActivityUtils.goAutoInvestActivity(getActivity());
        } else {
            startActivityForResult(LoginActivity.class);
        }
    }

    @Event(2131558797)
    private void toBankCard(View view) {
        if (isLogin()) {
            AccountActivityUtils.goBankCardActivity(getActivity());
        } else {
            startActivityForResult(LoginActivity.class);
        }
    }

    @Event(2131558799)
    private void toGiftMoneyManage(View view) {
        if (isLogin()) {
            AccountActivityUtils.goGiftMoneyManageActivity(getActivity());
        } else {
            startActivityForResult(LoginActivity.class);
        }
    }

    @Event(2131558793)
    private void toInvestment(View view) {
        if (isLogin()) {
            AccountActivityUtils.goUserInvestInfoActivity(getActivity());
        } else {
            startActivityForResult(LoginActivity.class);
        }
    }

    @Event(2131558790)
    private void toRecharge(View view) {
        if (isLogin()) {
            AccountActivityUtils.goRechargeActivity(getActivity());
        } else {
            startActivityForResult(LoginActivity.class);
        }
    }

    @Event(2131558800)
    private void toRecommend(View view) {
        if (isLogin()) {
            // RecommendCallback opens the recommend screen with the fetched user.
            Api.getUserInfo(new UserInfoParams(token), new RecommendCallback(this));
        } else {
            startActivityForResult(LoginActivity.class);
        }
    }

    @Event(2131558794)
    private void toRepayPlan(View view) {
        if (isLogin()) {
            // RepayPlanCallback opens the plan screen only for a successful reply with data.
            Api.getRepayInfo(new RepayInfoParams(token), new RepayPlanCallback(this));
        } else {
            startActivityForResult(LoginActivity.class);
        }
    }

    @Event(2131558786)
    private void toSetting(View view) {
        if (isLogin()) {
            // UserInfoCallback opens the user info screen with the fetched user.
            Api.getUserInfo(new UserInfoParams(token), new UserInfoCallback(this));
        } else {
            startActivityForResult(LoginActivity.class);
        }
    }

    @Event(2131558792)
    private void toWithdraw(View view) {
        if (isLogin()) {
            AccountActivityUtils.goWithdrawActivity(getActivity());
        } else {
            startActivityForResult(LoginActivity.class);
        }
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        injected = true;
        isPrepared = true;
        // The dialog is made here, so the action handlers and callbacks that use it only work once
        // the view exists.
        mDialog = new LoadingProgressDialog(getActivity());

        lazyLoad();


    }

    @Override
    protected void lazyLoad() {
        if (!isPrepared || !isVisible || !injected) {
            return;
        }

    }


    private void getUserAccountData() {
        // Asks for the summary with the stored access token; UserAccountCallback fills the views
        // and hides the login button.
        Api.getAccountHomeData(new AccountHomeParams(UserManager.getAccessToken()), new UserAccountCallback(this));
    }

    private void getData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // The token is read from the session store; it is null when signed out.
        token = UserManager.getAccessToken();

        // When signed out, nothing is requested, and the amounts and login button keep their
        // current state.
        if (UserManager.getAccessToken() != null) {
            token = UserManager.getAccessToken();
            getUserAccountData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so lazyLoad returns early until a new view is created and injected.
        injected = false;
    }

}
