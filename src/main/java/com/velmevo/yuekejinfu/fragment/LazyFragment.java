/*
 * Base fragment that calls lazyLoad when its host sets the user-visible hint to show it.
 * setUserVisibleHint records visibility and calls onVisible, which loads only once the view
 * exists. onActivityCreated covers a fragment that was already visible before its view was made.
 * lazyLoad runs again each time the fragment becomes visible, unless it is disabled.
 */
package com.velmevo.yuekejinfu.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.Toast;

/**
 * 根据可见性回调 onVisible/onInvisible 的Fragment基类
 */

public abstract class LazyFragment extends Fragment {
    /**
     * Last value passed to setUserVisibleHint.
     */
    protected boolean isVisible;
    /**
     * The host activity, kept from onAttach.
     */
    protected Activity activity;
    /**
     * When this is false, neither path calls lazyLoad.
     */
    private boolean canLazyLoad = true;

    private String getFragmentName() {

        return this.getClass().getSimpleName();

    }

    protected void onVisible() {
        if (canLazyLoad && getView() != null) {
            lazyLoad();
        }
    }

    protected void onInvisible() {
    }

    /**
     * Called when the fragment becomes visible with its view made (onVisible), or when its view is
     * made while it is visible (onActivityCreated), unless setCanLazyLoad(false) was called.
     */
    protected abstract void lazyLoad();

    protected void setCanLazyLoad(boolean canLazyLoad) {
        this.canLazyLoad = canLazyLoad;
    }

    protected void showToast(String msg) {
        // Uses the activity saved in onAttach, so it works only after the fragment is attached.
        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = getActivity();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (canLazyLoad && getUserVisibleHint()) {
            lazyLoad();
        }
    }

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
        if (isVisibleToUser) {
            isVisible = true;
            onVisible();
        } else {
            isVisible = false;
            onInvisible();
        }
    }


}
