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

/**
 * 还款计划adapter
 */

public class RepayPlanListAdapter extends ListBaseAdapter<RepayPlan> {
    private LayoutInflater mLayoutInflater;
    /**
     * One KeepOneH instance per adapter, so every ViewHolder of this adapter shares the same
     * object.
     */
    ExpandableViewHoldersUtil.KeepOneH<ViewHolder> keepOne = new ExpandableViewHoldersUtil.KeepOneH<>();

    static {
        fixHelper.fixfunc(new int[]{690, 691, 692});
    }

    /**
     * Sets the inherited mContext and builds the inflater once for all rows.
     */
    public RepayPlanListAdapter(Context context) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public native RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

    @Override
    public native void onBindViewHolder(RecyclerView.ViewHolder holder, int position);

    /**
     * Inner, non-static class, so each holder can reach its adapter's keepOne. It is its own click
     * listener and, as Expandable, supplies the view to expand through getExpandView.
     */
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
        public native void onClick(View v);

        @Override
        public native View getExpandView();

    }
}
