package com.velmevo.yuekejinfu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.ali.fixHelper;
import com.velmevo.yuekejinfu.R;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * Tabs and pager come from activity_invest_info through xUtils injection and are null before it
 * runs.
 */
@ContentView(R.layout.activity_invest_info)
public class InvestInfoActivity extends BaseActivity {
    @ViewInject(R.id.txt_back_title)
    private TextView mTitleTextView;
    @ViewInject(R.id.tab_invest_info)
    private TabLayout mTabLayout;
    @ViewInject(R.id.viewpager_invest_info)
    private ViewPager mViewPager;
    private String token;

    static {
        fixHelper.fixfunc(new int[]{1307, 1308, 1309, 1310, 1311});
    }

    @Override
    protected native void onCreate(Bundle savedInstanceState);

    //初始化View数据
    private native void initViews();

    /**
     * requestCode pairs a result with the startActivityForResult call that issued it; resultCode
     * is RESULT_OK or RESULT_CANCELED unless the child sets another value.
     */
    @Override
    protected native void onActivityResult(int requestCode, int resultCode, Intent data);

    /**
     * Bound by xUtils to the top bar's back button id.
     */
    @Event(R.id.top_button_sel)
    private native void onBack(View view);
}
