/*
 * Shows the AppConfig.SAFE_GUARD page in WapActivity, replacing the address and title the intent
 * extras would otherwise supply.
 */
package com.velmevo.yuekejinfu.activity;

import com.velmevo.core.AppConfig;

public class SafeGuardActivity extends WapActivity {

    @Override
    protected String getUrl() {
        return AppConfig.SAFE_GUARD;
    }

    @Override
    protected String getTitleText() {
        return "安全保障";
    }
}
