/*
 * Debounced click listener for the dance screen; each accepted click goes with its view to the
 * activity's onClick, which decides by view what to do.
 */
package com.by.puppysmart.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class DanceClickListener extends DebouncingOnClickListener {
    DanceClickListener(DanceActivity_ViewBinding binding, DanceActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    final DanceActivity_ViewBinding binding;
    final DanceActivity activity;

    @Override
    public final void doClick(View view) {
        this.activity.onClick(view);
    }

}
