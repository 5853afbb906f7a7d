/*
 * Shows each MusicItem by its name field in the action_name view of programe_music_list rows. That
 * view is registered for child clicks, so the caller handles which track is picked.
 */
package com.by.puppysmart.adapter;

import android.support.annotation.Nullable;

import com.by.puppysmart.R;
import com.by.puppysmart.bean.MusicItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ProgrameMusicAdapter extends BaseQuickAdapter {

    public ProgrameMusicAdapter(@Nullable List data) {
        super(R.layout.programe_music_list, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object o) {
        baseViewHolder.setText(R.id.action_name, ((MusicItem) o).name).addOnClickListener(R.id.action_name);
    }
}
