/*
 * Stand-in for BaseRecyclerViewAdapterHelper's BaseQuickAdapter (com.chad.library), which no
 * registry here serves: a RecyclerView adapter that holds the list, inflates the row layout and
 * binds each row through convert. Only the members that the app's adapters call. A subclass whose
 * layout id is 0 supplies its rows by overriding onCreateViewHolder.
 */
package com.chad.library.adapter.base;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseQuickAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    protected int mLayoutResId;
    protected List mData;

    public BaseQuickAdapter(int layoutResId, List data) {
        this.mLayoutResId = layoutResId;
        this.mData = data == null ? new ArrayList() : data;
    }

    public BaseQuickAdapter(int layoutResId) {
        this(layoutResId, null);
    }

    protected abstract void convert(BaseViewHolder helper, Object item);

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(mLayoutResId, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        convert(holder, mData.get(position));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }
}
