package com.velmevo.yuekejinfu.fragment;

import android.support.v4.app.Fragment;

/**
 * 根据可见性回调 onVisible/onInvisible 的Fragment基类
 */

public abstract class LazyFragment extends Fragment {
    /**
     * Holds the value of the last setUserVisibleHint call.
     */
    protected boolean isVisible;

    private String getFragmentName() {

        return this.getClass().getSimpleName();

    }

    protected void onVisible() {
    }

    protected void onInvisible() {
    }

    /**
     * This class never calls lazyLoad itself; subclasses decide when to call it, usually from
     * onVisible.
     */
    protected abstract void lazyLoad();

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 如果需要在一开始就加载则直接在方法中调用 lazyLoad();
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each hint updates isVisible before the matching hook runs, so the hooks can read the new
        // state.
        if (isVisibleToUser) {
            isVisible = true;
            onVisible();
        } else {
            isVisible = false;
            onInvisible();
        }
    }


}
