/*
 * Shows each String in the list as a row with a name and a delete icon. Both views are registered
 * for child clicks, so the caller can tell a tap on the name from a tap on delete.
 */
package com.by.puppysmart.adapter;

import android.support.annotation.Nullable;

import com.by.puppysmart.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ActionGroupAdapter extends BaseQuickAdapter {

    public ActionGroupAdapter(@Nullable List data) {
        super(R.layout.action_group_list, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object o) {
        baseViewHolder.setText(R.id.action_name, (String) o).addOnClickListener(R.id.action_name);
        baseViewHolder.setImageResource(R.id.action_delete, R.mipmap.programming_storage_popup_cancel)
                .addOnClickListener(R.id.action_delete);
    }
}
