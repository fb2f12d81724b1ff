package com.velmevo.core.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * RecyclerView adapter backed by mDataList. clear and addAll change the list only; callers
 * notify the (wrapping) adapter themselves.
 */
public abstract class ListBaseAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected Context mContext;
    protected List<T> mDataList = new ArrayList<>();

    public ListBaseAdapter() {
    }

    public ListBaseAdapter(Context context) {
        mContext = context;
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    public List<T> getDataList() {
        return mDataList;
    }

    public void addAll(Collection<? extends T> list) {
        mDataList.addAll(list);
    }

    public void clear() {
        mDataList.clear();
    }
}
