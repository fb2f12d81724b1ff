/*
 * Auto-invest settings screen: it loads the saved rule and the account balance, lets the user edit
 * and save the rule, and turns auto-invest on or off. onCreate injects the views, makes the
 * loading dialog, reads the token and wires the listeners in initViews. Only then does it send the
 * rule and balance requests, so the spinners have adapters when the rule reply arrives. Each
 * request goes out through x.http().post with one of the numbered listener classes, which reach
 * private views and methods through the static accessors. The on/off state lives in isAutoInvest,
 * written by the rule and toggle replies and read when a toggle is sent.
 */
package com.velmevo.yuekejinfu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.ali.fixHelper;
import com.mixiaoxiao.smoothcompoundbutton.SmoothSwitch;
import com.velmevo.core.AppConfig;
import com.velmevo.core.api.Api;
import com.velmevo.core.dialog.LoadingProgressDialog;
import com.velmevo.core.http.HttpManager;
import com.velmevo.yuekejinfu.R;
import com.velmevo.yuekejinfu.params.AutoInvestParams;
import com.velmevo.yuekejinfu.params.BaseParams;
import com.velmevo.yuekejinfu.params.UserAccountParams;

import org.feezu.liuli.timeselector.TimeSelector;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

//自动投标
@ContentView(R.layout.activity_auto_invest)
public class AutoInvestActivity extends BaseActivity{

    /**
     * Its adapter is set in initViews with four fixed rate ranges, and the chosen text itself is
     * sent as rateRange.
     */
    @ViewInject(R.id.spinner_auto_invest_rate_range)
    private Spinner mRateRangeSpinner;

    @ViewInject(R.id.edt_auto_invest_min_amount)
    private EditText mMinAmountEditText;

    @ViewInject(R.id.edt_auto_invest_max_amount)
    private EditText mMaxAmountEditText;

    /**
     * The start and end month spinners share one list of month counts; with the deadline set to
     * 指定, the start may not be larger than the end.
     */
    @ViewInject(R.id.spinner_auto_invest_start_month)
    private Spinner mStartMonthSpinner;

    @ViewInject(R.id.spinner_auto_invest_end_month)
    private Spinner mEndMonthSpinner;

    @ViewInject(R.id.txt_back_title)
    private TextView mTitleTextView;

    @ViewInject(R.id.radio_group_auto_invest_rate_range)
    private RadioGroup mRateRadioGroup;


    /**
     * The start button is sent as rateType "0" and the end button as "1".
     */
    @ViewInject(R.id.radio_button_auto_invest_rate_range_start)
    private RadioButton mRateRangeStartRadioButton;


    @ViewInject(R.id.radio_button_auto_invest_rate_range_end)
    private RadioButton mRateRangeEndRadioButton;


    /**
     * Validity group: time_1 stands for 长期 and time_2 for 指定, sent as timeType "0" and "1".
     */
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

    /**
     * Deadline group; its end button stands for 指定 and is sent as deadlineType "1".
     */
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

    @ViewInject(R.id.edt_auto_invest_reserved_amount)
    private EditText  mKeepAmountEditText;


    @ViewInject(R.id.switch_auto_invest)
    private SmoothSwitch mSmoothSwitch;

    @ViewInject(R.id.txt_auto_invest_account_amount)
    private TextView  mAccountAmountTextView;

    /**
     * Holds only the latest selector; each tap on a time field makes a new one.
     */
    private TimeSelector timeSelector;

    /**
     * Comes from the starting intent with no fallback, and goes into every request on this screen.
     */
    private String token;

    /**
     * Held as a String, not a boolean. Other classes write it only through setAutoInvest.
     */
    private String isAutoInvest;

    /**
     * Shown only by getData and closed only by the rule reply handler, on success or on error.
     */
    private LoadingProgressDialog mDialog;

    static {
        fixHelper.fixfunc(new int[]{9925, 9926, 9927, 9928, 9929, 9930, 9931, 9932, 9933, 9934});
    }

    static RadioButton getDeadlineEndRadioButton(AutoInvestActivity activity) {
        return activity.mDeadlineEndRadioButton;
    }

    static LinearLayout getDeadLineLineal(AutoInvestActivity activity) {
        return activity.mDeadLineLineal;
    }

    /**
     * Returns the value, so the toggle handler can store it and test it in one expression.
     */
    static String setAutoInvest(AutoInvestActivity activity, String value) {
        activity.isAutoInvest = value;
        return value;
    }

    static SmoothSwitch getSmoothSwitch(AutoInvestActivity activity) {
        return activity.mSmoothSwitch;
    }

    static EditText getMinAmountEditText(AutoInvestActivity activity) {
        return activity.mMinAmountEditText;
    }

    static EditText getMaxAmountEditText(AutoInvestActivity activity) {
        return activity.mMaxAmountEditText;
    }

    static RadioButton getRateRangeStartRadioButton(AutoInvestActivity activity) {
        return activity.mRateRangeStartRadioButton;
    }

    static RadioButton getRateRangeEndRadioButton(AutoInvestActivity activity) {
        return activity.mRateRangeEndRadioButton;
    }

    static Spinner getRateRangeSpinner(AutoInvestActivity activity) {
        return activity.mRateRangeSpinner;
    }

    static Spinner getStartMonthSpinner(AutoInvestActivity activity) {
        return activity.mStartMonthSpinner;
    }

    static Spinner getEndMonthSpinner(AutoInvestActivity activity) {
        return activity.mEndMonthSpinner;
    }

    static EditText getKeepAmountEditText(AutoInvestActivity activity) {
        return activity.mKeepAmountEditText;
    }

    static RadioButton getDeadlineStartRadioButton(AutoInvestActivity activity) {
        return activity.mDeadlineStartRadioButton;
    }

    static LoadingProgressDialog getDialog(AutoInvestActivity activity) {
        return activity.mDialog;
    }

    static TextView getAccountAmountTextView(AutoInvestActivity activity) {
        return activity.mAccountAmountTextView;
    }

    /**
     * Lets the save handler reload the rule, which getData does with the loading dialog up.
     */
    static void getData(AutoInvestActivity activity) {
        activity.getData();
    }

    static RadioButton getTime1RadioButton(AutoInvestActivity activity) {
        return activity.mTime1RadioButton;
    }

    static LinearLayout getValidTimeLineLineal(AutoInvestActivity activity) {
        return activity.mValidTimeLineLineal;
    }

    static RadioButton getTime2RadioButton(AutoInvestActivity activity) {
        return activity.mTime2RadioButton;
    }

    static EditText getTimeStartEditText(AutoInvestActivity activity) {
        return activity.mTimeStartEditText;
    }

    static void onTimeSelect(AutoInvestActivity activity, EditText editText) {
        activity.onTimeSelect(editText);
    }

    static EditText getTimeEndEditText(AutoInvestActivity activity) {
        return activity.mTimeEndEditText;
    }

    static void getUserAccount(AutoInvestActivity activity) {
        activity.getUserAccount();
    }

    private void getData() {
        mDialog.show();
        x.http().post(new AutoInvestParams(token), new AutoInvestActivity$7(this));
    }

    // Rate ranges and months offered; the rule keeps the chosen text.
    private void initViews() {
        mTitleTextView.setText("自动投标");
        // Four fixed rate ranges; a saved rateRange outside these leaves the spinner where it was.
        mRateRangeSpinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_item,
                new String[]{"6%-8%", "8%-10%", "10%-12%", "12%-15%"}));
        // One array backs both month spinners; a start and end pair is compared by parsing these
        // strings, e.g. "3" against "12" as 3 and 12, not as text.
        String[] months = {"1", "3", "6", "12", "24"};
        mStartMonthSpinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, months));
        mEndMonthSpinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, months));
        // The month and date rows show only while "指定" is chosen.
        mDeadLineLineal.setVisibility(View.GONE);
        mValidTimeLineLineal.setVisibility(View.GONE);
        mDeadlLineRadioGroup.setOnCheckedChangeListener(new AutoInvestActivity$1(this));
        mTimeLineRadioGroup.setOnCheckedChangeListener(new AutoInvestActivity$2(this));
        // Both time fields open the date-time picker when tapped, each bound to its own field.
        mTimeStartEditText.setOnClickListener(new AutoInvestActivity$3(this));
        mTimeEndEditText.setOnClickListener(new AutoInvestActivity$4(this));
        mAccountAmountTextView.setOnClickListener(new AutoInvestActivity$5(this));
        // The switch passes its tap on to the on/off button, so both go through setAutoInvest.
        mSmoothSwitch.setOnClickListener(new AutoInvestActivity$6(this));
    }

    /**
     * Unlike getData, this shows no loading dialog; AutoInvestActivity$8 only writes the balance
     * text.
     */
    private void getUserAccount() {
        x.http().post(new UserAccountParams(token), new AutoInvestActivity$8(this));
    }

    /**
     * 返回
     */
    @Event(R.id.btn_back)
    private void onBack(View view) {
        finish();
    }

    /**
     * 设置自动投标
     */
    @Event(R.id.btn_auto_invest_select)
    private void setAutoInvest(View view) {
        BaseParams params = new BaseParams(HttpManager.HOST + Api.SET_AUTO_INVEST);
        params.addBodyParameter("token", token);
        // Sends the opposite of the stored state: "1" sends "0", and any other value, null before
        // the rule has loaded included, sends "1"; the switch changes only when
        // AutoInvestActivity$10 gets the answer.
        params.addBodyParameter("isAutoInvest", "1".equals(isAutoInvest) ? "0" : "1");
        x.http().post(params, new AutoInvestActivity$10(this));
    }

    //时间选择器
    private void onTimeSelect(EditText editText) {
        // The same pattern formats the picker's bounds; its fixed-width, year-first layout is what
        // lets saveBindding compare two such strings as text.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        Calendar calendar = Calendar.getInstance();
        String start = format.format(calendar.getTime());
        // The picker spans from now to five years later; the start is formatted before the
        // calendar is moved forward.
        calendar.add(Calendar.YEAR, 5);
        // Each call builds a new selector bound to the given field, so the start and end fields
        // each get their own result handler.
        timeSelector = new TimeSelector(this, new AutoInvestActivity$11(this, editText), start, format.format(calendar.getTime()));
        timeSelector.show();
    }

    //保存绑定
    @Event(R.id.btn_auto_invest_save_bind)
    private void saveBindding(View view) {
        // The amounts and the reserved amount are trimmed; the two times are taken as shown, since
        // the picker fills them.
        String min = mMinAmountEditText.getText().toString().trim();
        String max = mMaxAmountEditText.getText().toString().trim();
        String keep = mKeepAmountEditText.getText().toString().trim();
        String start = mTimeStartEditText.getText().toString();
        String end = mTimeEndEditText.getText().toString();
        String message = null;
        // The checks run in order, and only the first one that fails is reported.
        if (min.isEmpty() || max.isEmpty()) {
            message = "请输入单笔投资金额";
        } else if (new BigDecimal(min).compareTo(new BigDecimal(max)) > 0) {
            message = "单笔最小金额不能大于最大金额";
        } else if (mDeadlineEndRadioButton.isChecked() && Integer.parseInt((String) mStartMonthSpinner.getSelectedItem())
                > Integer.parseInt((String) mEndMonthSpinner.getSelectedItem())) {
            // This check applies only when the deadline is 指定; e.g. start "12" with end "6" is
            // refused, while "3" to "12" passes because both are parsed as ints.
            message = "起始期限不能大于结束期限";
        } else if (mTime2RadioButton.isChecked() && (start.isEmpty() || end.isEmpty())) {
            message = "请选择有效期";
        } else if (mTime2RadioButton.isChecked() && start.compareTo(end) >= 0) {
            // The times are compared as text, which follows time order for this fixed format; an
            // equal start and end is refused as well.
            message = "有效期开始时间须早于结束时间";
        } else if (keep.isEmpty()) {
            message = "请输入账户保留金额";
        }
        if (message != null) {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
            return;
        }
        // The request carries every field of the form; rateType, deadlineType and timeType are "1"
        // for the 指定 choice and "0" otherwise.
        BaseParams params = new BaseParams(HttpManager.HOST + Api.SET_AUTO_INVEST_RULE);
        params.addBodyParameter("token", token);
        params.addBodyParameter("minAmount", min);
        params.addBodyParameter("maxAmount", max);
        params.addBodyParameter("rateType", mRateRangeEndRadioButton.isChecked() ? "1" : "0");
        // The spinner's selected item, which is the offered text itself, is sent, e.g. "8%-10%".
        params.addBodyParameter("rateRange", mRateRangeSpinner.getSelectedItem());
        params.addBodyParameter("deadlineType", mDeadlineEndRadioButton.isChecked() ? "1" : "0");
        // Both months are sent even when the deadline is not 指定.
        params.addBodyParameter("startMonth", mStartMonthSpinner.getSelectedItem());
        params.addBodyParameter("endMonth", mEndMonthSpinner.getSelectedItem());
        params.addBodyParameter("timeType", mTime2RadioButton.isChecked() ? "1" : "0");
        // The times are sent whatever the validity choice; with 长期 they may be empty.
        params.addBodyParameter("startTime", start);
        params.addBodyParameter("endTime", end);
        params.addBodyParameter("reservedAmount", keep);
        // On success AutoInvestActivity$9 loads the rule again, so the form shows what the server
        // stored.
        x.http().post(params, new AutoInvestActivity$9(this));
    }





    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        x.view().inject(this);
        mDialog = new LoadingProgressDialog(this);
        token = getIntent().getStringExtra(AppConfig.TOKEN);
        initViews();
        // Both requests go out together, and only the rule request shows and closes the loading
        // dialog.
        getData();
        getUserAccount();
    }

    // Back from a page that may have changed the balance.
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the balance is loaded again, whatever the request or result code; the rule on
        // screen stays as it is.
        getUserAccount();
    }
}
