/*
 * Debounced listener whose only job is to call the settings activity's onClick with the clicked
 * view, leaving the choice of action to that method; quick repeats are dropped.
 */
package com.by.puppysmart.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class SettingThemeClickListener extends DebouncingOnClickListener {
    final SettingActivity_ViewBinding binding;
    final SettingActivity activity;

    @Override
    public final void doClick(View view) {
        activity.onClick(view);
    }

    SettingThemeClickListener(SettingActivity_ViewBinding binding, SettingActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

}
