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

/**体验金adapter
 */

public class GiftMoneyAdater extends ListBaseAdapter<GiftMoneyTrade>{
    private LayoutInflater mLayoutInflater;

    static {
        // Runs at class load, before any adapter is constructed or any native row method is
        // called.
        fixHelper.fixfunc(new int[]{1423, 1424, 1425});
    }

    /**
     * mContext is inherited from ListBaseAdapter and set here. The inflater is created once from
     * the same context and reused for every row.
     */
    public GiftMoneyAdater(Context context) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public native RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType);

    @Override
    public native void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i);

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
