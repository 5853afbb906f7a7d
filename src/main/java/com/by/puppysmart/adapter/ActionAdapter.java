/*
 * Shows a draggable list of ActionBean steps as icons in item_action rows. The list given to the
 * constructor becomes the adapter's data, and the library calls convert once for each row it
 * binds, passing that row's bean. Two keys pick the icon: the bean's own darkIcon flag chooses the
 * mipmap set or the drawable set, and its index chooses the action within that set. Indices 1 to
 * 14 and 16 have an icon in both sets, while 15 and every other value match no case.
 */
package com.by.puppysmart.adapter;

import android.support.annotation.Nullable;

import com.by.puppysmart.R;
import com.by.puppysmart.bean.ActionBean;
import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Drag support comes from the base class. What a row shows depends only on its bean, so a row that
 * is moved redraws the same icon at its new position.
 */
public class ActionAdapter extends BaseItemDraggableAdapter {
    /**
     * Items arrive as raw Objects and are cast, so the list must hold only ActionBean instances.
     * Anything else throws ClassCastException when its row is bound.
     */
    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object o) {
        ActionBean actionBean = (ActionBean) o;
        int type = actionBean.index;
        // The dark choice is carried by each bean rather than read from a global setting, so one
        // list can mix dark and light icons.
        if (actionBean.darkIcon) {
            // Example: index 5 with darkIcon true shows programming_antion_turn_left_dark. With
            // darkIcon false, the else branch shows btn_programe_turn_left instead.
            switch (type) {
                case 1:
                    baseViewHolder.setImageResource(R.id.item_action_img, R.mipmap.programming_antion_sit_dark);
                    break;
                case 2:
                    baseViewHolder.setImageResource(R.id.item_action_img, R.mipmap.programming_antion_up_dark);
                    break;
                case 3:
                    baseViewHolder.setImageResource(R.id.item_action_img, R.mipmap.programming_antion_roll_dark);
                    break;
                case 4:
                    baseViewHolder.setImageResource(R.id.item_action_img, R.mipmap.programming_antion_get_dark);
                    break;
                case 5:
                    baseViewHolder.setImageResource(R.id.item_action_img, R.mipmap.programming_antion_turn_left_dark);
                    break;
                case 6:
                    baseViewHolder.setImageResource(R.id.item_action_img, R.mipmap.programming_antion_turn_right_dark);
                    break;
                case 7:
                    baseViewHolder.setImageResource(R.id.item_action_img, R.mipmap.programming_antion_handstand_dark);
                    break;
                case 8:
                    baseViewHolder.setImageResource(R.id.item_action_img, R.mipmap.programming_antion_doutun_dark);
                    break;
                case 9:
                    baseViewHolder.setImageResource(R.id.item_action_img, R.mipmap.programming_antion_pigu_dark);
                    break;
                case 10:
                    baseViewHolder.setImageResource(R.id.item_action_img, R.mipmap.programming_antion_crawl_dark);
                    break;
                case 11:
                    baseViewHolder.setImageResource(R.id.item_action_img, R.mipmap.programming_antion_left_front_dark);
                    break;
                case 12:
                    baseViewHolder.setImageResource(R.id.item_action_img, R.mipmap.programming_antion_right_front_dark);
                    break;
                case 13:
                    baseViewHolder.setImageResource(R.id.item_action_img, R.mipmap.programming_antion_left_after_dark);
                    break;
                case 14:
                    baseViewHolder.setImageResource(R.id.item_action_img, R.mipmap.programming_antion_right_after_dark);
                    break;
                // Case 15 is absent from both switches, so an index of 15 leaves the image view as
                // it was. For a recycled row, that is the icon of whatever bean it showed last.
                case 16:
                    baseViewHolder.setImageResource(R.id.item_action_img, R.mipmap.programming_antion_huabu_dark);
                    break;
            }
        } else {
            // The light set comes from drawable resources, while the dark set above comes from
            // mipmaps. Both are set on the same item_action_img view.
            switch (type) {
                case 1:
                    baseViewHolder.setImageResource(R.id.item_action_img, R.drawable.btn_programe_sit);
                    break;
                case 2:
                    baseViewHolder.setImageResource(R.id.item_action_img, R.drawable.btn_programe_up);
                    break;
                case 3:
                    baseViewHolder.setImageResource(R.id.item_action_img, R.drawable.btn_programe_roll);
                    break;
                case 4:
                    baseViewHolder.setImageResource(R.id.item_action_img, R.drawable.btn_programe_get);
                    break;
                case 5:
                    baseViewHolder.setImageResource(R.id.item_action_img, R.drawable.btn_programe_turn_left);
                    break;
                case 6:
                    baseViewHolder.setImageResource(R.id.item_action_img, R.drawable.btn_programe_turn_right);
                    break;
                case 7:
                    baseViewHolder.setImageResource(R.id.item_action_img, R.drawable.btn_programe_handstand);
                    break;
                case 8:
                    baseViewHolder.setImageResource(R.id.item_action_img, R.drawable.btn_programe_doutun);
                    break;
                case 9:
                    baseViewHolder.setImageResource(R.id.item_action_img, R.drawable.btn_programe_pigu);
                    break;
                case 10:
                    baseViewHolder.setImageResource(R.id.item_action_img, R.drawable.btn_programe_front);
                    break;
                case 11:
                    baseViewHolder.setImageResource(R.id.item_action_img, R.drawable.btn_programe_left_front);
                    break;
                case 12:
                    baseViewHolder.setImageResource(R.id.item_action_img, R.drawable.btn_programe_right_front);
                    break;
                case 13:
                    baseViewHolder.setImageResource(R.id.item_action_img, R.drawable.btn_programe_left_after);
                    break;
                case 14:
                    baseViewHolder.setImageResource(R.id.item_action_img, R.drawable.btn_programe_right_after);
                    break;
                case 16:
                    baseViewHolder.setImageResource(R.id.item_action_img, R.drawable.btn_programe_huabu);
                    break;
            }
        }
    }

    public ActionAdapter(@Nullable List data) {
        super(R.layout.item_action, data);
    }
}
