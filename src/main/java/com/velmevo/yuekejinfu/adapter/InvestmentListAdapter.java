/*
 * Lists the investments made in a trade, one item_investment_list row per TradeDetail. Each row
 * shows a masked investor name, the formatted amount in 元 and the creation date. Each ViewHolder
 * looks up its views once in its constructor, and onBindViewHolder only sets text.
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
import com.velmevo.core.model.TradeDetail;
import com.velmevo.yuekejinfu.R;

/**集资列表adapter
 */

public class InvestmentListAdapter extends ListBaseAdapter<TradeDetail> {
    private LayoutInflater mLayoutInflater;

    static {
        fixHelper.fixfunc(new int[]{8221, 8222, 8223});
    }

    public InvestmentListAdapter(Context context) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with its parent for layout params but not attached; the holder finds
        // its views in it.
        return new ViewHolder(mLayoutInflater.inflate(R.layout.item_investment_list, parent, false));
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // position indexes mDataList, which ListBaseAdapter holds.
        TradeDetail tradeDetail = mDataList.get(position);
        // The investor's name is shown masked, e.g. 张三 -> 张**.
        String name = tradeDetail.getRealName();
        // A null or empty name shows "***". Otherwise only the first char stays, so even a
        // one-character name gets two stars, e.g. 李 -> 李**.
        viewHolder.mNameTextView.setText(name == null || name.isEmpty() ? "***" : name.charAt(0) + "**");
        viewHolder.mAmountTextView.setText(tradeDetail.getAmountFormat() + "元");
        viewHolder.mTimeTextView.setText(tradeDetail.getCreateDate());
    }
    private class ViewHolder extends RecyclerView.ViewHolder{
        private TextView mNameTextView;//名称
        private TextView mAmountTextView;//投资金额
        private TextView mTimeTextView;//投资时间
        private LinearLayout mContainerLinearLayout;//核心布局

        public ViewHolder(View itemView) {
            super(itemView);
            mContainerLinearLayout = (LinearLayout) itemView.findViewById(R.id.ll_investment_container);
            mNameTextView = (TextView) itemView.findViewById(R.id.txt_investment_list_name);
            mAmountTextView = (TextView) itemView.findViewById(R.id.txt_investment_list_amount);
            mTimeTextView = (TextView) itemView.findViewById(R.id.txt_investment_list_time);
        }
    }

}
