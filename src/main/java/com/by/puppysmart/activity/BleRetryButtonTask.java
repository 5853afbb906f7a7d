/*
 * Runnable wrapper that reruns the activity's connected-device check, so that check can be posted
 * to a Handler or delayed.
 */
package com.by.puppysmart.activity;

final class BleRetryButtonTask implements Runnable {
    BleRetryButtonTask(BleConnectActivity activity) {
        this.activity = activity;
    }

    final BleConnectActivity activity;

    @Override
    public final void run() {
        this.activity.checkConnectedDevice();
    }

}
