/*
 * Closes the connect activity's current dialog on click, reading the dialog field at click time,
 * so it dismisses whichever dialog is set then.
 */
package com.by.puppysmart.activity;

import android.view.View;

final class BleConnectDismissListenerB implements View.OnClickListener {
    final BleConnectActivity activity;

    @Override
    public final void onClick(View view) {
        this.activity.dialog.dismiss();
    }

    BleConnectDismissListenerB(BleConnectActivity activity) {
        this.activity = activity;
    }

}
