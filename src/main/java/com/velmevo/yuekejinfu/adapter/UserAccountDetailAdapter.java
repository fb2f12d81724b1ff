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

/**
 *账户明细 adapter
 */

public class UserAccountDetailAdapter extends ListBaseAdapter<UserAccountDetail> {
    private LayoutInflater mLayoutInflater;
    /**
     * Created once per adapter and shared by all its holders, so a single KeepOneH object serves
     * every row and outlives any recycled holder.
     */
    ExpandableViewHoldersUtil.KeepOneH<ViewHolder> keepOne = new ExpandableViewHoldersUtil.KeepOneH<>();

    static {
        fixHelper.fixfunc(new int[]{8064, 8065, 8066});
    }

    /**
     * mContext comes from ListBaseAdapter; the inflater is made once here and reused for every
     * row.
     */
    public UserAccountDetailAdapter(Context context) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public native RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

    @Override
    public native void onBindViewHolder(RecyclerView.ViewHolder holder, int position);

    /**
     * Inner class, so holders can use the adapter's keepOne. Each holder handles its own clicks
     * and returns its expandable area from getExpandView.
     */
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
        public native void onClick(View v);
        @Override
        public native View getExpandView();

    }
}
