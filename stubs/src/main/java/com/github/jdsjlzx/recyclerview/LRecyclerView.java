// Stand-in for LRecyclerView (com.github.jdsjlzx), written for this project; not the library's
// code. A RecyclerView (with a LinearLayoutManager and an LRecyclerViewAdapter) that reports
// scrolling, pull-to-refresh and reaching the last row to its LScrollListener. No refresh header
// is drawn: a downward pull of 80dp that starts with the list at its top, or refresh(), calls
// onRefresh.
package com.github.jdsjlzx.recyclerview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.jdsjlzx.view.LoadingFooter;

public class LRecyclerView extends RecyclerView {

    public interface LScrollListener {
        /** The content moved up (the user scrolls towards the end). */
        void onScrollUp();

        void onScrollDown();

        /** The list's current scroll offsets. */
        void onScrolled(int distanceX, int distanceY);

        void onRefresh();

        /** Scrolling stopped with the last row in view, load-more enabled and the list not ended. */
        void onBottom();
    }

    private LScrollListener mListener;
    private boolean mLoadMoreEnabled = true;
    private boolean mPullRefreshEnabled = true;
    private boolean mNoMore;
    /** Row count when onBottom last fired: it fires once per count, i.e. again once its page came. */
    private int mBottomCount = -1;
    private int mPageSize;
    private float mDownY;
    private boolean mDownAtTop;

    public LRecyclerView(Context context) {
        this(context, null);
    }

    public LRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLScrollListener(LScrollListener listener) {
        mListener = listener;
    }

    public void setOnLoadMoreListener(LScrollListener listener) {
        mListener = listener;
    }

    public void setLoadMoreEnabled(boolean enabled) {
        mLoadMoreEnabled = enabled;
    }

    public void setPullRefreshEnabled(boolean enabled) {
        mPullRefreshEnabled = enabled;
    }

    /** No refresh header is drawn, so there is no indicator to style. */
    public void setRefreshProgressStyle(int style) {
    }

    /** No refresh header is drawn, so there is no arrow to show. */
    public void setArrowImageView(int resId) {
    }

    /** Paging here follows onBottom, setNoMore and setLoadMoreEnabled; the page count is not needed. */
    public void setTotalPageCount(int totalPageCount) {
    }

    /** true: no more onBottom, and the footer shows the no-more hint, until setNoMore(false) or a refresh. */
    public void setNoMore(boolean noMore) {
        mNoMore = noMore;
        adapter().setFooterState(noMore ? LoadingFooter.State.TheEnd : LoadingFooter.State.Normal);
    }

    /**
     * A refresh or a page of pageSize rows has been shown: the loading footer goes away, and the
     * next bottom may load again (while setLoadMoreEnabled leaves it on). A list shorter than one
     * page gets no onBottom.
     */
    public void refreshComplete(int pageSize) {
        mPageSize = pageSize;
        mBottomCount = -1;
        if (adapter().getFooterState() == LoadingFooter.State.Loading) {
            adapter().setFooterState(LoadingFooter.State.Normal);
        }
    }

    /** Starts a refresh, as the pull gesture does: clears the no-more state and calls onRefresh. */
    public void refresh() {
        mNoMore = false;
        mBottomCount = -1;
        adapter().setFooterState(LoadingFooter.State.Normal);
        if (mListener != null) {
            mListener.onRefresh();
        }
    }

    private LRecyclerViewAdapter adapter() {
        return (LRecyclerViewAdapter) getAdapter();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = e.getY();
            mDownAtTop = !canScrollVertically(-1);
        } else if (e.getActionMasked() == MotionEvent.ACTION_UP && mPullRefreshEnabled && mDownAtTop
                && e.getY() - mDownY > 80 * getResources().getDisplayMetrics().density) {
            refresh();
        }
        return super.dispatchTouchEvent(e);
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        if (mListener == null) {
            return;
        }
        if (dy > 0) {
            mListener.onScrollUp();
        } else if (dy < 0) {
            mListener.onScrollDown();
        }
        mListener.onScrolled(computeHorizontalScrollOffset(), computeVerticalScrollOffset());
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state != SCROLL_STATE_IDLE || mListener == null || !mLoadMoreEnabled || mNoMore) {
            return;
        }
        LRecyclerViewAdapter adapter = adapter();
        int rows = adapter.mInnerAdapter.getItemCount();
        int last = ((LinearLayoutManager) getLayoutManager()).findLastVisibleItemPosition();
        if (rows > 0 && rows >= mPageSize && last >= rows - 1 && rows != mBottomCount) {
            mBottomCount = rows;
            adapter.setFooterState(LoadingFooter.State.Loading);
            mListener.onBottom();
        }
    }
}
