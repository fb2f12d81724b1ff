/*
 * Main screen with four pages in a ViewPager (home, invest, account, more) and a bottom bar whose
 * icons follow the selected page. Tab taps move the pager without animation, and onPageSelected
 * repaints the icons for both taps and swipes. Back needs two presses within the wait time, with
 * MainHandler clearing the static isExit flag afterwards. A returning intent may name a page to
 * show, and a login result from a fragment brings the account page forward.
 */
package com.velmevo.yuekejinfu.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.ali.fixHelper;
import com.velmevo.core.AppConfig;
import com.velmevo.yuekejinfu.Config;
import com.velmevo.yuekejinfu.R;
import com.velmevo.yuekejinfu.adapter.MainFragmentPageAdapter;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.activity_main)
public class MainActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    @ViewInject(R.id.main_viewpager)
    public ViewPager mViewPager;
    @ViewInject(R.id.img_home)
    private ImageView mHomeImageView;
    @ViewInject(R.id.img_invest)
    private ImageView mInvestImageView;
    @ViewInject(R.id.img_account)
    private ImageView mAccountImageView;
    @ViewInject(R.id.img_more)
    private ImageView mMoreImageView;
    // 页面索引
    //首页
    public static final int HOME_PAGE = 0;
    //投资页
    public static final int INVEST_PAGE = 1;
    //收益页
    public static final int ACCOUNT_PAGE = 2;
    //更多页
    public static final int MORE_PAGE = 3;
    /**
     * Static, so it is shared by every MainActivity instance and stays set until MainHandler
     * clears it.
     */
    private static boolean isExit = false;
    // Set by the password screens when they finish; nothing reads it yet.
    public static int isCanOverallSituation;
    private MainFragmentPageAdapter mMainFragmentPageAdapter;
    private String token;
    Handler mHandler;
    private boolean isShowLuckDraw;

    static {
        fixHelper.fixfunc(new int[]{5091, 5092, 5093, 5094, 5095, 5096, 5097, 5098, 5099, 5100, 5101, 5102, 5103, 5104,
                5105, 5106, 5107});
    }

    static boolean setExit(boolean exit) {
        return isExit = exit;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        x.view().inject(this);
        // Created in onCreate, before the first back press can use it as the timer in exit().
        mHandler = new MainHandler(this);
        mMainFragmentPageAdapter = new MainFragmentPageAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(mMainFragmentPageAdapter);
        // The activity itself listens, so swipes repaint the icons just as tab taps do.
        mViewPager.addOnPageChangeListener(this);
        // The pager opens on item 0, so the home icon is shown as selected from the start.
        menuChanged(HOME_PAGE);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Later getIntent calls then return this newest intent.
        setIntent(intent);
        // Callers come back to the page they name ("page"); logout and the login-success screen name none: home.
        mViewPager.setCurrentItem(intent.getIntExtra("page", HOME_PAGE), false);
    }
    /**
     * 首页
     * @param v
     */
    @Event(R.id.main_tab_home)
    private void onHome(View v) {
        // false means no scroll animation. The icons update through onPageSelected.
        mViewPager.setCurrentItem(HOME_PAGE, false);
    }
    /**
     * 投资页
     * @param v
     */
    @Event(R.id.main_tab_invest)
    private void onInvest(View v) {
        mViewPager.setCurrentItem(INVEST_PAGE, false);
    }
    /**
     * 收益页
     * @param v
     */
    @Event(R.id.main_tab_account)
    private void onAccount(View v) {
        mViewPager.setCurrentItem(ACCOUNT_PAGE, false);
    }
    /**
     * 更多页
     * @param v
     */
    @Event(R.id.main_tab_more)
    private void onMore(View v) {
        mViewPager.setCurrentItem(MORE_PAGE, false);
    }

    public ViewPager getViewPager() {
        return mViewPager;
    }

    private void menuChanged(int pageIndex) {
        // Reset first so that at most one icon is selected. An index outside 0..3 leaves all four
        // icons normal.
        resetAllMenu();
        switch (pageIndex) {
            case HOME_PAGE:
                mHomeImageView.setImageResource(R.drawable.tab_home_selected);
                break;
            case INVEST_PAGE:
                mInvestImageView.setImageResource(R.drawable.tab_invest_selected);
                break;
            case ACCOUNT_PAGE:
                mAccountImageView.setImageResource(R.drawable.tab_account_selected);
                break;
            case MORE_PAGE:
                mMoreImageView.setImageResource(R.drawable.tab_more_selected);
                break;
        }
    }

    private void resetAllMenu() {
        mHomeImageView.setImageResource(R.drawable.tab_home_normal);
        mInvestImageView.setImageResource(R.drawable.tab_invest_normal);
        mAccountImageView.setImageResource(R.drawable.tab_account_normal);
        mMoreImageView.setImageResource(R.drawable.tab_more_normal);
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {
    }

    // Tab taps and swipes both end here.
    @Override
    public void onPageSelected(int i) {
        menuChanged(i);
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exit();
            // Returning true consumes Back, so the base class does not finish the activity on the
            // first press.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    // 再按一次退出: a second back press within WAITING_TIME_2000 ms closes the app; MainHandler
    // clears the flag after that time.
    private void exit() {
        // Worked trace: the first press sets isExit, shows the toast and posts message 0 with a
        // delay of WAITING_TIME_2000. A second press before that message arrives finishes the
        // activity. After the message, isExit is false again and the next press starts over.
        if (!isExit) {
            isExit = true;
            Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
            mHandler.sendEmptyMessageDelayed(0, AppConfig.WAITING_TIME_2000);
        } else {
            finish();
        }
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        // Passes straight through to the base class.
        return super.onCreateView(name, context, attrs);
    }

    // The fragments get their results through super. The Account tab starts the login screen
    // (Config.LOGIN_CODE; a fragment's request code keeps it in the low 16 bits), so a login
    // brings that tab forward.
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Worked example: a login started from the fragment at index 0 comes back as 0x10000 +
        // LOGIN_CODE, and masking with 0xffff leaves LOGIN_CODE.
        if ((requestCode & 0xffff) == Config.LOGIN_CODE && resultCode == RESULT_OK) {
            mViewPager.setCurrentItem(ACCOUNT_PAGE, false);
        }
    }


}
