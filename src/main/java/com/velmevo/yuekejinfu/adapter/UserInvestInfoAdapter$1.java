/*
 * Click listener for a trade row's flow code text: a click opens the login screen, started from
 * the adapter's context.
 */
package com.velmevo.yuekejinfu.adapter;

import android.content.Intent;
import android.view.View;

import com.velmevo.core.model.TradeDetail;
import com.velmevo.yuekejinfu.activity.LoginActivity;

class InvestFlowCodeClickListener implements View.OnClickListener {
    UserInvestInfoAdapter adapter;
    TradeDetail tradeDetail;

    InvestFlowCodeClickListener(UserInvestInfoAdapter adapter, TradeDetail tradeDetail) {
        this.adapter = adapter;
        this.tradeDetail = tradeDetail;
    }

    @Override
    public void onClick(View view) {
        // The context comes through contextOf; a context that is not an activity would need a
        // new-task flag to start this.
        Intent login = new Intent(UserInvestInfoAdapter.contextOf(adapter), LoginActivity.class);

        UserInvestInfoAdapter.contextOf(adapter).startActivity(login);

    }
}
