/*
 * Shows the Api.WAP_TO_BANK_CARD page in WapActivity under the title 绑定银行卡 (bind bank card).
 */
package com.velmevo.yuekejinfu.activity;

import com.velmevo.core.api.Api;

public class BindCardActivity extends WapActivity {

    @Override
    protected String getUrl() {
        return Api.WAP_TO_BANK_CARD;
    }

    @Override
    protected String getTitleText() {
        return "绑定银行卡";
    }
}
