/*
 * Shows the AppConfig.NOTICE_CENTER page in WapActivity under the title 公告中心 (notice centre).
 */
package com.velmevo.yuekejinfu.activity;

import com.velmevo.core.AppConfig;

public class NoticeActivity extends WapActivity {

    @Override
    protected String getUrl() {
        return AppConfig.NOTICE_CENTER;
    }

    @Override
    protected String getTitleText() {
        return "公告中心";
    }
}
