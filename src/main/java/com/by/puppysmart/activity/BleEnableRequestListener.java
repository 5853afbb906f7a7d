/*
 * Closes the activity's dialog and asks the system to turn Bluetooth on; the user's answer comes
 * back to the activity's onActivityResult under request code 1.
 */
package com.by.puppysmart.activity;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.view.View;

final class BleEnableRequestListener implements View.OnClickListener {
    BleEnableRequestListener(BleConnectActivity activity) {
        this.activity = activity;
    }

    final BleConnectActivity activity;

    @Override
    public final void onClick(View view) {
        this.activity.dialog.dismiss();
        Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
        this.activity.startActivityForResult(intent, 1);
    }

}
