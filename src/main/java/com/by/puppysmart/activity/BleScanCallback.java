/*
 * Receives each BLE scan result and moves its handling onto the UI thread through runOnUiThread,
 * passing on the device and signal strength; the raw scan record is not passed on.
 */
package com.by.puppysmart.activity;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

final class BleScanCallback implements BluetoothAdapter.LeScanCallback {

    final BleConnectActivity activity;

    @Override
    public final void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
        activity.runOnUiThread(new BleScanResultHandler(this, device, rssi));
    }

    BleScanCallback(BleConnectActivity activity) {
        this.activity = activity;
    }

}
