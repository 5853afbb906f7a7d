/*
 * Button listener that closes the activity's current dialog; the dialog field is dereferenced
 * directly, so it has to be set before this click arrives.
 */
package com.by.puppysmart.activity;

import android.view.View;

final class BleConnectDismissListener implements View.OnClickListener {
    BleConnectDismissListener(BleConnectActivity bleConnectActivity) {
        this.activity = bleConnectActivity;
    }

    private final BleConnectActivity activity;

    @Override
    public final void onClick(View view) {
        this.activity.dialog.dismiss();
    }
}
