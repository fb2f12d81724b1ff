/*
 * Shows the AppConfig.CONTACT_US page in WapActivity under the title 联系我们 (contact us).
 */
package com.velmevo.yuekejinfu.activity;

import com.velmevo.core.AppConfig;

public class ContactUsActivity extends WapActivity {

    @Override
    protected String getUrl() {
        return AppConfig.CONTACT_US;
    }

    @Override
    protected String getTitleText() {
        return "联系我们";
    }
}
