/*
 * Fills DanceActivity's toggle field and gives the toggle a debouncing DanceClickListener. unbind
 * removes the listener and clears the field, and it throws if called twice.
 */
package com.by.puppysmart.activity;

import android.view.View;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.by.puppysmart.R;

/**
 * Written by hand in the form of Butter Knife's generated bindings; ButterKnife.bind loads it by name.
 */
public class DanceActivity_ViewBinding implements Unbinder {
    private DanceActivity target;

    public DanceActivity_ViewBinding(DanceActivity target, View source) {
        this.target = target;
        target.btnDanceToggle = Utils.findRequiredViewAsType(source, R.id.btn_dance_toggle, "field 'btnDanceToggle' and method 'onClick'", ToggleButton.class);
        target.btnDanceToggle.setOnClickListener(new DanceClickListener(this, target));
    }

    @Override
    public void unbind() {
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The listener comes off before the field is nulled, because the field is the only path
        // this binding has to the view.
        target.btnDanceToggle.setOnClickListener(null);
        target.btnDanceToggle = null;
        target = null;
    }
}
