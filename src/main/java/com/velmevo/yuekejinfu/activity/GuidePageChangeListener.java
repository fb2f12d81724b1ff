/*
 * Keeps the guide's dots and enter button in step with the page shown. The scroll callbacks are
 * left empty.
 */
package com.velmevo.yuekejinfu.activity;

import android.support.v4.view.ViewPager;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ali.fixHelper;
import com.velmevo.yuekejinfu.R;

class GuidePageChangeListener implements ViewPager.OnPageChangeListener {
    GuideActivity activity;

    static {
        fixHelper.fixfunc(new int[]{6300, 6301, 6302, 6303});
    }

    GuidePageChangeListener(GuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    // The dot of the page shown is focused; the enter button shows on the last page only.
    @Override
    public void onPageSelected(int position) {
        LinearLayout dots = GuideActivity.getDotsLayout(activity);
        for (int i = 0; i < dots.getChildCount(); i++) {
            ((ImageView) dots.getChildAt(i)).setImageResource(i == position ? R.drawable.dot_focused : R.drawable.dot_normal);
        }
        // Worked example with 3 dots: position 2 equals 3 − 1, so the button shows, while
        // positions 0 and 1 hide it.
        GuideActivity.getEnterButton(activity).setVisibility(position == dots.getChildCount() - 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
