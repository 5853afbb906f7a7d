/*
 * Binds the connect screen. The constructor fills textConnect and gives each of four views a
 * debouncing listener that forwards to the activity's onClick; unbind clears the field and those
 * listeners. The clickViews array keeps the views so that unbind can still reach them.
 */
package com.by.puppysmart.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.by.puppysmart.R;

/**
 * Written by hand in the form of Butter Knife's generated bindings; ButterKnife.bind loads it by name.
 */
public class BleConnectActivity_ViewBinding implements Unbinder {
    private BleConnectActivity target;
    /**
     * Slot 0 holds the dog image, 1 the connect button, 2 the retry button and 3 the back button,
     * in the order the constructor fills them.
     */
    private final View[] clickViews = new View[4];

    public BleConnectActivity_ViewBinding(BleConnectActivity target, View source) {
        this.target = target;
        target.textConnect = Utils.findRequiredViewAsType(source, R.id.text_connect, "field 'textConnect'", TextView.class);
        clickViews[0] = Utils.findRequiredView(source, R.id.img_ble_dog, "method 'onClick'");
        clickViews[0].setOnClickListener(new BleDogClickListener(this, target));
        clickViews[1] = Utils.findRequiredView(source, R.id.btn_ble_connect, "method 'onClick'");
        clickViews[1].setOnClickListener(new BleConnectClickListener(this, target));
        clickViews[2] = Utils.findRequiredView(source, R.id.btn_ble_retry, "method 'onClick'");
        clickViews[2].setOnClickListener(new BleRetryClickListener(this, target));
        clickViews[3] = Utils.findRequiredView(source, R.id.btn_ble_back, "method 'onClick'");
        clickViews[3].setOnClickListener(new BleBackClickListener(this, target));
    }

    @Override
    public void unbind() {
        // A second unbind throws, because target is null after the first one.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.textConnect = null;
        target = null;
        for (View view : clickViews) {
            view.setOnClickListener(null);
        }
    }
}
