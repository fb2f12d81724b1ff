/*
 * Shows the Api.WAP_TO_RECHARGE page in WapActivity under the title 充值 (recharge).
 */
package com.velmevo.yuekejinfu.activity;

import com.velmevo.core.api.Api;

public class RechargeActivity extends WapActivity {

    @Override
    protected String getUrl() {
        return Api.WAP_TO_RECHARGE;
    }

    @Override
    protected String getTitleText() {
        return "充值";
    }
}
