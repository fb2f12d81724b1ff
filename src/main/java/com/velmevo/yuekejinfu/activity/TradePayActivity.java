/*
 * Pays for one investment trade from the account balance, behind an SMS or voice code and the pay
 * password. onCreate injects the views, then initData reads the token and tradeDetailId and starts
 * three posts together: trade detail, balance and user info. Each reply comes to a
 * TradePayActivity$n callback, which reaches private state through the static accessors below. The
 * trade detail reply runs initViews, which stores the detail before asking for gift money, because
 * that request reads it. The pay button is enabled only while flag (a code was requested) and
 * payFlag (the trade is loaded and no payment is in flight) are both true.
 */
package com.velmevo.yuekejinfu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.ali.fixHelper;
import com.velmevo.core.UserManager;
import com.velmevo.core.api.Api;
import com.velmevo.core.api.SmsCodeApi;
import com.velmevo.core.dialog.LoadingProgressDialog;
import com.velmevo.core.http.HttpManager;
import com.velmevo.core.model.GiftMoneyTrade;
import com.velmevo.core.model.SmsCode;
import com.velmevo.core.model.TradeDetail;
import com.velmevo.core.spinner.GiftMoneyMultiSpinner;
import com.velmevo.yuekejinfu.R;
import com.velmevo.yuekejinfu.params.AccountPayParams;
import com.velmevo.yuekejinfu.params.BaseParams;
import com.velmevo.yuekejinfu.params.GiftMoneyParams;
import com.velmevo.yuekejinfu.params.UserAccountParams;
import com.velmevo.yuekejinfu.params.UserInfoParams;

import java.util.List;

import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.activity_trade_pay)
public class TradePayActivity extends BaseActivity{

    @ViewInject(R.id.txt_back_title)
    private TextView mTitleTextView;
    @ViewInject(R.id.txt_trade_pay_actual_amount)
    private TextView mActualAmountTextView;
    @ViewInject(R.id.txt_hidden_gift_money_ids)
    private TextView mGiftMoneyIdsTextView;
    @ViewInject(R.id.txt_trade_pay_invest_amount)
    private TextView mInvestAmountTextView;
    @ViewInject(R.id.txt_trade_pay_phone)
    private TextView mPhoneTextView;
    @ViewInject(R.id.edt_trade_pay_sms_code)
    private EditText mPaySmsCodeEditText;
    @ViewInject(R.id.edt_trade_pay_password)
    private EditText mPayPasswordEditText;
    @ViewInject(R.id.btn_trade_pay_get_sms_code)
    private Button mGetSmsCodeButton;
    @ViewInject(R.id.btn_trade_pay_forget_pay_password)
    private TextView mForgetPayPasswordtTextView;
    @ViewInject(R.id.btn_trade_pay_invest)
    private Button mPayInvestButton;
    @ViewInject(R.id.txt_trade_pay_trade_name)
    private TextView mTradeNameTextView;
    @ViewInject(R.id.txt_trade_pay_account_balance_amount)
    private TextView mBalanceAmountTextView;
    @ViewInject(R.id.mulSpinner_gift_money)
    private GiftMoneyMultiSpinner multiSpinnerGiftMoney;
    /**
     * Access token read in initData and sent with every request this screen makes.
     */
    private String token;
    /**
     * One dialog for the whole screen: shown before the trade detail, pay and code requests, and
     * dismissed by their callbacks.
     */
    private LoadingProgressDialog mDialog;
    /**
     * Null until the trade detail reply reaches initViews; a pay reply that has a result replaces
     * it, and the success screen receives it.
     */
    private TradeDetail mTradeDetaill;
    private List<GiftMoneyTrade> list;
    /**
     * True once a code request starts, false again if sending fails; half of the pay button's
     * condition.
     */
    private boolean flag;
    /**
     * True after the trade detail loads, false while a payment is in flight, true again if that
     * payment fails.
     */
    private boolean payFlag;
    /**
     * From the tradeDetailId extra, 0 when absent; sent with both the detail query and the
     * payment.
     */
    private long tradeDetailId;

    // 方法 id 交给 fixHelper 登记（方法体已是普通 Java）
    static {
        // Runs once when the class loads, before any method below is called.
        fixHelper.fixfunc(new int[]{799, 800, 801, 802, 803, 804, 805, 806, 807, 808, 809, 810, 811, 812, 813, 814, 815,
                816});
    }

    /**
     * These static accessors give the TradePayActivity$n callback classes access to private fields
     * and methods.
     */
    static LoadingProgressDialog getDialog(TradePayActivity activity) {
        return activity.mDialog;
    }

    static void initViews(TradePayActivity activity, TradeDetail tradeDetail) {
        activity.initViews(tradeDetail);
    }

    static List<GiftMoneyTrade> setList(TradePayActivity activity, List<GiftMoneyTrade> value) {
        activity.list = value;
        return value;
    }

    static GiftMoneyMultiSpinner getMultiSpinnerGiftMoney(TradePayActivity activity) {
        return activity.multiSpinnerGiftMoney;
    }

    static TradeDetail getTradeDetaill(TradePayActivity activity) {
        return activity.mTradeDetaill;
    }

    static TradeDetail setTradeDetaill(TradePayActivity activity, TradeDetail value) {
        activity.mTradeDetaill = value;
        return value;
    }

    static TextView getGiftMoneyIdsTextView(TradePayActivity activity) {
        return activity.mGiftMoneyIdsTextView;
    }

    static TextView getActualAmountTextView(TradePayActivity activity) {
        return activity.mActualAmountTextView;
    }

    static TextView getBalanceAmountTextView(TradePayActivity activity) {
        return activity.mBalanceAmountTextView;
    }

    static TextView getPhoneTextView(TradePayActivity activity) {
        return activity.mPhoneTextView;
    }

    static String getToken(TradePayActivity activity) {
        return activity.token;
    }

    static Button getSmsCodeButton(TradePayActivity activity) {
        return activity.mGetSmsCodeButton;
    }

    static void setFlag(TradePayActivity activity, boolean flag) {
        activity.setFlag(flag);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be injected before initData, which reads the pay button and shows the dialog.
        x.view().inject(this);
        mDialog = new LoadingProgressDialog(this);
        initData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // requestCode and resultCode are not checked, so any returning result, a cancel included,
        // reloads the balance and the phone.
        super.onActivityResult(requestCode, resultCode, data);
        // back from resetting the pay password
        getUserAccount();
        getUser_2();
    }

    private void initData() {
        token = UserManager.getAccessToken();
        tradeDetailId = getIntent().getLongExtra("tradeDetailId", 0);
        // Both flags are still false here, so the pay button starts disabled.
        initPayButton();
        // TradePayActivity$1 ends this show on success or error; the balance and user requests
        // below never touch the dialog.
        mDialog.show();
        getTradeDetail(tradeDetailId);
        getUserAccount();
        getUser_2();
    }


    /**
     * 获取用户余额
     */
    private void getUserAccount() {
        x.http().post(new UserAccountParams(token), new TradePayActivity$3(this));
    }

    /**获取用户信息
     *
     */
    private void getUser_2() {
        x.http().post(new UserInfoParams(token), new TradePayActivity$4(this));
    }

    /**
     * 获取交易详情
     */

    private void getTradeDetail(long tradeDetailId) {
        // The detail query is built by hand from the host and path, with token and tradeDetailId
        // as body parameters.
        RequestParams params = new BaseParams(HttpManager.HOST + Api.QUERY_TRADE_DETAIL);
        params.addBodyParameter("token", token);
        params.addBodyParameter("tradeDetailId", String.valueOf(tradeDetailId));
        x.http().post(params, new TradePayActivity$1(this));
    }

    /**
     * 初始化支付按钮
     */
    private void initPayButton() {
        // For example, a loaded trade (payFlag true) with no code asked for yet (flag false)
        // leaves the button disabled.
        mPayInvestButton.setEnabled(flag && payFlag);
    }

    /**
     * 获取体验金列表
     */
    private void getGiftMoney() {
        GiftMoneyParams params = new GiftMoneyParams();
        params.setToken(token);
        // mTradeDetaill must already be set; only initViews calls this, and only after storing it.
        params.setTradeId(String.valueOf(mTradeDetaill.getTradeId()));
        params.setUseAmountCondition(mTradeDetaill.getAmount());
        params.setPageNo(1);
        params.setPageNum(100);
        x.http().post(params, new TradePayActivity$2(this));
    }

    /**
     * 加载视图
     * @param tradeDetail
     */
    private void initViews(TradeDetail tradeDetail) {
        mTradeDetaill = tradeDetail;
        mTitleTextView.setText("投资支付");
        mTradeNameTextView.setText(tradeDetail.getTradeName());
        mInvestAmountTextView.setText(tradeDetail.getAmountFormat() + "元");
        // The actual amount starts as the full investment; TradePayActivity$2 recomputes it when
        // gift money is chosen.
        mActualAmountTextView.setText(tradeDetail.getAmountFormat() + "元");
        // This is only half the condition: paying still waits for a code request.
        setPayFlag(true);
        getGiftMoney();
    }



    /**
     * 账户支付
     */
    @Event(R.id.btn_trade_pay_invest)
    private void accountPay (View view) {
        if (mPaySmsCodeEditText.getText().length() == 0) {
            Toast.makeText(this, "验证码不能为空", Toast.LENGTH_SHORT).show();
        } else if (mPayPasswordEditText.getText().length() == 0) {
            Toast.makeText(this, "支付密码不能为空", Toast.LENGTH_SHORT).show();
        } else {
            AccountPayParams params = new AccountPayParams();
            params.setToken(token);
            params.setTradeDetailId(tradeDetailId);
            params.setSmsCode(mPaySmsCodeEditText.getText().toString());
            params.setPayPassword(mPayPasswordEditText.getText().toString());
            // Sends whatever ids TradePayActivity$2 last wrote into the hidden view.
            params.setGiftMoneyTradeIds(mGiftMoneyIdsTextView.getText().toString());
            // Disables the button before posting so a second tap cannot send the payment twice;
            // TradePayActivity$5.onError enables it again.
            setPayFlag(false);
            mDialog.show();
            x.http().post(params, new TradePayActivity$5(this));
        }
    }

    /**
     * Click handler for the SMS button; the getSmsCode(String) overload takes the SMS type.
     */
    @Event(R.id.btn_trade_pay_get_sms_code)
    private void getSmsCode(View view) {
        getSmsCode(SmsCode.MUDTYPE_SMS);
    }
    /**
     * 获取短信验证
     */

    private void getSmsCode(String smsType) {
        mDialog.show();
        // The phone number comes from the cached user profile, not from this screen.
        SmsCodeApi.sendSmsCode(this, UserManager.getUserProfile().getMobile(), "", smsType,
                new TradePayActivity$6(this, smsType));
        // Set as soon as the request starts, not when the reply comes, so the pay button can be
        // enabled before the code arrives; TradePayActivity$6$2 clears it on failure.
        setFlag(true);
    }


    @Event(R.id.btn_trade_pay_forget_pay_password)
    private void toForgetPayPassword (View view) {
        Intent intent = new Intent(this, PayPasswordActivity.class);
        intent.putExtra("isForgetPayPassword", true);
        // Request code 1; onActivityResult reloads the balance and the phone when the password
        // screen returns.
        startActivityForResult(intent, 1);
    }

    @Event(R.id.btn_trade_pay_speak_code)
    private void speakCode(View view) {
        getSmsCode(SmsCode.MUDTYPE_VOICE);
    }


    @Event(R.id.btn_back)
    private void onBack(View view) {
        finish();
    }

    /**
     * Public because TradePayActivity$5 calls it directly; both setters recompute the button.
     */
    public void setPayFlag(boolean payFlag) {
        this.payFlag = payFlag;
        initPayButton();
    }

    private void setFlag(boolean flag) {
        this.flag = flag;
        initPayButton();
    }
}
