/*
 * Supplies the guide's pages from GuideActivity's prebuilt view list. It adds and removes those
 * same View objects and never builds any itself.
 */
package com.velmevo.yuekejinfu.activity;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.ali.fixHelper;

class GuidePagerAdapter extends PagerAdapter {
    GuideActivity activity;

    static {
        fixHelper.fixfunc(new int[]{6321, 6322, 6323, 6324, 6325});
    }

    GuidePagerAdapter(GuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return GuideActivity.getViewList(activity).size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // Identity test, because instantiateItem returns the page view itself as the page's key.
        return view == o;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Only detaches the view. It stays in the list and is added again when the page returns.
        container.removeView(GuideActivity.getViewList(activity).get(position));
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = GuideActivity.getViewList(activity).get(position);
        container.addView(view);
        return view;
    }
}
