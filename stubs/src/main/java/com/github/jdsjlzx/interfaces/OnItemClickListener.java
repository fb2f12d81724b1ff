// Stand-in for LRecyclerView (com.github.jdsjlzx), written for this project; not the library's
// code. position is the row's position in the wrapped adapter.
package com.github.jdsjlzx.interfaces;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(View view, int position);

    void onItemLongClick(View view, int position);
}
