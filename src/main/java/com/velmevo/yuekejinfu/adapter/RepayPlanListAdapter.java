/*
 * Shows repayment plan entries as rows that expand to show amounts and dates. onCreateViewHolder
 * looks up each row's views once and stores them on the holder. onBindViewHolder fills them, works
 * out the interest and hands the holder and its position to keepOne. Each holder is its row
 * container's click listener and passes taps to the same keepOne, with mExpandLinearLayout as the
 * part that opens and closes.
 */
package com.velmevo.yuekejinfu.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ali.fixHelper;
import com.velmevo.core.base.ListBaseAdapter;
import com.velmevo.core.model.RepayPlan;
import com.velmevo.core.utils.expandable.ExpandableViewHoldersUtil;
import com.velmevo.yuekejinfu.R;

import java.math.BigDecimal;

/**
 * 还款计划adapter
 */

public class RepayPlanListAdapter extends ListBaseAdapter<RepayPlan> {
    private LayoutInflater mLayoutInflater;
    /**
     * One instance per adapter, shared by all of its holders, so expanding is handled in one place
     * across recycled rows.
     */
    ExpandableViewHoldersUtil.KeepOneH<ViewHolder> keepOne = new ExpandableViewHoldersUtil.KeepOneH<>();

    static {
        fixHelper.fixfunc(new int[]{690, 691, 692});
    }

    public RepayPlanListAdapter(Context context) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = mLayoutInflater.inflate(R.layout.item_repay_plan_list, parent, false);
        ViewHolder holder = new ViewHolder(itemView);
        holder.mTradeNameTextView = (TextView) itemView.findViewById(R.id.txt_repay_plan_trade_name);
        holder.mStatusTextView = (TextView) itemView.findViewById(R.id.txt_repay_plan_status);
        holder.mOriginalAmountTextView = (TextView) itemView.findViewById(R.id.txt_repay_plan_original_amount);
        holder.mCalInterestDateTextView = (TextView) itemView.findViewById(R.id.txt_repay_plan_cal_interest_date);
        holder.mRepayDateTextView = (TextView) itemView.findViewById(R.id.txt_repay_plan_repay_date);
        holder.mPaidDateTextView = (TextView) itemView.findViewById(R.id.txt_repay_plan_paid_date);
        holder.mPrincipalAmountTextView = (TextView) itemView.findViewById(R.id.txt_repay_plan_principal_amount);
        holder.mInterestAmountTextView = (TextView) itemView.findViewById(R.id.txt_repay_plan_interest_amount);
        holder.mExpandLinearLayout = (LinearLayout) itemView.findViewById(R.id.ll_repay_plan_expand);
        holder.mContainerLinearLayout = (LinearLayout) itemView.findViewById(R.id.ll_repay_plan_container);
        return holder;
    }

    // A tap on the row opens or closes its amounts and dates.
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        RepayPlan plan = mDataList.get(position);
        viewHolder.mTradeNameTextView.setText(plan.getTradeName());
        // Only the exact status "Repaid" shows 已回款; any other value, null included, shows 待回款.
        viewHolder.mStatusTextView.setText("Repaid".equals(plan.getStatus()) ? "已回款" : "待回款");
        viewHolder.mOriginalAmountTextView.setText(plan.getOriginalAmount());
        viewHolder.mCalInterestDateTextView.setText(plan.getCalInterestDate());
        viewHolder.mRepayDateTextView.setText(plan.getRepayDate());
        viewHolder.mPaidDateTextView.setText(plan.getPaidDate());
        // This principal is also subtracted from the plan amount below in BigDecimal, so no
        // floating rounding enters: amount 1050.00 less principal 1000.00 gives 50.00. A string
        // that is not a plain decimal makes the constructor throw NumberFormatException.
        viewHolder.mPrincipalAmountTextView.setText(plan.getRepayPrincipalAmount());
        // The plan's amount is principal plus interest.
        viewHolder.mInterestAmountTextView.setText(new BigDecimal(plan.getAmount())
                .subtract(new BigDecimal(plan.getRepayPrincipalAmount())).toPlainString());
        // Called on each bind, recycled holders included, with the position the holder now shows.
        keepOne.bind(viewHolder, position);
        // The holder itself is the listener, so a tap anywhere on the container toggles the row
        // through keepOne.
        viewHolder.mContainerLinearLayout.setOnClickListener(viewHolder);
    }

    private class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, ExpandableViewHoldersUtil.Expandable {
        private TextView mTradeNameTextView;//名称
        private TextView mStatusTextView;//状态
        private TextView mOriginalAmountTextView;//原金额
        private TextView mCalInterestDateTextView;//计息日
        private TextView mRepayDateTextView;//还款日
        private TextView mPaidDateTextView;//到账日
        private TextView mPrincipalAmountTextView;//本金
        private TextView mInterestAmountTextView;//利息
        private LinearLayout mExpandLinearLayout;//扩展行
        private LinearLayout mContainerLinearLayout;//核心布局

        public ViewHolder(View itemView) {
            super(itemView);

        }


        @Override
        public void onClick(View v) {
            // Every holder toggles through the adapter's single keepOne, which the inner class
            // reaches through its adapter.
            keepOne.toggle(this);
        }

        @Override
        public View getExpandView() {
            // The view that keepOne opens and closes for this row.
            return mExpandLinearLayout;
        }

    }
}
