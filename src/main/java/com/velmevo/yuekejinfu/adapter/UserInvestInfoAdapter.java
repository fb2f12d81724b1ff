/*
 * Shows the user's trades in a RecyclerView, one expandable row per TradeDetail from mDataList.
 * onCreateViewHolder inflates item_user_invest_info, and the ViewHolder looks up its views once.
 * onBindViewHolder fills the texts, attaches three click listeners that open the login screen, and
 * registers the row with keepOne. A positive amount makes the container clickable, with the holder
 * as its listener. The holder's onClick toggles the row through keepOne and rebinds every row, so
 * the expansion state is applied again.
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

import com.velmevo.core.base.ListBaseAdapter;
import com.velmevo.core.model.TradeDetail;
import com.velmevo.core.utils.expandable.ExpandableViewHoldersUtil;
import com.velmevo.yuekejinfu.R;

/**
 * 我的投资adapter
 */
public class UserInvestInfoAdapter extends ListBaseAdapter<TradeDetail> {

    /**
     * Created from the first parent's context and reused for all later rows.
     */
    private LayoutInflater mLayoutInflater;

    public UserInvestInfoAdapter(Context context) {
        super(context);

    }

    /**
     * Tracks expansion across holders: bind gets each holder with its position, toggle is called
     * from the holder's click, and getExpandView tells it which layout belongs to the row.
     */
    ExpandableViewHoldersUtil.KeepOneH<ViewHolder> keepOne = new ExpandableViewHoldersUtil.KeepOneH<>();

    // 供同包的点击监听类取得 mContext
    static Context contextOf(UserInvestInfoAdapter adapter) {
        return adapter.mContext;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (mLayoutInflater == null) {
            mLayoutInflater = LayoutInflater.from(parent.getContext());
        }
        return new ViewHolder(mLayoutInflater.inflate(R.layout.item_user_invest_info, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {

        // The cast holds because onCreateViewHolder only creates this ViewHolder type.
        ViewHolder movieHolder = ((ViewHolder) holder);
        TradeDetail tradeDetail = mDataList.get(position);
        movieHolder.mNameTextView.setText(tradeDetail.getTradeName());
        // Drops the last three characters of the create date, e.g. a 19-character value shows its
        // first 16. A value shorter than 3 characters throws.
        movieHolder.mTimeTextView.setText(tradeDetail.getCreateDate().substring(0,tradeDetail.getCreateDate().length()-3));
        // The yuan suffix is appended to the amount as sent, e.g. "100.00" shows as "100.00元".
        movieHolder.mAmountTextView.setText(tradeDetail.getAmount() + "元");
        movieHolder.mInvestStatusTextView.setText(tradeDetail.getRepayStatus());
        movieHolder.mInvestFlowCodeTextView.setText(tradeDetail.getTradeFlowCode());
        // The profit rate is shown exactly as String.valueOf renders it, with no percent sign or
        // rounding.
        movieHolder.mInvestRateTextView.setText((String.valueOf(tradeDetail.getProfitRate())));
        movieHolder.mInvestRepayPlanTextView.setText(tradeDetail.getRepayStatus());
        movieHolder.minvestDeadLineTextView.setText(tradeDetail.getDeliveryPeriodDate());
        movieHolder.mInvestRepayTypeTextView.setText(tradeDetail.getRepayDivisionWay());
        // New listeners are set on every bind, replacing those of the trade that a recycled holder
        // showed before.
        movieHolder.mInvestFlowCodeTextView.setOnClickListener(new InvestFlowCodeClickListener(this, tradeDetail));
        movieHolder.mInvestRepayPlanTextView.setOnClickListener(new InvestRepayPlanClickListener(this, tradeDetail));
        movieHolder.mInvestRepayTypeTextView.setOnClickListener(new InvestRepayTypeClickListener(this, tradeDetail));
        // keepOne gets the holder together with its current position on every bind, including the
        // rebinds after notifyDataSetChanged.
        keepOne.bind(movieHolder, position);
        // Rows with an invested (positive) amount get the touzi icon and a clickable, expandable
        // container. The others are disabled so they cannot expand.
        if (Double.parseDouble(tradeDetail.getAmount()) > 0) {
            // Enabling again undoes a disable left on this holder by an earlier non-positive row.
            movieHolder.mContainerLinearLayout.setEnabled(true);
            movieHolder.mTypeImageView.setImageResource(R.drawable.touzi);
            movieHolder.mContainerLinearLayout.setOnClickListener(movieHolder);
        }else{
            movieHolder.mTypeImageView.setImageResource(R.drawable.huanke);
            // Disabling matters because a recycled holder may still carry the container listener
            // from a positive row, and a disabled view does not deliver clicks.
            movieHolder.mContainerLinearLayout.setEnabled(false);
        }

    }
    /**
     * Holds a row's views, found once per inflated item. It also serves as the container's click
     * listener and as the Expandable that keepOne works on.
     */
    private class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, ExpandableViewHoldersUtil.Expandable {
        private TextView mNameTextView;
        private TextView mTimeTextView;
        private TextView mAmountTextView;
        private TextView mInvestStatusTextView;
        private ImageView mTypeImageView;
        private TextView mInvestFlowCodeTextView;
        private TextView mInvestRateTextView;
        private TextView mInvestRepayPlanTextView;
        private TextView minvestDeadLineTextView;
        private TextView mInvestRepayTypeTextView;
        private LinearLayout mContainerLinearLayout;
        private LinearLayout mExpandLinearLayout;
        public ViewHolder(View itemView) {
            super(itemView);
            mNameTextView = (TextView)itemView.findViewById(R.id.txt_investment_name);
            mTimeTextView = (TextView)itemView.findViewById(R.id.txt_investment_time);
            mAmountTextView = (TextView)itemView.findViewById(R.id.txt_investment_account);
            mInvestStatusTextView = (TextView)itemView.findViewById(R.id.txt_investment_status);
            mInvestFlowCodeTextView = (TextView)itemView.findViewById(R.id.txt_invest_flow_code);
            mInvestRateTextView = (TextView)itemView.findViewById(R.id.txt_all_rate);
            mInvestRepayPlanTextView = (TextView)itemView.findViewById(R.id.txt_invest_repay_plans);
            minvestDeadLineTextView = (TextView)itemView.findViewById(R.id.txt_invest_all_deadline);
            mInvestRepayTypeTextView = (TextView)itemView.findViewById(R.id.txt_invest_repay_type);
            mTypeImageView = (ImageView)itemView.findViewById(R.id.invest_type_action);
            // mExpandLinearLayout is the part keepOne receives through getExpandView;
            // mContainerLinearLayout is the clickable area wired up in onBindViewHolder.
            mExpandLinearLayout = (LinearLayout)itemView.findViewById(R.id.expand);
            mContainerLinearLayout = (LinearLayout)itemView.findViewById(R.id.container);
        }

        @Override
        public void onClick(View v) {
            // Toggle first, then notifyDataSetChanged, so every visible row rebinds and calls
            // keepOne.bind with the new state.
            keepOne.toggle(this);
            notifyDataSetChanged();
        }

        @Override
        public View getExpandView() {
            return mExpandLinearLayout;
        }
    }


}
