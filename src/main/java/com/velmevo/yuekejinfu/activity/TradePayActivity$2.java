package com.velmevo.yuekejinfu.activity;

import com.ali.fixHelper;
import com.velmevo.core.ApiCallbackListener;
import com.velmevo.core.api.ApiResponse;
import com.velmevo.core.model.GiftMoneyTrade;
import com.velmevo.core.spinner.GiftMoneyMultiSpinner;
import com.velmevo.core.utils.StringUtil;

import java.math.BigDecimal;
import java.util.List;

/**
 * Receives the gift money list as ApiResponse<List<GiftMoneyTrade>>. Its strong activity reference
 * keeps the activity reachable while this callback is held. It also hears the spinner's choice:
 * the chosen ids go to the hidden ids view and the investment less the chosen gift money is the
 * actual amount.
 */
class TradePayActivity$2 extends ApiCallbackListener<ApiResponse<List<GiftMoneyTrade>>>
        implements GiftMoneyMultiSpinner.OnSelectionChangeListener {

    TradePayActivity activity;

    static {
        fixHelper.fixfunc(new int[]{10, 11, 12, 13});
    }

    @Override
    public void onSuccess(ApiResponse<List<GiftMoneyTrade>> listApiResponse) {
        validate(listApiResponse);
        GiftMoneyMultiSpinner spinner = TradePayActivity.getMultiSpinnerGiftMoney(activity);
        spinner.setOnSelectionChangeListener(this);
        spinner.setItems(TradePayActivity.setList(activity, listApiResponse.getResult()));
    }

    @Override
    public void onError(Throwable ex, boolean isOnCallback) {
        TradePayActivity.getMultiSpinnerGiftMoney(activity).setItems(null);
    }

    @Override
    public void onSelectionChange(String ids, BigDecimal amount) {
        TradePayActivity.getGiftMoneyIdsTextView(activity).setText(ids);
        BigDecimal actual = new BigDecimal(TradePayActivity.getTradeDetaill(activity).getAmount()).subtract(amount);
        TradePayActivity.getActualAmountTextView(activity).setText(StringUtil.getPriceString(actual) + "元");
    }

    TradePayActivity$2(TradePayActivity activity){
        this.activity = activity;
    }
}
