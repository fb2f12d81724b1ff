// Stand-in for LRecyclerView (com.github.jdsjlzx), written for this project; not the library's
// code. Wraps the list's adapter: the rows keep their positions, item clicks go to the
// OnItemClickListener, and while a page loads or the list has ended a footer row shows the hint
// given to setFooterViewHint (clicking it runs the listener given there).
package com.github.jdsjlzx.recyclerview;

import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.view.LoadingFooter;

public class LRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_FOOTER = Integer.MIN_VALUE;

    final RecyclerView.Adapter<RecyclerView.ViewHolder> mInnerAdapter;
    private OnItemClickListener mOnItemClickListener;
    private String mLoadingHint;
    private String mNoMoreHint;
    private View.OnClickListener mFooterClick;
    private LoadingFooter.State mFooterState = LoadingFooter.State.Normal;

    @SuppressWarnings("unchecked")
    public LRecyclerViewAdapter(RecyclerView.Adapter innerAdapter) {
        mInnerAdapter = innerAdapter;
        // Any change the wrapped adapter reports is passed on as a full change of this one.
        innerAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                notifyDataSetChanged();
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setFooterViewHint(String loading, String noMore, View.OnClickListener footerClick) {
        mLoadingHint = loading;
        mNoMoreHint = noMore;
        mFooterClick = footerClick;
        notifyDataSetChanged();
    }

    public LoadingFooter.State getFooterState() {
        return mFooterState;
    }

    void setFooterState(LoadingFooter.State state) {
        if (mFooterState != state) {
            mFooterState = state;
            notifyDataSetChanged();
        }
    }

    private boolean hasFooter() {
        return mLoadingHint != null && mFooterState != LoadingFooter.State.Normal;
    }

    @Override
    public int getItemCount() {
        return mInnerAdapter.getItemCount() + (hasFooter() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        return position < mInnerAdapter.getItemCount() ? mInnerAdapter.getItemViewType(position) : TYPE_FOOTER;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType != TYPE_FOOTER) {
            return mInnerAdapter.onCreateViewHolder(parent, viewType);
        }
        TextView footer = new TextView(parent.getContext());
        footer.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        footer.setGravity(Gravity.CENTER);
        int padding = (int) (12 * parent.getResources().getDisplayMetrics().density);
        footer.setPadding(padding, padding, padding, padding);
        return new RecyclerView.ViewHolder(footer) {
        };
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder.getItemViewType() == TYPE_FOOTER) {
            ((TextView) holder.itemView).setText(mFooterState == LoadingFooter.State.Loading ? mLoadingHint : mNoMoreHint);
            holder.itemView.setOnClickListener(mFooterClick);
            return;
        }
        mInnerAdapter.onBindViewHolder(holder, position);
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(v -> mOnItemClickListener.onItemClick(v, holder.getAdapterPosition()));
            holder.itemView.setOnLongClickListener(v -> {
                mOnItemClickListener.onItemLongClick(v, holder.getAdapterPosition());
                return true;
            });
        }
    }
}
