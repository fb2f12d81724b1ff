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

/**集资列表adapter
 */

public class InvestmentListAdapter extends ListBaseAdapter<TradeDetail> {
    private LayoutInflater mLayoutInflater;

    static {
        fixHelper.fixfunc(new int[]{8221, 8222, 8223});
    }

    /**
     * Sets the inherited mContext and builds the inflater once from it, so every row uses the same
     * context.
     */
    public InvestmentListAdapter(Context context) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
    }
    @Override
    public native RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType);
    @Override
    public native void onBindViewHolder(RecyclerView.ViewHolder holder, int position);
    /**
     * Inner, non-static class, so each holder keeps a reference to its adapter.
     */
    private class ViewHolder extends RecyclerView.ViewHolder{
        private TextView mNameTextView;//名称
        private TextView mAmountTextView;//投资金额
        private TextView mTimeTextView;//投资时间
        private LinearLayout mContainerLinearLayout;//核心布局

        public ViewHolder(View itemView) {
            super(itemView);

        }
    }

}
