package com.velmevo.core.utils.expandable;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Expandable RecyclerView rows: each holder supplies the part that is shown or hidden, and
 * {@link KeepOneH} keeps at most one row of an adapter open.
 */
public class ExpandableViewHoldersUtil {

    public interface Expandable {
        View getExpandView();
    }

    public static class KeepOneH<VH extends RecyclerView.ViewHolder & Expandable> {

        /** Adapter position of the open row, or NO_POSITION when all are closed. */
        private int opened = RecyclerView.NO_POSITION;
        /** The holder that showed the open row when it was opened. */
        private VH openedHolder;

        /** Shows or hides the holder's detail for the row it now shows. */
        public void bind(VH holder, int position) {
            setExpanded(holder, position == opened);
        }

        /** Opens the holder's row and closes the one open before, or closes it if it is open. */
        public void toggle(VH holder) {
            int position = holder.getAdapterPosition();
            if (position == opened) {
                opened = RecyclerView.NO_POSITION;
                openedHolder = null;
                setExpanded(holder, false);
                return;
            }
            if (openedHolder != null && openedHolder.getAdapterPosition() == opened) {
                setExpanded(openedHolder, false);
            }
            opened = position;
            openedHolder = holder;
            setExpanded(holder, true);
        }

        private void setExpanded(VH holder, boolean expanded) {
            holder.getExpandView().setVisibility(expanded ? View.VISIBLE : View.GONE);
        }
    }
}
