/*
 * Click listener for a gift money row's button; it is bound to one adapter so it can reach that
 * adapter's context.
 */
package com.velmevo.yuekejinfu.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.ali.fixHelper;
import com.velmevo.yuekejinfu.activity.MainActivity;

class GiftMoneyAdater$1 implements View.OnClickListener {

    GiftMoneyAdater adapter;

    static {
        fixHelper.fixfunc(new int[]{4961, 4962});
    }

    // "使用": gift money is spent by investing, so the main screen's invest tab opens.
    @Override
    public void onClick(View v) {
        Context context = GiftMoneyAdater.getContext(adapter);
        Intent intent = new Intent(context, MainActivity.class);
        // With CLEAR_TOP and SINGLE_TOP, a MainActivity already in the task is brought forward and
        // the screens above it close, instead of a new copy being stacked.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("page", MainActivity.INVEST_PAGE);
        context.startActivity(intent);
    }


    GiftMoneyAdater$1(GiftMoneyAdater adapter){
        this.adapter = adapter;
    }
}
