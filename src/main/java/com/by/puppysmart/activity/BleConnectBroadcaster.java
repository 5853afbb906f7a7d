/*
 * Runnable that, when run, sends a broadcast with action com.by.ble.action.connect from the held
 * connect activity, with no extras attached.
 */
package com.by.puppysmart.activity;

import android.content.Intent;

final class BleConnectBroadcaster implements Runnable {
    BleConnectBroadcaster(BleConnectActivity activity) {
        this.activity = activity;
    }

    final BleConnectActivity activity;

    @Override
    public final void run() {
        Intent intent = new Intent("com.by.ble.action.connect");
        this.activity.sendBroadcast(intent);
    }
}
