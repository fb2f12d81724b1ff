/*
 * Shows a payment result: trade flow number, invested amount, annual rate and expected earnings.
 * If the intent carries a "tradeDetail" parcel, the four views are filled at once. Otherwise a
 * trade is fetched by the "tradeId" extra, or by a call with no id when that extra is 0 or absent,
 * and one of two callbacks fills the same views. The confirm button just closes the screen.
 */
package com.velmevo.yuekejinfu.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.velmevo.core.ApiCallbackListener;
import com.velmevo.core.api.ApiResponse;
import com.velmevo.core.api.TradeApi;
import com.velmevo.core.model.Placeholder;
import com.velmevo.core.model.Trade;
import com.velmevo.core.model.TradeDetail;
import com.velmevo.core.utils.StringUtil;
import com.velmevo.yuekejinfu.R;
import com.zhy.autolayout.AutoLayoutActivity;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import java.math.BigDecimal;

@ContentView(R.layout.activity_pay_success)
public class PaySuccessActivity extends AutoLayoutActivity {

    @ViewInject(R.id.btn_pay_success_confirm)
    private Button mConfirmButton;

    @ViewInject(R.id.txt_pay_success_trade_flow)
    private TextView mTradeFlowTextView;

    @ViewInject(R.id.txt_pay_success_invest_amount)
    private TextView mAmountTextView;

    @ViewInject(R.id.txt_pay_success_earnings)
    private TextView mEarningsTextView;

    @ViewInject(R.id.txt_pay_success_receivable)
    private TextView mReceivableTextView;

    private Trade mTrade;
    private TradeDetail mTradeDetail;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        x.view().inject(this);
        init();
    }

    private void init() {
        mTradeDetail = (TradeDetail) getIntent().getParcelableExtra("tradeDetail");
        if (mTradeDetail == null) {
            // getLongExtra falls back to 0, so a missing id and an id of 0 take the same no-id
            // path.
            getTrade(getIntent().getLongExtra("tradeId", 0));
        } else {
            mTradeFlowTextView.setText(mTradeDetail.getTradeFlowCode());
            // The amount goes through new BigDecimal and getPriceString and is shown without a
            // unit suffix.
            mAmountTextView.setText(StringUtil.getPriceString(new BigDecimal(mTradeDetail.getAmount())));
            String earnings = "年化预期收益率：" + mTradeDetail.getProfitRate();
            mEarningsTextView.setText(earnings);
            // The two values are added as numbers before BigDecimal.valueOf, since valueOf takes
            // no String. For example, 100.0 and 5.0 are shown as the price string of 105.0.
            String receivable = "近期预期收益：" + StringUtil.getPriceString(BigDecimal.valueOf(mTradeDetail.getFinanceAll() + mTradeDetail.getRaiseRate()));
            mReceivableTextView.setText(receivable);
        }
    }

    @Event(R.id.btn_pay_success_confirm)
    private void confirm(View view) {
        finish();
    }

    private void getTrade(long id) {
        if (id != 0) {
            // A non-zero id returns a typed Trade; the no-id call returns a Placeholder that its
            // callback converts.
            TradeApi.getTrade(id, new PaySuccessActivityTradeCallback(this));
        } else {
            TradeApi.getTrade(new PaySuccessActivityPlaceholderCallback(this));
        }
    }

    private static class PaySuccessActivityTradeCallback extends ApiCallbackListener<ApiResponse<Trade>> {

        PaySuccessActivity activity;

        PaySuccessActivityTradeCallback(PaySuccessActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onSuccess(ApiResponse<Trade> result) {
            validate(result);
            if (result.getResult() != null) {
                activity.mTrade = result.getResult();
            }
            // If no trade came back, the method returns and the views keep their layout text.
            if (activity.mTrade == null) {
                return;
            }
            activity.mTradeFlowTextView.setText(activity.mTrade.getFlowNo());
            // This path appends "元" to the amount and the receivable; the placeholder path shows
            // both without it.
            activity.mAmountTextView.setText(StringUtil.getPriceString(BigDecimal.valueOf(activity.mTrade.getInvest())) + "元");
            String earnings = "年化预期收益率：" + activity.mTrade.getAnnualInterestRate();
            activity.mEarningsTextView.setText(earnings);
            String receivable = "近期预期收益：" + StringUtil.getPriceString(BigDecimal.valueOf(activity.mTrade.getEstimateTotalInterest())) + "元";
            activity.mReceivableTextView.setText(receivable);
        }
    }

    private static class PaySuccessActivityPlaceholderCallback extends ApiCallbackListener<ApiResponse<Placeholder>> {

        PaySuccessActivity activity;

        PaySuccessActivityPlaceholderCallback(PaySuccessActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onSuccess(ApiResponse<Placeholder> result) {
            validate(result);
            if (result.getResult() != null) {
                // getObj converts the generic placeholder payload into a Trade before the same
                // four views are filled.
                activity.mTrade = result.getResult().getObj(Trade.class);
            }
            if (activity.mTrade == null) {
                return;
            }
            activity.mTradeFlowTextView.setText(activity.mTrade.getFlowNo());
            activity.mAmountTextView.setText(StringUtil.getPriceString(BigDecimal.valueOf(activity.mTrade.getInvest())));
            String earnings = "年化预期收益率：" + activity.mTrade.getAnnualInterestRate();
            activity.mEarningsTextView.setText(earnings);
            String receivable = "近期预期收益：" + StringUtil.getPriceString(BigDecimal.valueOf(activity.mTrade.getEstimateTotalInterest()));
            activity.mReceivableTextView.setText(receivable);
        }
    }
}
