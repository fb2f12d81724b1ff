/*
 * Fragment base that logs onResume and onPause at debug level, tagged with the subclass's simple
 * name, after the framework's own handling runs.
 */
package com.velmevo.yuekejinfu.fragment;

import android.support.v4.app.Fragment;
import android.util.Log;

/**
 * 基础Fragment
 */
public class BaseFragment extends Fragment {

    private String getFragmentName() {
        return this.getClass().getSimpleName();
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d(getFragmentName(), "onResume");
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.d(getFragmentName(), "onPause");
    }
}
