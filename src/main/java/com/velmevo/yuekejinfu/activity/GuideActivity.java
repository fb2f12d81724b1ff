/*
 * First-run guide that shows three full-screen images in a ViewPager, with a row of dots and an
 * enter button. initViews builds one ImageView per drawable and one dot per drawable, so the page
 * count and dot count match. GuidePageChangeListener relies on that match to find the last page.
 * The enter button records in the default shared preferences that the guide has been seen, opens
 * MainActivity and closes the guide.
 */
package com.velmevo.yuekejinfu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ali.fixHelper;
import com.velmevo.core.AppConfig;
import com.velmevo.yuekejinfu.R;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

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
        fixHelper.fixfunc(new int[]{5404, 5405, 5406, 5407, 5408});
    }

    /**
     * Accessors that GuidePagerAdapter and GuidePageChangeListener use to reach the private views.
     */
    static List<View> getViewList(GuideActivity activity) {
        return activity.mViewList;
    }

    static LinearLayout getDotsLayout(GuideActivity activity) {
        return activity.mDotsLayout;
    }

    static ImageButton getEnterButton(GuideActivity activity) {
        return activity.mEnterButton;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        x.view().inject(this);
        initViews();
    }
    //初始化视图
    private void initViews() {
        resImages = new int[]{R.drawable.guide_1, R.drawable.guide_2, R.drawable.guide_3};
        mViewList = new ArrayList<>();
        // Each drawable gets a new ImageView. The mImageView field ends up holding only the last
        // one built.
        for (int resImage : resImages) {
            mImageView = new ImageView(this);
            mImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            mImageView.setImageResource(resImage);
            mViewList.add(mImageView);
        }
        // The adapter reads mViewList, so the list must already be filled before it is attached.
        mPagerAdapter = new GuidePagerAdapter(this);
        mViewPager.setAdapter(mPagerAdapter);
        mViewPager.addOnPageChangeListener(new GuidePageChangeListener(this));
        // 进入按钮只在最后一页显示
        mEnterButton.setVisibility(View.GONE);
        // The dot count comes from the same array as the pages: 3 drawables give 3 dots.
        initDots(resImages.length);
    }
    //初始化表示页面的小点
    private void initDots(int size) {
        for (int i = 0; i < size; i++) {
            ImageView dot = new ImageView(this);
            // Page 0 is shown first, so its dot starts focused.
            dot.setImageResource(i == 0 ? R.drawable.dot_focused : R.drawable.dot_normal);
            // Padding values are in pixels.
            dot.setPadding(8, 0, 8, 0);
            mDotsLayout.addView(dot);
        }
    }
    //显示主页View
    @Event(R.id.guid_button)
    private void EnterTheMainPage(View view) {
        // Stores false under SHARED_KEY_IS_FIRST_IN with apply(), which writes to disk
        // asynchronously.
        PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean(AppConfig.SHARED_KEY_IS_FIRST_IN, false).apply();
        startActivity(new Intent(this, MainActivity.class));
        // Finished so that Back from the main screen does not return to the guide.
        finish();
    }

}
