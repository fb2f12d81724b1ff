/*
 * Binds the list of investment products (Trade) to item_products rows. Each row shows the name,
 * the rate, the total and remaining amounts with their unit text, the time limit, an insurance
 * icon and a status badge. The static ViewHolder finds its views once, and onBindViewHolder fills
 * them. For a product that is not open yet, the badge shows the wait time formatted by
 * getTimeDifference.
 */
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
import com.velmevo.core.utils.Utils;
import com.velmevo.yuekejinfu.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ProductsAdapter extends ListBaseAdapter<Trade> {

    private LayoutInflater mLayoutInflater;

    static {
        fixHelper.fixfunc(new int[]{2454, 2455, 2456, 2457, 2458});
    }

    public ProductsAdapter(Context context) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mLayoutInflater.inflate(R.layout.item_products, parent, false));
    }

    /**
     * Static, so it holds no reference to the adapter; each holder keeps its views from the row it
     * was built with.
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
            mLinearLayout = (LinearLayout) contentView.findViewById(R.id.ll_product);
            mInsurewayImageView = (ImageView) contentView.findViewById(R.id.img_product_insure_way);
            mTradeNameTextView = (TextView) contentView.findViewById(R.id.txt_product_trade_name);
            mProductAmountTypeTextView = (TextView) contentView.findViewById(R.id.txt_product_amount_type);
            mInterestRateTextView = (TextView) contentView.findViewById(R.id.txt_product_interest_rate);
            mTotalAmountTextView = (TextView) contentView.findViewById(R.id.txt_product_total_amount);
            mTimeLimitTextView = (TextView) contentView.findViewById(R.id.txt_product_time_limit);
            mProductStateTextView = (TextView) contentView.findViewById(R.id.txt_product_state);
    }

}
    /**
     * RecyclerView.Adapter's hook, which runs when a holder's view is detached from the window.
     */
    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
    }

    /**
     * 计算到指定时间的时间差
     * @param fundinfoResumeTime 退款时间
     * @return
     */
    public String getTimeDifference(Date fundinfoResumeTime) {
        // Rounds the remaining time down to whole minutes and clamps a past time to 0, so an open
        // time that has already passed reads 0天0小时0分.
        long minutes = Math.max(0, fundinfoResumeTime.getTime() - System.currentTimeMillis()) / 60000;
        // Splits the minutes into days, hours and minutes. For 1565 minutes: 1565/1440 = 1 day,
        // 1565/60 = 26 and 26%24 = 2 hours, 1565%60 = 5, giving 1天2小时5分.
        return minutes / 1440 + "天" + minutes / 60 % 24 + "小时" + minutes % 60 + "分";
    }

@Override
public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
    ViewHolder holder = (ViewHolder) viewHolder;
    Trade trade = mDataList.get(i);
    holder.mTradeNameTextView.setText(trade.getTradeName());
    // The rate string is a fraction scaled to a percent for the format, e.g. "0.085" gives 8.5; a
    // non-numeric string makes parseDouble throw NumberFormatException.
    holder.mInterestRateTextView.setText(mContext.getString(R.string.interest_rate, Double.parseDouble(trade.getInterestRate()) * 100));
    // The amount type picks the unit text through Utils.getAmountText, the same as for the
    // remaining amount below.
    holder.mTotalAmountTextView.setText(trade.getTotalFinancingAmount() + Utils.getAmountText(trade.getAmountType()));
    holder.mTimeLimitTextView.setText(trade.getTimeLimit() + Utils.getTimeLimit(trade.getTimeLimitUnit()));
    holder.mProductAmountTypeTextView.setText(mContext.getString(R.string.mxcp_amount, trade.getRemainingAmount(), Utils.getAmountText(trade.getAmountType())));
    // Insure way "1" gets one icon; any other value, null included, gets the other.
    holder.mInsurewayImageView.setImageResource("1".equals(trade.getInsureWay()) ? R.mipmap.ic_insure_juanke : R.mipmap.ic_baoxian);
    // 1 认购中; 0 not open yet: the time left until investAvlDate; anything else is done.
    if ("1".equals(trade.getTradeStatus())) {
        holder.mProductStateTextView.setText("认购中");
        holder.mProductStateTextView.setBackgroundResource(R.drawable.circle_red_b);
    } else if ("0".equals(trade.getTradeStatus())) {
        try {
            // investAvlDate must match yyyy-MM-dd HH:mm:ss; a new SimpleDateFormat is made on
            // every bind, and it parses in the device's default time zone.
            holder.mProductStateTextView.setText(getTimeDifference(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(trade.getInvestAvlDate())) + "后开始");
        } catch (ParseException e) {
            // A date that fails to parse shows the prepare_bidding string instead of a wait time.
            holder.mProductStateTextView.setText(R.string.prepare_bidding);
        }
        holder.mProductStateTextView.setBackgroundResource(R.drawable.circle_grey_b);
    } else {
        // Any status other than "1" or "0", null included, shows 完成.
        holder.mProductStateTextView.setText("完成");
        holder.mProductStateTextView.setBackgroundResource(R.drawable.circle_grey_b);
    }
}

        }
