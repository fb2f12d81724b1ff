package com.velmevo.yuekejinfu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.ali.fixHelper;
import com.velmevo.core.dialog.LoadingProgressDialog;
import com.velmevo.core.model.GiftMoneyTrade;
import com.velmevo.core.model.TradeDetail;
import com.velmevo.core.spinner.GiftMoneyMultiSpinner;
import com.velmevo.yuekejinfu.R;

import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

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
    private String token;
    private LoadingProgressDialog mDialog;
    private TradeDetail mTradeDetaill;
    private List<GiftMoneyTrade> list;
    private boolean flag;
    private boolean payFlag;
    /**
     * Kept apart from the getTradeDetail parameter of the same name, which shadows this field
     * inside that method.
     */
    private long tradeDetailId;

    // 方法由热修复的原生库实现
    static {
        // Runs once when the class loads, so it comes before any call to the native methods below,
        // none of which has a Java body.
        fixHelper.fixfunc(new int[]{799, 800, 801, 802, 803, 804, 805, 806, 807, 808, 809, 810, 811, 812, 813, 814, 815,
                816});
    }

    @Override
    protected native void onCreate(@Nullable Bundle savedInstanceState);

    @Override
    protected native void onActivityResult(int requestCode, int resultCode, Intent data);

    private native void initData();


    /**
     * 获取用户余额
     */
    private native void getUserAccount();

    /**获取用户信息
     *
     */
    private native void getUser_2();

    /**
     * 获取交易详情
     */

    private native void getTradeDetail(long tradeDetailId);

    /**
     * 初始化支付按钮
     */
    private native void initPayButton();

    /**
     * 获取体验金列表
     */
    private native void getGiftMoney();

    /**
     * 加载视图
     * @param tradeDetail
     */
    private native void initViews(TradeDetail tradeDetail);



    /**
     * 账户支付
     */
    @Event(R.id.btn_trade_pay_invest)
    private native void accountPay (View view);

    /**
     * Click handler for the SMS button. It is a separate native method from the getSmsCode(String)
     * overload, which takes the SMS type.
     */
    @Event(R.id.btn_trade_pay_get_sms_code)
    private native void getSmsCode(View view);
    /**
     * 获取短信验证
     */

    private native void getSmsCode(String smsType);


    @Event(R.id.btn_trade_pay_forget_pay_password)
    private native void toForgetPayPassword (View view);

    @Event(R.id.btn_trade_pay_speak_code)
    private native void speakCode(View view);


    @Event(R.id.btn_back)
    private native void onBack(View view);

    /**
     * Public, unlike setFlag, so code outside this activity can change payFlag.
     */
    public native void setPayFlag(boolean payFlag);

    private native void setFlag(boolean flag);
}
