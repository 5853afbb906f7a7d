/*
 * Binds RemoteActionBean items in a draggable list to an icon and an English label in
 * item_action_action rows. The bean's index is matched against codes 10 to 17, each giving one
 * popup icon and one label. Zero, negative and any other values set nothing, so a recycled row
 * keeps its previous content. Each bind also writes a debug log entry.
 */
package com.by.puppysmart.adapter;

import android.support.annotation.Nullable;
import android.util.Log;

import com.by.puppysmart.R;
import com.by.puppysmart.bean.RemoteActionBean;
import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class RemoteActionAdapter extends BaseItemDraggableAdapter {
    public RemoteActionAdapter(@Nullable List data) {
        super(R.layout.item_action_action, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object item) {
        RemoteActionBean remoteActionBean = (RemoteActionBean) item;
        // Logs under the tag "haha", with the holder's adapter position and the bean's string
        // form, on every bind, so scrolling produces one entry for each row shown.
        Log.d("haha", "convert: " + baseViewHolder.getAdapterPosition() + "  :  " + remoteActionBean);
        int type = remoteActionBean.index;
        // Each test below checks one exact code, so at most one matches and the order of the tests
        // does not matter.
        if (type > 0) {
            // These codes differ from the 1 to 16 numbering in ActionAdapter: here 10 is Sit down
            // and 17 is Turn right. Example: index 17 shows remote_control_popup_god_8 with "Turn
            // right".
            if (type == 17) {
                baseViewHolder.setImageResource(R.id.item_action_img, R.drawable.remote_control_popup_god_8);
                baseViewHolder.setText(R.id.item_action_text, "Turn right");
            }
            if (type == 11) {
                baseViewHolder.setImageResource(R.id.item_action_img, R.drawable.remote_control_popup_god_2);
                baseViewHolder.setText(R.id.item_action_text, "Stand up");
            }
            if (type == 10) {
                baseViewHolder.setImageResource(R.id.item_action_img, R.drawable.remote_control_popup_god_1);
                baseViewHolder.setText(R.id.item_action_text, "Sit down");
            }
            if (type == 12) {
                baseViewHolder.setImageResource(R.id.item_action_img, R.drawable.remote_control_popup_god_3);
                baseViewHolder.setText(R.id.item_action_text, "Get down");
            }
            if (type == 15) {
                baseViewHolder.setImageResource(R.id.item_action_img, R.drawable.remote_control_popup_god_6);
                baseViewHolder.setText(R.id.item_action_text, "Make a roll");
            }
            if (type == 14) {
                baseViewHolder.setImageResource(R.id.item_action_img, R.drawable.remote_control_popup_god_5);
                baseViewHolder.setText(R.id.item_action_text, "Pee");
            }
            if (type == 16) {
                baseViewHolder.setText(R.id.item_action_text, "Turn left");
                baseViewHolder.setImageResource(R.id.item_action_img, R.drawable.remote_control_popup_god_7);
            }
            if (type == 13) {
                baseViewHolder.setText(R.id.item_action_text, "Handstand");
                baseViewHolder.setImageResource(R.id.item_action_img, R.drawable.remote_control_popup_god_4);
            }
        }
    }

}
