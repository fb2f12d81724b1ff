/*
 * Shows the user's gift money entries in a RecyclerView, one item_gift_money row per entry.
 * onCreateViewHolder inflates a row and looks up its views once per holder. onBindViewHolder fills
 * them from mDataList, which ListBaseAdapter holds, and sets the button label, its enabled state
 * and the row's opacity from the entry's status.
 */
package com.velmevo.yuekejinfu.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ali.fixHelper;
import com.velmevo.core.base.ListBaseAdapter;
import com.velmevo.core.model.GiftMoneyTrade;
import com.velmevo.yuekejinfu.R;

/**体验金adapter
 */

public class GiftMoneyAdater extends ListBaseAdapter<GiftMoneyTrade>{
    /**
     * Built once from the constructor's context and reused for every row.
     */
    private LayoutInflater mLayoutInflater;

    static {
        // Runs at class load, before any adapter is constructed or any row method is
        // called.
        fixHelper.fixfunc(new int[]{1423, 1424, 1425});
    }

    public GiftMoneyAdater(Context context) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
    }

    /**
     * Static accessor so GiftMoneyAdater$1 can reach the context the adapter was built with, for
     * starting MainActivity.
     */
    static Context getContext(GiftMoneyAdater adapter) {
        return adapter.mContext;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // only for its layout params.
        View itemView = mLayoutInflater.inflate(R.layout.item_gift_money, viewGroup, false);
        ViewHolder holder = new ViewHolder(itemView);
        holder.mGiftNameTextView = (TextView) itemView.findViewById(R.id.txt_gift_name);
        holder.mGiftAmountTextView = (TextView) itemView.findViewById(R.id.txt_gift_amount);
        holder.mGiftEndTimeTextView = (TextView) itemView.findViewById(R.id.txt_gift_end_time);
        holder.mUsedButton = (Button) itemView.findViewById(R.id.btn_gift_used);
        holder.mGiftDescriptionTextView = (TextView) itemView.findViewById(R.id.txt_gift_description);
        holder.mBgGiftMoneyLinearLayout = (LinearLayout) itemView.findViewById(R.id.ll_gift_money_bg);
        return holder;
    }

    // Status "0" can be used (the button leads to investing); "1" is used, "2" has expired.
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ViewHolder holder = (ViewHolder) viewHolder;
        GiftMoneyTrade gift = mDataList.get(i);
        boolean usable = "0".equals(gift.getStatus());
        holder.mGiftNameTextView.setText(gift.getName());
        holder.mGiftAmountTextView.setText(gift.getAmount() + "元");
        holder.mGiftEndTimeTextView.setText(gift.getEndDate());
        holder.mGiftDescriptionTextView.setText(gift.getDescription());
        // Any status other than "0" or "1", null included, falls to 已过期, not only "2".
        holder.mUsedButton.setText(usable ? "使用" : "1".equals(gift.getStatus()) ? "已使用" : "已过期");
        // A disabled button ignores taps, so only usable entries open the invest page.
        holder.mUsedButton.setEnabled(usable);
        // A new listener is set on every bind, replacing the one a recycled holder had.
        holder.mUsedButton.setOnClickListener(new GiftMoneyAdater$1(this));
        // Used and expired rows are drawn at half opacity.
        holder.mBgGiftMoneyLinearLayout.setAlpha(usable ? 1f : 0.5f);
    }

    private class ViewHolder extends RecyclerView.ViewHolder {
        private TextView mGiftNameTextView;//体验金名称
        private TextView mGiftAmountTextView;//体验金金额
        private TextView mGiftEndTimeTextView;//使用期限
        private Button mUsedButton;//状态
        private TextView mGiftDescriptionTextView;//描述
        private LinearLayout mBgGiftMoneyLinearLayout;//使用期限行


        public ViewHolder(View itemView) {
            super(itemView);

        }

    }
}
