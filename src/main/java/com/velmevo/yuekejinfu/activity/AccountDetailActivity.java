/*
 * Account screen: it shows the balance, the frozen amount and tabs of account records, and sends
 * the user to recharge or withdraw. onCreate reads the token from the intent and posts a
 * UserAccountParams request with the loading dialog up. The reply handler closes the dialog, fills
 * both amounts and only then sets up the tab pager. The recharge and withdraw buttons first fetch
 * user info through Api.getUserInfo, and the listener classes reach this activity's private fields
 * through the static accessors.
 */
package com.velmevo.yuekejinfu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.ali.fixHelper;
import com.velmevo.core.AppConfig;
import com.velmevo.core.dialog.LoadingProgressDialog;
import com.velmevo.yuekejinfu.R;
import com.velmevo.yuekejinfu.adapter.TabAccountDetailPagerAdapter;
import com.velmevo.yuekejinfu.api.Api;
import com.velmevo.yuekejinfu.params.UserAccountParams;
import com.velmevo.yuekejinfu.params.UserInfoParams;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

//账户信息
@ContentView(R.layout.activity_account_detail)
public class AccountDetailActivity  extends BaseActivity {

    @ViewInject(R.id.txt_account_detail_balance_amount)
    private TextView mBalanceAmountTextView;

    @ViewInject(R.id.txt_account_detail_freeze_amount)
    private TextView mFreezeAmountTextView;

    @ViewInject(R.id.tab_account_detail)
    private TabLayout mAccountDetailTabLayout;

    @ViewInject(R.id.viewpager_account_detail)
    private ViewPager mViewPager;

    @ViewInject(R.id.txt_back_title)
    private TextView mTitleTextView;

    /**
     * Other classes read this only through getToken.
     */
    private String token;

    /**
     * Created in onCreate before the first getData call, which shows it; the account reply handler
     * is what closes it.
     */
    private LoadingProgressDialog mDialog;

    static {
        fixHelper.fixfunc(new int[]{9799, 9800, 9801, 9802, 9803, 9804, 9805, 9806});
    }

    static LoadingProgressDialog getDialog(AccountDetailActivity activity) {
        return activity.mDialog;
    }

    /**
     * Called from the account reply handler, so a new pager adapter is built each time an account
     * reply arrives, also after a return from recharge or withdraw.
     */
    static void initAccountDetail(AccountDetailActivity activity) {
        activity.initAccountDetail();
    }

    static TextView getBalanceAmountTextView(AccountDetailActivity activity) {
        return activity.mBalanceAmountTextView;
    }

    static TextView getFreezeAmountTextView(AccountDetailActivity activity) {
        return activity.mFreezeAmountTextView;
    }

    static String getToken(AccountDetailActivity activity) {
        return activity.token;
    }

    //初始化View
    private void initAccountDetail() {
        // The support fragment manager ties the tab fragments to this activity, and
        // setupWithViewPager then builds the tabs from the adapter's pages.
        mViewPager.setAdapter(new TabAccountDetailPagerAdapter(getSupportFragmentManager()));
        mAccountDetailTabLayout.setupWithViewPager(mViewPager);
    }

    //获取数据
    private void getData(UserAccountParams params) {
        // Shown before the post, so it stays up for the whole request.
        mDialog.show();
        x.http().post(params, new AccountDetailActivity$1(this));
    }

    /**
     * 返回
     */
    @Event(R.id.btn_back)
    private void onBack(View view) {
        finish();
    }

    /**
     * 提现
     *
     */
    @Event(R.id.btn_account_detail_cash)
    private void toWithdraw(View view) {
        Api.getUserInfo(new UserInfoParams(token), new AccountDetailActivity$2(this));
    }

    /**
     * 充值
     *
     */
    @Event(R.id.btn_account_detail_recharge)
    private void toRecharge(View view) {
        Api.getUserInfo(new UserInfoParams(token), new AccountDetailActivity$3(this));
    }



    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        x.view().inject(this);
        mDialog = new LoadingProgressDialog(this);
        // May be null if the starting intent has no token; it is passed on as it is to every
        // request on this screen.
        token = getIntent().getStringExtra(AppConfig.TOKEN);
        mTitleTextView.setText("账户信息");
        getData(new UserAccountParams(token));
    }

    // Back from the recharge or withdraw page: the amounts are asked for again.
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Loads again whatever the request or result code, since recharge and withdraw both start
        // with the same code.
        getData(new UserAccountParams(token));
    }
}
