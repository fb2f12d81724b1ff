/*
 * Shows the AppConfig.LUCK_DRAW page in WapActivity under the title 幸运抽奖 (lucky draw).
 */
package com.velmevo.yuekejinfu.activity;

import com.velmevo.core.AppConfig;

public class LuckyDrawWebViewActivity extends WapActivity {

    @Override
    protected String getUrl() {
        return AppConfig.LUCK_DRAW;
    }

    @Override
    protected String getTitleText() {
        return "幸运抽奖";
    }
}
