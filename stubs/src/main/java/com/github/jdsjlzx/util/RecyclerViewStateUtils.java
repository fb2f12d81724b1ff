// Stand-in for LRecyclerView (com.github.jdsjlzx), written for this project; not the library's
// code.
package com.github.jdsjlzx.util;

import android.support.v7.widget.RecyclerView;

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.github.jdsjlzx.view.LoadingFooter;

public class RecyclerViewStateUtils {

    /** The load-more footer's state; Normal for a list not wrapped in LRecyclerViewAdapter. */
    public static LoadingFooter.State getFooterViewState(RecyclerView recyclerView) {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        return adapter instanceof LRecyclerViewAdapter
                ? ((LRecyclerViewAdapter) adapter).getFooterState() : LoadingFooter.State.Normal;
    }
}
