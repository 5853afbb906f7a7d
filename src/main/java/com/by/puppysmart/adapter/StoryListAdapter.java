/*
 * Binds each StoryBean to a row by writing its name into the item_music_name text view. Nothing
 * else from the bean is shown, and no click listener is registered.
 */
package com.by.puppysmart.adapter;

import com.by.puppysmart.R;
import com.by.puppysmart.bean.StoryBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class StoryListAdapter extends BaseQuickAdapter {
    protected StoryListAdapter() {
        super(0);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object item) {
        StoryBean storyBean = (StoryBean) item;
        baseViewHolder.setText(R.id.item_music_name, storyBean.name);
    }
}
