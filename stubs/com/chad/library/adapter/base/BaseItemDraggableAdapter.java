/*
 * Stand-in for BaseRecyclerViewAdapterHelper's BaseItemDraggableAdapter (com.chad.library), which
 * no registry here serves. The app's adapters call only its constructor.
 */
package com.chad.library.adapter.base;

import java.util.List;

public abstract class BaseItemDraggableAdapter extends BaseQuickAdapter {
    public BaseItemDraggableAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }
}
