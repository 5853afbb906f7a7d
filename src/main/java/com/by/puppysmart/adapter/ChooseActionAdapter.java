/*
 * Shows the actions that can be chosen, as a list of Integer codes, binding each code to an icon
 * and an English label in an item_choose_action row. ActionAdapter reads a dark flag from each
 * bean, but this adapter reads the application-wide darkTheme flag from BaseApplication on every
 * bind. All rows therefore share one theme, and a change to that flag shows only on rows bound
 * after it. Codes 1 to 14 and 16 are handled in both themes; any other code sets neither image nor
 * text.
 */
package com.by.puppysmart.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;

import com.by.puppysmart.R;
import com.by.puppysmart.activity.BaseApplication;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Extends the plain quick adapter rather than the draggable one, so this list has no drag support
 * of its own, and no child-click ids are registered anywhere in this class.
 */
public class ChooseActionAdapter extends BaseQuickAdapter {
    /**
     * The list holds the codes to offer, in display order, and each entry becomes one row.
     */
    public ChooseActionAdapter(@Nullable List data) {
        super(R.layout.item_choose_action, data);
    }

    /**
     * The item must be an Integer. A different type throws ClassCastException at the cast, and a
     * null entry throws NullPointerException when the switch unboxes it.
     */
    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object item) {
        // The switch unboxes the Integer, so the cases compare plain int values.
        Integer type = (Integer) item;
        // The theme is looked up on each bind and not cached here. Toggling darkTheme and then
        // rebinding, for example with notifyDataSetChanged, repaints every row in the other theme.
        if (BaseApplication.getInstance().darkTheme) {
            // Dark branch, with icons from mipmap resources. Example: code 5 gives
            // programming_antion_turn_left_dark with the label "Turn left".
            switch (type) {
                case 1:
                    baseViewHolder.setImageResource(R.id.item_action_img, R.mipmap.programming_antion_sit_dark);
                    // The dark theme uses black label text. The light branch below uses white.
                    baseViewHolder.setText(R.id.item_action_text, "Sit down").setTextColor(R.id.item_action_text, Color.BLACK);
                    break;
                case 2:
                    baseViewHolder.setImageResource(R.id.item_action_img, R.mipmap.programming_antion_up_dark);
                    // setText returns the holder, which is why setTextColor can be chained onto it
                    // for the same view id.
                    baseViewHolder.setText(R.id.item_action_text, "Stand up").setTextColor(R.id.item_action_text, Color.BLACK);
                    break;
                case 3:
                    baseViewHolder.setImageResource(R.id.item_action_img, R.mipmap.programming_antion_roll_dark);
                    baseViewHolder.setText(R.id.item_action_text, "Make a roll").setTextColor(R.id.item_action_text, Color.BLACK);
                    break;
                case 4:
                    baseViewHolder.setImageResource(R.id.item_action_img, R.mipmap.programming_antion_get_dark);
                    baseViewHolder.setText(R.id.item_action_text, "Get down").setTextColor(R.id.item_action_text, Color.BLACK);
                    break;
                case 5:
                    baseViewHolder.setImageResource(R.id.item_action_img, R.mipmap.programming_antion_turn_left_dark);
                    baseViewHolder.setText(R.id.item_action_text, "Turn left").setTextColor(R.id.item_action_text, Color.BLACK);
                    break;
                case 6:
                    baseViewHolder.setImageResource(R.id.item_action_img, R.mipmap.programming_antion_turn_right_dark);
                    baseViewHolder.setText(R.id.item_action_text, "Turn right").setTextColor(R.id.item_action_text, Color.BLACK);
                    break;
                case 7:
                    baseViewHolder.setImageResource(R.id.item_action_img, R.mipmap.programming_antion_handstand_dark);
                    baseViewHolder.setText(R.id.item_action_text, "Handstand").setTextColor(R.id.item_action_text, Color.BLACK);
                    break;
                // The numbering matches ActionAdapter's index values, and in the light theme the
                // same code picks the same drawable in both classes. In the dark theme, codes 8, 9
                // and 16 use different mipmaps from ActionAdapter's dark set.
                case 8:
                    baseViewHolder.setImageResource(R.id.item_action_img, R.mipmap.programming_antion_shake_hip_dark);
                    baseViewHolder.setText(R.id.item_action_text, "Shake ass").setTextColor(R.id.item_action_text, Color.BLACK);
                    break;
                case 9:
                    baseViewHolder.setImageResource(R.id.item_action_img, R.mipmap.programming_antion_wag_tail_dark);
                    baseViewHolder.setText(R.id.item_action_text, "Wag tail").setTextColor(R.id.item_action_text, Color.BLACK);
                    break;
                case 10:
                    baseViewHolder.setImageResource(R.id.item_action_img, R.mipmap.programming_antion_crawl_dark);
                    baseViewHolder.setText(R.id.item_action_text, "Go forward").setTextColor(R.id.item_action_text, Color.BLACK);
                    break;
                case 11:
                    baseViewHolder.setImageResource(R.id.item_action_img, R.mipmap.programming_antion_left_front_dark);
                    baseViewHolder.setText(R.id.item_action_text, "Left foreleg").setTextColor(R.id.item_action_text, Color.BLACK);
                    break;
                case 12:
                    baseViewHolder.setImageResource(R.id.item_action_img, R.mipmap.programming_antion_right_front_dark);
                    baseViewHolder.setText(R.id.item_action_text, "Right foreleg").setTextColor(R.id.item_action_text, Color.BLACK);
                    break;
                case 13:
                    baseViewHolder.setImageResource(R.id.item_action_img, R.mipmap.programming_antion_left_after_dark);
                    baseViewHolder.setText(R.id.item_action_text, "Left hindleg").setTextColor(R.id.item_action_text, Color.BLACK);
                    break;
                case 14:
                    baseViewHolder.setImageResource(R.id.item_action_img, R.mipmap.programming_antion_right_after_dark);
                    baseViewHolder.setText(R.id.item_action_text, "Right hindleg").setTextColor(R.id.item_action_text, Color.BLACK);
                    break;
                // Neither branch has a case 15. A 15 or any other unhandled code leaves a recycled
                // row showing the previous code's icon, label and text colour.
                case 16:
                    baseViewHolder.setImageResource(R.id.item_action_img, R.mipmap.programming_antion_moonwalk_dark);
                    baseViewHolder.setText(R.id.item_action_text, "Moonwalk").setTextColor(R.id.item_action_text, Color.BLACK);
                    break;
            }
        } else {
            // Light branch, with the same codes and labels as above but icons from drawable
            // resources. Example: code 8 shows btn_programe_doutun with "Shake ass".
            switch (type) {
                case 1:
                    baseViewHolder.setImageResource(R.id.item_action_img, R.drawable.btn_programe_sit);
                    baseViewHolder.setText(R.id.item_action_text, "Sit down").setTextColor(R.id.item_action_text, Color.WHITE);
                    break;
                case 2:
                    baseViewHolder.setImageResource(R.id.item_action_img, R.drawable.btn_programe_up);
                    baseViewHolder.setText(R.id.item_action_text, "Stand up").setTextColor(R.id.item_action_text, Color.WHITE);
                    break;
                case 3:
                    baseViewHolder.setImageResource(R.id.item_action_img, R.drawable.btn_programe_roll);
                    baseViewHolder.setText(R.id.item_action_text, "Make a roll").setTextColor(R.id.item_action_text, Color.WHITE);
                    break;
                case 4:
                    baseViewHolder.setImageResource(R.id.item_action_img, R.drawable.btn_programe_get);
                    baseViewHolder.setText(R.id.item_action_text, "Get down").setTextColor(R.id.item_action_text, Color.WHITE);
                    break;
                case 5:
                    baseViewHolder.setImageResource(R.id.item_action_img, R.drawable.btn_programe_turn_left);
                    baseViewHolder.setText(R.id.item_action_text, "Turn left").setTextColor(R.id.item_action_text, Color.WHITE);
                    break;
                case 6:
                    baseViewHolder.setImageResource(R.id.item_action_img, R.drawable.btn_programe_turn_right);
                    baseViewHolder.setText(R.id.item_action_text, "Turn right").setTextColor(R.id.item_action_text, Color.WHITE);
                    break;
                case 7:
                    baseViewHolder.setImageResource(R.id.item_action_img, R.drawable.btn_programe_handstand);
                    baseViewHolder.setText(R.id.item_action_text, "Handstand").setTextColor(R.id.item_action_text, Color.WHITE);
                    break;
                case 8:
                    baseViewHolder.setImageResource(R.id.item_action_img, R.drawable.btn_programe_doutun);
                    baseViewHolder.setText(R.id.item_action_text, "Shake ass").setTextColor(R.id.item_action_text, Color.WHITE);
                    break;
                case 9:
                    baseViewHolder.setImageResource(R.id.item_action_img, R.drawable.btn_programe_pigu);
                    baseViewHolder.setText(R.id.item_action_text, "Wag tail").setTextColor(R.id.item_action_text, Color.WHITE);
                    break;
                // The labels in both branches are string literals, not string resources, so they
                // stay English whatever the device language.
                case 10:
                    baseViewHolder.setImageResource(R.id.item_action_img, R.drawable.btn_programe_front);
                    baseViewHolder.setText(R.id.item_action_text, "Go forward").setTextColor(R.id.item_action_text, Color.WHITE);
                    break;
                case 11:
                    baseViewHolder.setImageResource(R.id.item_action_img, R.drawable.btn_programe_left_front);
                    baseViewHolder.setText(R.id.item_action_text, "Left foreleg").setTextColor(R.id.item_action_text, Color.WHITE);
                    break;
                case 12:
                    baseViewHolder.setImageResource(R.id.item_action_img, R.drawable.btn_programe_right_front);
                    baseViewHolder.setText(R.id.item_action_text, "Right foreleg").setTextColor(R.id.item_action_text, Color.WHITE);
                    break;
                case 13:
                    baseViewHolder.setImageResource(R.id.item_action_img, R.drawable.btn_programe_left_after);
                    baseViewHolder.setText(R.id.item_action_text, "Left hindleg").setTextColor(R.id.item_action_text, Color.WHITE);
                    break;
                case 14:
                    baseViewHolder.setImageResource(R.id.item_action_img, R.drawable.btn_programe_right_after);
                    baseViewHolder.setText(R.id.item_action_text, "Right hindleg").setTextColor(R.id.item_action_text, Color.WHITE);
                    break;
                // Code 16 is the last code handled. Both branches list the same codes, and a code
                // added to only one switch would show only in that theme.
                case 16:
                    baseViewHolder.setImageResource(R.id.item_action_img, R.drawable.btn_programe_huabu);
                    baseViewHolder.setText(R.id.item_action_text, "Moonwalk").setTextColor(R.id.item_action_text, Color.WHITE);
                    break;
            }
        }
    }
}
