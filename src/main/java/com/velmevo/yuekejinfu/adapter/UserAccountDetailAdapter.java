/*
 * Shows account ledger entries as rows that open to show more detail. onCreateViewHolder looks up
 * the views once per holder. onBindViewHolder fills the note, signed amount, times, status and
 * balance, then hands the holder and its position to keepOne. Each holder listens for taps on its
 * container and toggles through the adapter's single keepOne, with mAccountDetailExpand as the
 * part that opens.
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
import com.velmevo.core.model.UserAccountDetail;
import com.velmevo.core.utils.expandable.ExpandableViewHoldersUtil;
import com.velmevo.yuekejinfu.R;

import java.math.BigDecimal;

/**
 *账户明细 adapter
 */

public class UserAccountDetailAdapter extends ListBaseAdapter<UserAccountDetail> {
    private LayoutInflater mLayoutInflater;
    /**
     * Shared by all holders of this adapter and created along with it.
     */
    ExpandableViewHoldersUtil.KeepOneH<ViewHolder> keepOne = new ExpandableViewHoldersUtil.KeepOneH<>();

    static {
        fixHelper.fixfunc(new int[]{8064, 8065, 8066});
    }

    public UserAccountDetailAdapter(Context context) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the parent for layout params but not attached; RecyclerView adds the row
        // itself.
        View itemView = mLayoutInflater.inflate(R.layout.item_user_account_detail, parent, false);
        ViewHolder holder = new ViewHolder(itemView);
        holder.mBalanceTextView = (TextView) itemView.findViewById(R.id.txt_account_detail_balance);
        holder.mCreateTimeTextView = (TextView) itemView.findViewById(R.id.txt_account_detail_create_time);
        holder.mPaidTimeTextView = (TextView) itemView.findViewById(R.id.txt_account_detail_paid_time);
        holder.mAmountTextView = (TextView) itemView.findViewById(R.id.txt_account_detail_amount);
        holder.mResultTextView = (TextView) itemView.findViewById(R.id.txt_account_detail_result);
        holder.mNoteTextView = (TextView) itemView.findViewById(R.id.txt_account_detail_note);
        holder.mAccountDetailExpand = (LinearLayout) itemView.findViewById(R.id.ll_account_detail_expand);
        holder.mContainerLinearLayout = (LinearLayout) itemView.findViewById(R.id.ll_account_detail_container);
        return holder;
    }

    // Money in shows as "+in", money out as "-out"; a tap on the row opens or closes its details.
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        UserAccountDetail detail = mDataList.get(position);
        viewHolder.mNoteTextView.setText(detail.getNote());
        // Only a positive in amount counts as income. An in amount of "0" or "0.00" gives signum
        // 0, so the row shows "-" plus the formatted out amount, e.g. out 200.00. An in string
        // that is not a decimal makes BigDecimal throw NumberFormatException.
        viewHolder.mAmountTextView.setText(new BigDecimal(detail.getInAmount()).signum() > 0
                ? "+" + detail.getInAmountFormat() : "-" + detail.getOutAmountFormat());
        viewHolder.mCreateTimeTextView.setText(detail.getCreateTime());
        // The status string is shown as it comes, with no mapping.
        viewHolder.mResultTextView.setText(detail.getStatus());
        viewHolder.mBalanceTextView.setText(detail.getBalanceAmountFormat());
        viewHolder.mPaidTimeTextView.setText(detail.getPaidTime());
        // Called on each bind, recycled holders included, with the position the holder now shows.
        keepOne.bind(viewHolder, position);
        // The holder is its container's click listener, so a tap anywhere in the row toggles it.
        viewHolder.mContainerLinearLayout.setOnClickListener(viewHolder);
    }

    private class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, ExpandableViewHoldersUtil.Expandable {
        private TextView mBalanceTextView;//余额
        private TextView mCreateTimeTextView;//用户操作时间
        private TextView mPaidTimeTextView;//到账时间
        private TextView mAmountTextView;//金额
        private TextView mResultTextView;//结果
        private TextView mNoteTextView;//备注
        private LinearLayout mAccountDetailExpand;//展开行
        private LinearLayout mContainerLinearLayout;//核心布局


        public ViewHolder(View itemView) {
            super(itemView);

        }

        @Override
        public void onClick(View v) {
            // Every holder toggles through the same keepOne.
            keepOne.toggle(this);
        }
        @Override
        public View getExpandView() {
            // The view that keepOne opens and closes for this row.
            return mAccountDetailExpand;
        }

    }
}
