/*
 * Opens the repay plan screen with the RepayInfo totals the caller has already loaded. Unlike
 * AccountActivityUtils, it adds no token extra.
 */
package com.velmevo.yuekejinfu.utils;

import android.content.Context;
import android.content.Intent;

import com.velmevo.core.model.RepayInfo;
import com.velmevo.yuekejinfu.activity.RepayPlanActivity;

public class ServicesActivityUtils {

    // Opens the repay plan with the totals already loaded (extra RepayPlanActivity.EXTRA_REPAY_INFO).
    public static void goUserRepayPlanActivity(Context context, RepayInfo repayInfo) {
        Intent intent = new Intent(context, RepayPlanActivity.class);
        // RepayInfo must be Parcelable or Serializable for putExtra to accept it.
        intent.putExtra(RepayPlanActivity.EXTRA_REPAY_INFO, repayInfo);
        context.startActivity(intent);
    }
}
