// Stand-in for LRecyclerView (com.github.jdsjlzx), written for this project; not the library's
// code. The states of the load-more footer that LRecyclerViewAdapter shows under the list.
package com.github.jdsjlzx.view;

public final class LoadingFooter {

    public enum State {
        /** No footer shown. */
        Normal,
        /** setNoMore(true): the footer shows the no-more hint. */
        TheEnd,
        /** onBottom was called and its page has not been completed yet: the loading hint. */
        Loading
    }

    private LoadingFooter() {
    }
}
