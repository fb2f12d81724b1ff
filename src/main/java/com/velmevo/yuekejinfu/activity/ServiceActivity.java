/*
 * Shows the AppConfig.APP_SERVICE page in WapActivity, replacing the address and title the intent
 * extras would otherwise supply.
 */
package com.velmevo.yuekejinfu.activity;

import com.velmevo.core.AppConfig;

public class ServiceActivity extends WapActivity {

    @Override
    protected String getUrl() {
        return AppConfig.APP_SERVICE;
    }

    @Override
    protected String getTitleText() {
        return "在线客服";
    }
}
