/*
 * Wraps a ViewPager whose pages are built from a model list. setData replaces the models and
 * setAdapter replaces the filler, and both refresh the pager. The inner pager adapter makes one
 * CENTER_CROP ImageView per model, wires its tap to the listener and lets the banner Adapter fill
 * it. Every page reports POSITION_NONE, so each refresh destroys and rebuilds all the pages.
 */
package com.velmevo.core.utils.bgabanner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Banner: a ViewPager of ImageViews, one page per model. The {@link Adapter} fills each page's
 * view from its model; a tap on a page calls the {@link OnItemClickListener}.
 */
public class BGABanner extends FrameLayout {

    private final ViewPager mViewPager;
    /**
     * This list is shared with the pager adapter and changes only in setData, which always
     * refreshes afterwards.
     */
    private final List<Object> mModels = new ArrayList<>();
    private Adapter mAdapter;
    private OnItemClickListener mOnItemClickListener;

    public BGABanner(Context context) {
        this(context, null);
    }

    public BGABanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager(context);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // The pager adapter is set once here, so refresh can rely on getAdapter() never being
        // null.
        mViewPager.setAdapter(new BannerPagerAdapter());
    }

    public void setAdapter(Adapter adapter) {
        mAdapter = adapter;
        refresh();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        // The listener is read at tap time, so one set after the pages exist still receives their
        // clicks.
        mOnItemClickListener = listener;
    }

    /** Sets the page models; each page is then filled by the adapter with its model. */
    public void setData(Object... models) {
        mModels.clear();
        // addAll copies the models into the list, so later changes to the caller's array do not
        // show. setData() with no arguments empties the banner.
        mModels.addAll(Arrays.asList(models));
        refresh();
    }

    private void refresh() {
        mViewPager.getAdapter().notifyDataSetChanged();
    }

    private class BannerPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mModels.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(Object object) {
            // Pages are rebuilt on every change, so a new adapter or new data fills them again.
            return POSITION_NONE;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            final ImageView itemView = new ImageView(container.getContext());
            itemView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // The model and position are captured now, and the page keeps them until the next
            // refresh rebuilds it.
            final Object model = mModels.get(position);
            itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onBannerItemClick(BGABanner.this, itemView, model, position);
                    }
                }
            });
            if (mAdapter != null) {
                // Without an adapter the page stays an empty ImageView; setting an adapter later
                // refreshes and fills it.
                mAdapter.fillBannerItem(BGABanner.this, itemView, model, position);
            }
            // The view is both added to the container and returned as the page's key, which
            // isViewFromObject matches by identity and destroyItem removes.
            container.addView(itemView);
            return itemView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    public interface Adapter {
        void fillBannerItem(BGABanner banner, View itemView, Object model, int position);
    }

    public interface OnItemClickListener {
        void onBannerItemClick(BGABanner banner, View itemView, Object model, int position);
    }
}
