package com.velmevo.yuekejinfu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.ali.fixHelper;
import com.velmevo.core.dialog.LoadingProgressDialog;
import com.velmevo.core.model.Trade;
import com.velmevo.core.utils.progressbar.HorizontalProgressBarWithNumber;
import com.velmevo.core.utils.ui.MarqueeTextView;
import com.velmevo.yuekejinfu.R;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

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

    private String token; //令牌
    private Trade mTrade; //标的详情
    private long tradeId;
    private LoadingProgressDialog mDialog;

    // method bodies are supplied natively by the hot-fix library
    static {
        // Class initialisation guarantees this block runs before any method of the class, native
        // or accessor, can be invoked.
        fixHelper.fixfunc(new int[]{10274, 10275, 10276, 10277, 10278, 10279, 10280, 10281, 10282, 10283, 10284, 10285,
                10286, 10287, 10288, 10289, 10290, 10291, 10292});
    }

    // accessors looked up by name from the native code
    static void access$000(ProductActivity activity, long id, boolean isRefresh) {
        // Passes id and isRefresh through unchanged. Renaming or reordering the parameters breaks
        // the name-based lookup.
        activity.getData(id, isRefresh);
    }

    static String access$100(ProductActivity activity) {
        return activity.token;
    }

    static TextView access$1000(ProductActivity activity) {
        return activity.mTradeTotalAmountTextView;
    }

    /**
     * Setter form that returns the value it stored, so a caller can use it in an expression.
     * access$100 is the matching read of token.
     */
    static String access$102(ProductActivity activity, String value) {
        activity.token = value;
        return value;
    }

    static TextView access$1100(ProductActivity activity) {
        return activity.mTradeMinInvestAmountTextView;
    }

    static TextView access$1200(ProductActivity activity) {
        return activity.mTradeMaxInvestAmountTextView;
    }

    static TextView access$1300(ProductActivity activity) {
        return activity.mTradeStepAmountTextView;
    }

    static EditText access$1400(ProductActivity activity) {
        return activity.mInvestAmountEditText;
    }

    static TextView access$1500(ProductActivity activity) {
        return activity.mTradePlanBreathWayTextView;
    }

    static Button access$1600(ProductActivity activity) {
        return activity.mInvestButton;
    }

    static TextView access$1700(ProductActivity activity) {
        return activity.mTradeEarningsTextView;
    }

    /**
     * A refresh indicator started by a pull stays visible until setRefreshing(false) is called on
     * this layout.
     */
    static SwipeRefreshLayout access$1800(ProductActivity activity) {
        return activity.mSwipeRefreshLayout;
    }

    static TextView access$1900(ProductActivity activity) {
        return activity.mAccountAmountTextView;
    }

    static void access$200(ProductActivity activity) {
        activity.getUserAccount();
    }

    static void access$2000(ProductActivity activity) {
        activity.initInvestButton();
    }

    static LoadingProgressDialog access$300(ProductActivity activity) {
        return activity.mDialog;
    }

    static Trade access$400(ProductActivity activity) {
        return activity.mTrade;
    }

    /**
     * Same setter pattern for mTrade, paired with the read in access$400.
     */
    static Trade access$402(ProductActivity activity, Trade value) {
        activity.mTrade = value;
        return value;
    }

    static MarqueeTextView access$500(ProductActivity activity) {
        return activity.mTitleTextView;
    }

    static HorizontalProgressBarWithNumber access$600(ProductActivity activity) {
        return activity.mTradeProgressBar;
    }

    static TextView access$700(ProductActivity activity) {
        return activity.mTradeRateTextView;
    }

    static TextView access$800(ProductActivity activity) {
        return activity.mTradeTimeLimitTextView;
    }

    static TextView access$900(ProductActivity activity) {
        return activity.mTradeRemainingTextView;
    }

    @Override
    protected native void onCreate(@Nullable Bundle savedInstanceState);

    /**
     * 初始化各控件
     */
    private native void initViews();

    private native void setFlag(boolean mFlag);

    /**
     * 初始化投资按钮
     */
    private native void initInvestButton();

    /**
     * The id is the amount input itself, so this fires on a click on that field, not on text
     * entry.
     */
    @Event(R.id.edt_trade_invest_amount_hint)
    private native void investment(View view);

    /**
     * 去充值
     *
     * @param view
     */
    @Event(R.id.btn_trade_to_recharge)
    private native void toRecharge(View view);

    /**
     * 返回
     *
     * @param view
     */
    @Event(R.id.img_marquee_back_title)
    private native void onBack(View view);

    /**
     * 分享
     *
     * @param view
     */
    @Event(R.id.img_marquee_product_info)
    private native void showShare(View view);

    /**
     * 基本信息
     *
     * @param view
     */
    @Event(R.id.txt_product_info)
    private native void productInfo(View view);

    /**
     * 风控信息
     *
     * @param view
     */
    @Event(R.id.txt_risk_info)
    private native void riskInfo(View view);

    /**
     * 合同协议
     *
     * @param view
     */
    @Event(R.id.cb_product_contract)
    private native void toContract(View view);

    /**
     * 时间期限
     *
     * @param view
     */
    @Event(R.id.txt_trade_time_limit)
    private native void tradeTimeLimit(View view);

    /**
     * 投资
     *
     * @param view
     */
    @Event(R.id.btn_trade_invest)
    private native void invest(View view);

    //获取本人账户内的余额
    private native void getUserAccount();

    /**
     * access$000 is the only accessor that reaches this method.
     */
    private native void getData(long id, boolean isRefresh);

    /**
     * 获取标的详情
     */
    private native void getTrade(long id);

    /**
     * requestCode here matches the one given when the returning activity was started.
     */
    @Override
    protected native void onActivityResult(int requestCode, int resultCode, Intent data);

    /**
     * Private overload taking a String target. It does not override Activity.startActivity, whose
     * parameters are Intents.
     */
    private native void startActivity(String target, int requestCode);
}
