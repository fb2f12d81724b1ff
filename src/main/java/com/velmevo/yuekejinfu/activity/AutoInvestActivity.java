package com.velmevo.yuekejinfu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.ali.fixHelper;
import com.mixiaoxiao.smoothcompoundbutton.SmoothSwitch;
import com.velmevo.core.dialog.LoadingProgressDialog;
import com.velmevo.yuekejinfu.R;

import org.feezu.liuli.timeselector.TimeSelector;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

//自动投标
@ContentView(R.layout.activity_auto_invest)
public class AutoInvestActivity extends BaseActivity{

    @ViewInject(R.id.spinner_auto_invest_rate_range)
    private Spinner mRateRangeSpinner;

    @ViewInject(R.id.edt_auto_invest_min_amount)
    private EditText mMinAmountEditText;

    @ViewInject(R.id.edt_auto_invest_max_amount)
    private EditText mMaxAmountEditText;

    @ViewInject(R.id.spinner_auto_invest_start_month)
    private Spinner mStartMonthSpinner;

    @ViewInject(R.id.spinner_auto_invest_end_month)
    private Spinner mEndMonthSpinner;

    @ViewInject(R.id.txt_back_title)
    private TextView mTitleTextView;

    @ViewInject(R.id.radio_group_auto_invest_rate_range)
    private RadioGroup mRateRadioGroup;


    @ViewInject(R.id.radio_button_auto_invest_rate_range_start)
    private RadioButton mRateRangeStartRadioButton;


    @ViewInject(R.id.radio_button_auto_invest_rate_range_end)
    private RadioButton mRateRangeEndRadioButton;


    @ViewInject(R.id.radio_group_auto_invest_time)
    private RadioGroup mTimeLineRadioGroup;

    @ViewInject(R.id.radio_button_auto_invest_time_1)
    private RadioButton mTime1RadioButton;

    @ViewInject(R.id.radio_button_auto_invest_time_2)
    private RadioButton mTime2RadioButton;

    @ViewInject(R.id.edt_auto_invest_time_start)
    private EditText mTimeStartEditText;

    @ViewInject(R.id.edt_auto_invest_time_end)
    private EditText mTimeEndEditText;

    @ViewInject(R.id.radio_group_auto_invest_deadline)
    private RadioGroup mDeadlLineRadioGroup;

    @ViewInject(R.id.radio_button_auto_invest_deadline_start)
    private RadioButton mDeadlineStartRadioButton;

    @ViewInject(R.id.radio_button_auto_invest_deadline_end)
    private RadioButton mDeadlineEndRadioButton;

    @ViewInject(R.id.lineal_auto_invest_deadline)
    private LinearLayout mDeadLineLineal;


    @ViewInject(R.id.lineal_auto_invest_valid_time)
    private LinearLayout mValidTimeLineLineal;

    /**
     * The field name says Keep and the view id says reserved_amount; both refer to this one input.
     */
    @ViewInject(R.id.edt_auto_invest_reserved_amount)
    private EditText  mKeepAmountEditText;


    @ViewInject(R.id.switch_auto_invest)
    private SmoothSwitch mSmoothSwitch;

    @ViewInject(R.id.txt_auto_invest_account_amount)
    private TextView  mAccountAmountTextView;

    private TimeSelector timeSelector;

    private String token;

    /**
     * Held as a String, not a boolean. Other classes write it only through access$1002.
     */
    private String isAutoInvest;

    private LoadingProgressDialog mDialog;

    // 方法实现由热修复模块提供
    static {
        fixHelper.fixfunc(new int[]{9925, 9926, 9927, 9928, 9929, 9930, 9931, 9932, 9933, 9934});
    }

    /**
     * Accessor numbers do not follow field order: access$000 returns mDeadlineEndRadioButton and
     * access$200 returns mDeadlineStartRadioButton. Check each body before calling one.
     */
    static RadioButton access$000(AutoInvestActivity activity) {
        return activity.mDeadlineEndRadioButton;
    }

    static LinearLayout access$100(AutoInvestActivity activity) {
        return activity.mDeadLineLineal;
    }

    /**
     * Setter form: it stores the value in isAutoInvest and returns it unchanged.
     */
    static String access$1002(AutoInvestActivity activity, String value) {
        activity.isAutoInvest = value;
        return value;
    }

    static SmoothSwitch access$1100(AutoInvestActivity activity) {
        return activity.mSmoothSwitch;
    }

    static EditText access$1200(AutoInvestActivity activity) {
        return activity.mMinAmountEditText;
    }

    static EditText access$1300(AutoInvestActivity activity) {
        return activity.mMaxAmountEditText;
    }

    static RadioButton access$1400(AutoInvestActivity activity) {
        return activity.mRateRangeStartRadioButton;
    }

    static RadioButton access$1500(AutoInvestActivity activity) {
        return activity.mRateRangeEndRadioButton;
    }

    static Spinner access$1600(AutoInvestActivity activity) {
        return activity.mRateRangeSpinner;
    }

    static Spinner access$1700(AutoInvestActivity activity) {
        return activity.mStartMonthSpinner;
    }

    static Spinner access$1800(AutoInvestActivity activity) {
        return activity.mEndMonthSpinner;
    }

    static EditText access$1900(AutoInvestActivity activity) {
        return activity.mKeepAmountEditText;
    }

    static RadioButton access$200(AutoInvestActivity activity) {
        return activity.mDeadlineStartRadioButton;
    }

    static LoadingProgressDialog access$2000(AutoInvestActivity activity) {
        return activity.mDialog;
    }

    static TextView access$2100(AutoInvestActivity activity) {
        return activity.mAccountAmountTextView;
    }

    /**
     * Lets another class run the private getData again.
     */
    static void access$2200(AutoInvestActivity activity) {
        activity.getData();
    }

    static RadioButton access$300(AutoInvestActivity activity) {
        return activity.mTime1RadioButton;
    }

    static LinearLayout access$400(AutoInvestActivity activity) {
        return activity.mValidTimeLineLineal;
    }

    static RadioButton access$500(AutoInvestActivity activity) {
        return activity.mTime2RadioButton;
    }

    static EditText access$600(AutoInvestActivity activity) {
        return activity.mTimeStartEditText;
    }

    /**
     * onTimeSelect receives the EditText to act on instead of choosing one itself.
     */
    static void access$700(AutoInvestActivity activity, EditText editText) {
        activity.onTimeSelect(editText);
    }

    static EditText access$800(AutoInvestActivity activity) {
        return activity.mTimeEndEditText;
    }

    /**
     * Lets another class run the private getUserAccount.
     */
    static void access$900(AutoInvestActivity activity) {
        activity.getUserAccount();
    }

    native private void getData();

    native private void initViews();

    native private void getUserAccount();

    /**
     * 返回
     */
    @Event(R.id.btn_back)
    native private void onBack(View view);

    /**
     * 设置自动投标
     */
    @Event(R.id.btn_auto_invest_select)
    native private void setAutoInvest(View view);

    //时间选择器
    native private void onTimeSelect(EditText editText);

    //保存绑定
    @Event(R.id.btn_auto_invest_save_bind)
    native private void saveBindding(View view);





    /**
     * There is no Java body. Calling it before an implementation is bound throws
     * UnsatisfiedLinkError.
     */
    @Override
    protected native void onCreate(@Nullable Bundle savedInstanceState);

    @Override
    protected native void onActivityResult(int requestCode, int resultCode, Intent data);
}
