/*
 * Shows the AppConfig.ACTIVITI_INFO page in WapActivity under the title 活动中心 (activity centre).
 */
package com.velmevo.yuekejinfu.activity;

import com.velmevo.core.AppConfig;

public class ActivityActivity extends WapActivity {

    @Override
    protected String getUrl() {
        return AppConfig.ACTIVITI_INFO;
    }

    @Override
    protected String getTitleText() {
        return "活动中心";
    }
}
