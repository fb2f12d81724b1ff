package com.velmevo.core;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

/**
 * A ScrollView that tells its listener when the content has been scrolled to the bottom.
 */
public class LScrollView extends ScrollView {

    private OnScrollBottomListener mOnScrollBottomListener;

    public LScrollView(Context context) {
        super(context);
    }

    public LScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollBottomListener(OnScrollBottomListener listener) {
        this.mOnScrollBottomListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mOnScrollBottomListener == null || getChildCount() == 0 || t == oldt) {
            return;
        }
        View child = getChildAt(0);
        // At the bottom the visible height plus the scroll offset reaches the child's bottom.
        if (t + getHeight() >= child.getBottom() + getPaddingBottom()) {
            mOnScrollBottomListener.srollToBottom();
        }
    }

    public interface OnScrollBottomListener {
        void srollToBottom();
    }
}
