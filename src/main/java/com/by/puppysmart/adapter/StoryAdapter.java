/*
 * Shows each StoryCategory as a cover image in the story_img view, chosen by the category's id
 * from 1 to 6. Any other id sets no image, so a recycled row keeps the previous category's
 * picture. No text or click listener is bound.
 */
package com.by.puppysmart.adapter;

import com.by.puppysmart.R;
import com.by.puppysmart.bean.StoryCategory;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class StoryAdapter extends BaseQuickAdapter {
    protected StoryAdapter() {
        super(0);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object item) {
        StoryCategory storyCategory = (StoryCategory) item;
        // The id alone selects the picture. Example: a category with id 3 gets
        // online_music_dinosaur.
        switch (storyCategory.id) {
            case 1:
                baseViewHolder.setImageResource(R.id.story_img, R.drawable.online_music_body);
                break;
            case 2:
                baseViewHolder.setImageResource(R.id.story_img, R.drawable.online_music_sky);
                break;
            case 3:
                baseViewHolder.setImageResource(R.id.story_img, R.drawable.online_music_dinosaur);
                break;
            case 4:
                baseViewHolder.setImageResource(R.id.story_img, R.drawable.online_music_animal);
                break;
            case 5:
                baseViewHolder.setImageResource(R.id.story_img, R.drawable.online_music_sinology);
                break;
            case 6:
                baseViewHolder.setImageResource(R.id.story_img, R.drawable.online_music_encyclopedias);
                break;
        }
    }
}
