/*
 * Debounced click listener that hands each accepted click, with its view, to the connect
 * activity's onClick, which chooses the action; ButterKnife blocks further clicks until the next
 * main-loop pass.
 */
package com.by.puppysmart.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class BleRetryClickListener extends DebouncingOnClickListener {
    final BleConnectActivity_ViewBinding binding;
    final BleConnectActivity activity;

    @Override
    public final void doClick(View view) {
        activity.onClick(view);
    }

    BleRetryClickListener(BleConnectActivity_ViewBinding binding, BleConnectActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

}
