package com.velmevo.yuekejinfu.activity;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ali.fixHelper;
import com.velmevo.yuekejinfu.R;

import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * Pager, enter button and dot strip come from activity_app_guide through xUtils injection and are
 * null before it runs.
 */
@ContentView(R.layout.activity_app_guide)
public class GuideActivity extends BaseActivity {
    //ViewPager
    @ViewInject(R.id.guid_viewpager)
    private ViewPager mViewPager;
    //ViwePager适配器
    private PagerAdapter mPagerAdapter;
    //图片资源集合
    private int[] resImages;
    //ImageView
    private ImageView mImageView;
    //View集合
    private List<View> mViewList;
    //进入主页面按钮
    @ViewInject(R.id.guid_button)
    private ImageButton mEnterButton;
    //装载表示当前滚动页的小点
    @ViewInject(R.id.guide_dots)
    private LinearLayout mDotsLayout;

    static {
        // Runs once at class initialization, ahead of onCreate on the first instance.
        fixHelper.fixfunc(new int[]{5404, 5405, 5406, 5407, 5408});
    }

    @Override
    protected native void onCreate(Bundle savedInstanceState);
    //初始化视图
    private native void initViews();
    //初始化表示页面的小点
    private native void initDots(int size);
    //显示主页View
    @Event(R.id.guid_button)
    private native void EnterTheMainPage(View view);

}
