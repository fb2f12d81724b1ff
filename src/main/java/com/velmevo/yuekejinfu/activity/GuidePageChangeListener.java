package com.velmevo.yuekejinfu.activity;

import android.support.v4.view.ViewPager;

import com.ali.fixHelper;

class GuidePageChangeListener implements ViewPager.OnPageChangeListener {
    GuideActivity activity;

    static {
        fixHelper.fixfunc(new int[]{6300, 6301, 6302, 6303});
    }

    GuidePageChangeListener(GuideActivity activity) {
        this.activity = activity;
    }

    /**
     * positionOffset is in [0, 1): position 2 with offset 0.5 means halfway between pages 2 and 3.
     */
    @Override
    public native void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    @Override
    public native void onPageSelected(int position);

    @Override
    public native void onPageScrollStateChanged(int state);
}
