/*
 * Runnable wrapper that calls the activity's reconnect, letting a reconnect attempt be posted to a
 * Handler.
 */
package com.by.puppysmart.activity;

final class BleReconnectTask implements Runnable {
    BleReconnectTask(BleConnectActivity activity) {
        this.activity = activity;
    }

    final BleConnectActivity activity;

    @Override
    public final void run() {
        this.activity.reconnect();
    }

}
