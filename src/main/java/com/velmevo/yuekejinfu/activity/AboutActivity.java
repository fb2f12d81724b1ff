/*
 * Shows the AppConfig.ABOUT_US page in WapActivity under the title 公司简介 (company profile).
 */
package com.velmevo.yuekejinfu.activity;

import com.velmevo.core.AppConfig;

public class AboutActivity extends WapActivity {

    @Override
    protected String getUrl() {
        return AppConfig.ABOUT_US;
    }

    @Override
    protected String getTitleText() {
        return "公司简介";
    }
}
