// Stand-in for LRecyclerView (com.github.jdsjlzx), written for this project; not the library's
// code. Refresh-indicator styles for LRecyclerView.setRefreshProgressStyle.
package com.github.jdsjlzx.recyclerview;

public class ProgressStyle {
    public static final int BallSpinFadeLoader = 22;
}
