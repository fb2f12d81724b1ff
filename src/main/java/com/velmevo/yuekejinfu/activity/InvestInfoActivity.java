/*
 * Shows the "my investments" screen as tabs bound to a ViewPager. The pages come from
 * TabInvestInfoPagerAdapter. When a screen started from here returns RESULT_OK, the token is read
 * again from UserManager and the user info is requested. InvestInfoApiListener then rebuilds the
 * tabs so they load under the new session.
 */
package com.velmevo.yuekejinfu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.ali.fixHelper;
import com.velmevo.core.AppConfig;
import com.velmevo.core.UserManager;
import com.velmevo.yuekejinfu.R;
import com.velmevo.yuekejinfu.adapter.TabInvestInfoPagerAdapter;
import com.velmevo.yuekejinfu.api.Api;
import com.velmevo.yuekejinfu.params.UserInfoParams;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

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

    // InvestInfoApiListener makes the tabs again with the new session.
    static void initViews(InvestInfoActivity activity) {
        activity.initViews();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        x.view().inject(this);
        // Read from the starting intent and replaced after a successful sign-in.
        token = getIntent().getStringExtra(AppConfig.TOKEN);
        initViews();
    }

    //初始化View数据
    private void initViews() {
        mTitleTextView.setText("我的投资");
        // A new adapter on every call, so calling initViews again rebuilds all pages.
        mViewPager.setAdapter(new TabInvestInfoPagerAdapter(getSupportFragmentManager()));
        // Creates the tabs from the adapter's pages.
        mTabLayout.setupWithViewPager(mViewPager);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Signed in again: the user is checked, then the tabs load with the new session.
        if (resultCode == RESULT_OK) {
            // The token comes from UserManager, not from the result intent's extras.
            token = UserManager.getAccessToken();
            Api.getUserInfo(new UserInfoParams(token), new InvestInfoApiListener(this));
        }
    }

    @Event(R.id.top_button_sel)
    private void onBack(View view) {
        finish();
    }
}
