/*
 * Ends the BLE scan: it clears the activity's scanning flag first, then, when an adapter exists,
 * stops the scan started with the activity's callback.
 */
package com.by.puppysmart.activity;

final class BleStopScanTask implements Runnable {
    private final BleConnectActivity activity;

    @Override
    public final void run() {
        this.activity.scanning = false;
        if (activity.bluetoothAdapter != null)
            activity.bluetoothAdapter.stopLeScan(activity.scanCallback);
    }

    BleStopScanTask(BleConnectActivity activity) {
        this.activity = activity;
    }

}
