package com.velmevo.yuekejinfu.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ali.fixHelper;
import com.velmevo.core.base.ListBaseAdapter;
import com.velmevo.core.model.Trade;

import java.util.Date;

public class ProductsAdapter extends ListBaseAdapter<Trade> {

    private LayoutInflater mLayoutInflater;

    static {
        fixHelper.fixfunc(new int[]{2454, 2455, 2456, 2457, 2458});
    }

    /**
     * Sets the inherited mContext and creates the inflater once, reused for every row.
     */
    public ProductsAdapter(Context context) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public native RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

    /**
     * Static nested class, so a holder keeps no reference to the adapter. Its own static block
     * runs when the holder class first loads, separately from the adapter's.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder{

        private ImageView mInsurewayImageView;
        private TextView mTradeNameTextView;
        private TextView mProductAmountTypeTextView;
        private TextView mInterestRateTextView;
        private TextView mTotalAmountTextView;
        private TextView mTimeLimitTextView;
        private TextView mProductStateTextView;
        private LinearLayout mLinearLayout;

        static {
            fixHelper.fixfunc(new int[]{6878, 1});
        }

        public ViewHolder(View contentView) {
            super(contentView);

    }

}
    /**
     * Native override of RecyclerView.Adapter's hook, which runs when a holder's view is detached
     * from the window.
     */
    @Override
    public native void onViewDetachedFromWindow(RecyclerView.ViewHolder holder);

    /**
     * 计算到指定时间的时间差
     * @param fundinfoResumeTime 退款时间
     * @return
     */
    public native String getTimeDifference(Date fundinfoResumeTime);

@Override
public native void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i);

        }
