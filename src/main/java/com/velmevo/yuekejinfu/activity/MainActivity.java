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

import com.ali.fixHelper;
import com.velmevo.yuekejinfu.R;
import com.velmevo.yuekejinfu.adapter.MainFragmentPageAdapter;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_main)
public class MainActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    /**
     * Public and also returned by getViewPager; its page indices must match HOME_PAGE through
     * MORE_PAGE, 0 to 3.
     */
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
     * Static, so every MainActivity shares this flag, and it survives activity recreation until
     * the process ends.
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

    @Override
    protected native void onCreate(Bundle savedInstanceState);

    /**
     * Runs on an existing instance; getIntent() still returns the original intent unless setIntent
     * is called.
     */
    @Override
    protected native void onNewIntent(Intent intent);
    /**
     * 首页
     * @param v
     */
    @Event(R.id.main_tab_home)
    private native void onHome(View v);
    /**
     * 投资页
     * @param v
     */
    @Event(R.id.main_tab_invest)
    private native void onInvest(View v);
    /**
     * 收益页
     * @param v
     */
    @Event(R.id.main_tab_account)
    private native void onAccount(View v);
    /**
     * 更多页
     * @param v
     */
    @Event(R.id.main_tab_more)
    private native void onMore(View v);

    public native ViewPager getViewPager();

    private native void menuChanged(int pageIndex);

    private native void resetAllMenu();

    @Override
    public native void onPageScrolled(int i, float v, int i1);

    @Override
    public native void onPageSelected(int i);

    @Override
    public native void onPageScrollStateChanged(int i);

    /**
     * Returning true consumes the key, so the system's default handling for it does not run.
     */
    @Override
    public native boolean onKeyDown(int keyCode, KeyEvent event);

    private native void exit();

    /**
     * LayoutInflater factory hook; returning null lets normal inflation create the view.
     */
    @Override
    public native View onCreateView(String name, Context context, AttributeSet attrs);

    @Override
    protected native void onActivityResult(int requestCode, int resultCode, Intent data);


}
