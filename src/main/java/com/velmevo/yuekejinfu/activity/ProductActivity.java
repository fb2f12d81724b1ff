/*
 * Shows one investment product and invests a typed amount after local checks. onCreate takes the
 * trade passed in the intent. getData then requests its full details and, when signed in, the
 * account balance; ProductActivity$2 and $3 fill the page, reaching the private fields through the
 * static accessors here. initInvestButton sets the invest button's label and state, and each
 * callback calls it again after changing the token, trade or balance. Investing takes two requests
 * in a row: a session check (ProductActivity$5), then the investment itself (ProductActivity$4).
 * The dialog stays shown and the button disabled until a reply undoes them.
 */
package com.velmevo.yuekejinfu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.ali.fixHelper;
import com.velmevo.core.AppConfig;
import com.velmevo.core.UserManager;
import com.velmevo.core.api.TradeApi;
import com.velmevo.core.dialog.LoadingProgressDialog;
import com.velmevo.core.model.Trade;
import com.velmevo.core.utils.progressbar.HorizontalProgressBarWithNumber;
import com.velmevo.core.utils.ui.MarqueeTextView;
import com.velmevo.yuekejinfu.Config;
import com.velmevo.yuekejinfu.R;
import com.velmevo.yuekejinfu.fragment.InvestmentListFragment;
import com.velmevo.yuekejinfu.fragment.ProductFragment;
import com.velmevo.yuekejinfu.fragment.RiskInfoFragment;
import com.velmevo.yuekejinfu.params.UserAccountParams;
import com.velmevo.yuekejinfu.params.UserInfoParams;

import java.math.BigDecimal;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.activity_product)
public class ProductActivity extends BaseActivity {
    @ViewInject(R.id.txt_marquee_back_title)
    private MarqueeTextView mTitleTextView;

    @ViewInject(R.id.swipe_refresh_product)
    private SwipeRefreshLayout mSwipeRefreshLayout;

    //利率和进度
    @ViewInject(R.id.txt_trade_rate)
    private TextView mTradeRateTextView;
    @ViewInject(R.id.progress_trade_bar)
    private HorizontalProgressBarWithNumber mTradeProgressBar;

    //预期收益、时间期限、剩余金额
    @ViewInject(R.id.txt_trade_earnings)
    private TextView mTradeEarningsTextView;
    @ViewInject(R.id.txt_trade_time_limit)
    private TextView mTradeTimeLimitTextView;
    /**
     * Set only by the contract checkbox handler and false on every new screen. invest refuses
     * while it is false.
     */
    private boolean flag;
    @ViewInject(R.id.txt_trade_remaining_amount)
    private TextView mTradeRemainingTextView;

    //投资总额、起点金额、每次递增、最高投资
    @ViewInject(R.id.txt_trade_total_amount)
    private TextView mTradeTotalAmountTextView;
    @ViewInject(R.id.txt_min_invest_amount)
    private TextView mTradeMinInvestAmountTextView;
    @ViewInject(R.id.txt_trade_step_amount)
    private TextView mTradeStepAmountTextView;
    @ViewInject(R.id.txt_max_invest_amount)
    private TextView mTradeMaxInvestAmountTextView;

    //计划赎回方式
    @ViewInject(R.id.txt_plan_breath_way)
    private TextView mTradePlanBreathWayTextView;

    //账户余额
    @ViewInject(R.id.txt_account_amount)
    private TextView mAccountAmountTextView;

    //输入的投资金额
    @ViewInject(R.id.edt_trade_invest_amount_hint)
    private EditText mInvestAmountEditText;

    //按钮
    @ViewInject(R.id.btn_trade_invest)
    private Button mInvestButton;

    /**
     * Null means signed out. It is set from UserManager in onCreate and after login, and cleared
     * by ProductActivity$5 when the session check fails.
     */
    private String token; //令牌
    /**
     * Starts as the intent's trade and is replaced by each successful detail reply. initViews,
     * showFragment, sharing and invest all read it, so it must be set before initViews runs.
     */
    private Trade mTrade; //标的详情
    /**
     * Taken once from the intent trade and used for the reload after login and for the contract
     * link.
     */
    private long tradeId;
    /**
     * One dialog shared by the first load and invest, closed by the callbacks.
     */
    private LoadingProgressDialog mDialog;
    /**
     * Stays null until an account reply arrives, and invest treats null as too little balance.
     */
    private String mBalanceAmount; //账户余额, from the account reply

    static {
        // Class initialisation guarantees this block runs before any method of the class can be
        // invoked.
        fixHelper.fixfunc(new int[]{10274, 10275, 10276, 10277, 10278, 10279, 10280, 10281, 10282, 10283, 10284, 10285,
                10286, 10287, 10288, 10289, 10290, 10291, 10292});
    }

    /**
     * Static bridges like this give the callback classes access to private members; each one only
     * forwards to or reads the instance.
     */
    static void getData(ProductActivity activity, long id, boolean isRefresh) {
        activity.getData(id, isRefresh);
    }

    static String getToken(ProductActivity activity) {
        return activity.token;
    }

    static TextView getTradeTotalAmountTextView(ProductActivity activity) {
        return activity.mTradeTotalAmountTextView;
    }

    /**
     * Setter form that returns the value it stored, so a caller can use it in an expression.
     * getToken is the matching read of token.
     */
    static String setToken(ProductActivity activity, String value) {
        activity.token = value;
        return value;
    }

    static TextView getTradeMinInvestAmountTextView(ProductActivity activity) {
        return activity.mTradeMinInvestAmountTextView;
    }

    static TextView getTradeMaxInvestAmountTextView(ProductActivity activity) {
        return activity.mTradeMaxInvestAmountTextView;
    }

    static TextView getTradeStepAmountTextView(ProductActivity activity) {
        return activity.mTradeStepAmountTextView;
    }

    static EditText getInvestAmountEditText(ProductActivity activity) {
        return activity.mInvestAmountEditText;
    }

    static TextView getTradePlanBreathWayTextView(ProductActivity activity) {
        return activity.mTradePlanBreathWayTextView;
    }

    static Button getInvestButton(ProductActivity activity) {
        return activity.mInvestButton;
    }

    static TextView getTradeEarningsTextView(ProductActivity activity) {
        return activity.mTradeEarningsTextView;
    }

    static SwipeRefreshLayout getSwipeRefreshLayout(ProductActivity activity) {
        return activity.mSwipeRefreshLayout;
    }

    static TextView getAccountAmountTextView(ProductActivity activity) {
        return activity.mAccountAmountTextView;
    }

    static void getUserAccount(ProductActivity activity) {
        activity.getUserAccount();
    }

    static void initInvestButton(ProductActivity activity) {
        activity.initInvestButton();
    }

    /**
     * Called by ProductActivity$3 with the raw, unformatted balance string.
     */
    static String setBalanceAmount(ProductActivity activity, String value) {
        activity.mBalanceAmount = value;
        return value;
    }

    static LoadingProgressDialog getDialog(ProductActivity activity) {
        return activity.mDialog;
    }

    static Trade getTrade(ProductActivity activity) {
        return activity.mTrade;
    }

    /**
     * Same setter pattern for mTrade, paired with the read in getTrade.
     */
    static Trade setTrade(ProductActivity activity, Trade value) {
        activity.mTrade = value;
        return value;
    }

    static MarqueeTextView getTitleTextView(ProductActivity activity) {
        return activity.mTitleTextView;
    }

    static HorizontalProgressBarWithNumber getTradeProgressBar(ProductActivity activity) {
        return activity.mTradeProgressBar;
    }

    static TextView getTradeRateTextView(ProductActivity activity) {
        return activity.mTradeRateTextView;
    }

    static TextView getTradeTimeLimitTextView(ProductActivity activity) {
        return activity.mTradeTimeLimitTextView;
    }

    static TextView getTradeRemainingTextView(ProductActivity activity) {
        return activity.mTradeRemainingTextView;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to come before anything touches the @ViewInject fields or relies on the
        // @Event handlers.
        x.view().inject(this);
        // Created before getData, which shows it on the first load.
        mDialog = new LoadingProgressDialog(this);
        // The product tapped on the home or invest tab; its full details are loaded by id.
        mTrade = getIntent().getParcelableExtra("trade");
        tradeId = mTrade.getTradeId();
        // May be null, which decides whether the balance is fetched and how the invest button
        // reads.
        token = UserManager.getAccessToken();
        initViews();
        // false makes the first load show the loading dialog.
        getData(tradeId, false);
    }

    /**
     * 初始化各控件
     */
    private void initViews() {
        mSwipeRefreshLayout.setOnRefreshListener(new ProductActivity$1(this));
        mSwipeRefreshLayout.setColorSchemeResources(R.color.refresh_color);
        // Shows the intent trade's name at once; ProductActivity$2 sets it again from the full
        // details.
        mTitleTextView.setText(mTrade.getTradeName());
    }

    // flag: the contract checkbox is ticked (协议已同意)
    private void setFlag(boolean mFlag) {
        flag = mFlag;
    }

    /**
     * 初始化投资按钮
     */
    private void initInvestButton() {
        // Signed out the button leads to login; signed in only a product on sale (status 1) can be
        // invested in, one not yet open (0) or sold out (any other) cannot.
        if (token == null) {
            mInvestButton.setText("登录后投资");
            mInvestButton.setEnabled(true);
        } else if ("1".equals(mTrade.getTradeStatus())) {
            mInvestButton.setText(R.string.immediately_invest);
            mInvestButton.setEnabled(true);
        } else if ("0".equals(mTrade.getTradeStatus())) {
            mInvestButton.setText(R.string.prepare_bidding);
            mInvestButton.setEnabled(false);
        } else {
            mInvestButton.setText("已满标");
            mInvestButton.setEnabled(false);
        }
    }

    @Event(R.id.edt_trade_invest_amount_hint)
    private void investment(View view) {
        // Tapping the amount box while signed out opens login; when signed in, the tap does
        // nothing here.
        if (token == null) {
            startActivity(LoginActivity.class.getName(), Config.LOGIN_CODE);
        }
    }

    /**
     * 去充值
     *
     * @param view
     */
    @Event(R.id.btn_trade_to_recharge)
    private void toRecharge(View view) {
        if (token == null) {
            startActivity(LoginActivity.class.getName(), Config.LOGIN_CODE);
        } else {
            // The request code AppConfig.RESULT_CODE_REFRESH makes onActivityResult reload the
            // balance when recharge returns.
            startActivity(RechargeActivity.class.getName(), AppConfig.RESULT_CODE_REFRESH);
        }
    }

    /**
     * 返回
     *
     * @param view
     */
    @Event(R.id.img_marquee_back_title)
    private void onBack(View view) {
        finish();
    }

    /**
     * 分享
     *
     * @param view
     */
    @Event(R.id.img_marquee_product_info)
    private void showShare(View view) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, mTrade.getTradeName());
        // The rate is taken from the text the rate view holds at that moment, for example 8.50
        // once details have loaded.
        intent.putExtra(Intent.EXTRA_TEXT, mTrade.getTradeName() + " 预期年化" + mTradeRateTextView.getText() + "% "
                + AppConfig.APP_URL_WAP);
        startActivity(Intent.createChooser(intent, "分享"));
    }

    /**
     * 基本信息
     *
     * @param view
     */
    @Event(R.id.txt_product_info)
    private void productInfo(View view) {
        showFragment(new ProductFragment());
    }

    /**
     * 风控信息
     *
     * @param view
     */
    @Event(R.id.txt_risk_info)
    private void riskInfo(View view) {
        showFragment(new RiskInfoFragment());
    }

    // Shows the fragment over the page with the product as its "trade" argument; back pops it.
    private void showFragment(Fragment fragment) {
        Bundle args = new Bundle();
        args.putParcelable("trade", mTrade);
        fragment.setArguments(args);
        // Each tap adds another fragment on top of the page instead of replacing one.
        getSupportFragmentManager().beginTransaction().add(R.id.product_fragment_container, fragment)
                .addToBackStack(null).commit();
    }

    /**
     * 合同协议
     *
     * @param view
     */
    @Event(R.id.cb_product_contract)
    private void toContract(View view) {
        // The tick state is stored first; the contract PDF then opens on every tap, ticked or not.
        setFlag(((CheckBox) view).isChecked());
        Intent intent = new Intent(this, PdfActivity.class);
        intent.putExtra("url", AppConfig.TRADE_CONTRACT + tradeId);
        startActivity(intent);
    }

    /**
     * 时间期限
     *
     * @param view
     */
    @Event(R.id.txt_trade_time_limit)
    private void tradeTimeLimit(View view) {
        // The investments made in this product (AppConfig.PRODUCT_INVESTMENT).
        showFragment(new InvestmentListFragment());
    }

    /**
     * 投资
     *
     * @param view
     */
    @Event(R.id.btn_trade_invest)
    private void invest(View view) {
        // Signed out, the button only leads to login, matching its 登录后投资 label.
        if (token == null) {
            startActivity(LoginActivity.class.getName(), Config.LOGIN_CODE);
            return;
        }
        String text = mInvestAmountEditText.getText().toString().trim();
        if (text.isEmpty()) {
            showToast("请输入投资金额");
            return;
        }
        // BigDecimal keeps the checks exact. compareTo ignores scale, so 100.00 matches a minimum
        // of 100.
        BigDecimal amount = new BigDecimal(text);
        // The limits come from the trade's raw amount strings, not from the formatted text shown
        // on screen.
        BigDecimal min = new BigDecimal(mTrade.getMinFollowAmount());
        BigDecimal max = new BigDecimal(mTrade.getMaxFollowAmount());
        BigDecimal step = new BigDecimal(mTrade.getStepAmount());
        BigDecimal remaining = new BigDecimal(mTrade.getRemainingAmount());
        // The checks stop at the first failure, in this order: minimum, maximum, step, remaining,
        // balance, contract. For example, with minimum 100, maximum 5000, step 100, remaining 2000
        // and balance 1500, an amount of 1600 passes the first four and fails on balance.
        if (amount.compareTo(min) < 0) {
            showToast("投资金额不能低于" + mTrade.getMinFollowAmountFormat() + "元");
        } else if (max.signum() > 0 && amount.compareTo(max) > 0) {
            showToast("投资金额不能高于" + mTrade.getMaxFollowAmountFormat() + "元");
        } else if (step.signum() > 0 && amount.subtract(min).remainder(step).signum() != 0) {
            // e.g. start 100, step 100: 250 is refused, 300 is taken
            showToast("投资金额须按" + mTrade.getStepAmountFormat() + "元递增");
        } else if (amount.compareTo(remaining) > 0) {
            showToast("投资金额超过剩余可投金额" + mTrade.getRemainingAmountFormat() + "元");
        } else if (mBalanceAmount == null || amount.compareTo(new BigDecimal(mBalanceAmount)) > 0) {
            showToast("账户余额不足，请先充值");
        } else if (!flag) {
            showToast("请先阅读并同意投资协议");
        } else {
            // The session is checked first (ProductActivity$5), which then sends the investment.
            mDialog.show();
            mInvestButton.setEnabled(false);
            x.http().post(new UserInfoParams(token), new ProductActivity$5(this));
        }
    }

    private void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    //获取本人账户内的余额
    private void getUserAccount() {
        // Needs a non-null token; getData and onActivityResult check it before calling.
        x.http().post(new UserAccountParams(token), new ProductActivity$3(this));
    }

    private void getData(long id, boolean isRefresh) {
        // A pull shows its own spinner; the first load shows the dialog.
        if (!isRefresh) {
            mDialog.show();
        }
        // The detail and balance requests go out together and may reply in either order, since
        // each callback calls initInvestButton on its own.
        getTrade(id);
        if (token != null) {
            getUserAccount();
        }
    }

    /**
     * 获取标的详情
     */
    private void getTrade(long id) {
        // ProductActivity$2 handles the reply.
        TradeApi.getTrade(id, new ProductActivity$2(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == Config.LOGIN_CODE && resultCode == RESULT_OK) {
            // Signed in now: reload the product and the balance with the new session.
            token = UserManager.getAccessToken();
            // Reloads as a refresh, so no loading dialog opens.
            getData(tradeId, true);
        } else if (requestCode == AppConfig.RESULT_CODE_REFRESH && token != null) {
            getUserAccount();
        }
    }

    /**
     * Starts the screen whose class is named by target for a result (login, recharge).
     */
    private void startActivity(String target, int requestCode) {
        Intent intent = new Intent();
        // The class name resolves inside this app's package through the activity's context.
        intent.setClassName(this, target);
        startActivityForResult(intent, requestCode);
    }
}
