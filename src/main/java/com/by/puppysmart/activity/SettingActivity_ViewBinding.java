/*
 * Fills SettingActivity's five view fields and sets a debouncing listener on six views, each
 * forwarding to the activity's onClick. The three volume images and the theme switch are taken
 * from the fields just filled, not looked up again; the back image and connect button are looked
 * up only for their clicks. unbind drops all six listeners first, then clears the fields, and
 * throws on a second call.
 */
package com.by.puppysmart.activity;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.by.puppysmart.R;

/**
 * Written by hand in the form of Butter Knife's generated bindings; ButterKnife.bind loads it by name.
 */
public class SettingActivity_ViewBinding implements Unbinder {
    private SettingActivity target;
    /**
     * Slot 0 holds back, slots 1 to 3 the volume images from low to high, slot 4 connect and slot
     * 5 the theme switch.
     */
    private final View[] clickViews = new View[6];

    public SettingActivity_ViewBinding(SettingActivity target, View source) {
        this.target = target;
        target.imgSettingVloumn1 = Utils.findRequiredViewAsType(source, R.id.img_setting_vloumn_1, "field 'imgSettingVloumn1'", ImageView.class);
        target.imgSettingVloumn2 = Utils.findRequiredViewAsType(source, R.id.img_setting_vloumn_2, "field 'imgSettingVloumn2'", ImageView.class);
        target.imgSettingVloumn3 = Utils.findRequiredViewAsType(source, R.id.img_setting_vloumn_3, "field 'imgSettingVloumn3'", ImageView.class);
        target.layoutSettingBattery = Utils.findRequiredViewAsType(source, R.id.layout_setting_battery, "field 'layoutSettingBattery'", LinearLayout.class);
        // Typed as CompoundButton, so any checkable view with this id fits.
        target.switchSettingTheme = Utils.findRequiredViewAsType(source, R.id.switch_setting_theme, "field 'switchSettingTheme'", CompoundButton.class);
        clickViews[0] = Utils.findRequiredView(source, R.id.img_setting_back, "method 'onClick'");
        clickViews[0].setOnClickListener(new SettingBackClickListener(this, target));
        clickViews[1] = target.imgSettingVloumn1;
        clickViews[1].setOnClickListener(new SettingVolumeLowClickListener(this, target));
        clickViews[2] = target.imgSettingVloumn2;
        clickViews[2].setOnClickListener(new SettingVolumeMiddleClickListener(this, target));
        clickViews[3] = target.imgSettingVloumn3;
        clickViews[3].setOnClickListener(new SettingVolumeHighClickListener(this, target));
        clickViews[4] = Utils.findRequiredView(source, R.id.btn_setting_connect, "method 'onClick'");
        clickViews[4].setOnClickListener(new SettingConnectClickListener(this, target));
        clickViews[5] = target.switchSettingTheme;
        clickViews[5].setOnClickListener(new SettingThemeClickListener(this, target));
    }

    @Override
    public void unbind() {
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The listeners are removed before the fields are nulled, and the array still holds slots
        // 1, 2, 3 and 5, which share views with those fields.
        for (View view : clickViews) {
            view.setOnClickListener(null);
        }
        target.imgSettingVloumn1 = null;
        target.imgSettingVloumn2 = null;
        target.imgSettingVloumn3 = null;
        target.layoutSettingBattery = null;
        target.switchSettingTheme = null;
        target = null;
    }
}
