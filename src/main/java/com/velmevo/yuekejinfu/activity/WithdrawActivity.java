/*
 * Shows the withdraw web page, Api.WAP_TO_WITHDRAW, inside a WapActivity with the title 提现.
 */
package com.velmevo.yuekejinfu.activity;

import com.velmevo.core.api.Api;

public class WithdrawActivity extends WapActivity {

    @Override
    protected String getUrl() {
        return Api.WAP_TO_WITHDRAW;
    }

    @Override
    protected String getTitleText() {
        return "提现";
    }
}
