/*
 * Forwards each click on the connect screen to the activity's onClick with the clicked view, so
 * the activity picks the action by view; ButterKnife's debouncing drops repeat clicks within one
 * main-loop pass.
 */
package com.by.puppysmart.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class BleConnectClickListener extends DebouncingOnClickListener {
    final BleConnectActivity_ViewBinding binding;
    final BleConnectActivity activity;

    @Override
    public final void doClick(View view) {
        activity.onClick(view);
    }

    BleConnectClickListener(BleConnectActivity_ViewBinding binding, BleConnectActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

}
