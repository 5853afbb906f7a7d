/*
 * Reruns the activity's connected-device check; the profile listener posts it 200 ms after the
 * proxy reports no connected devices.
 */
package com.by.puppysmart.activity;

final class BleNoDeviceRetryTask implements Runnable {

    final BleProfileServiceListener outer;

    @Override
    public final void run() {
        outer.activity.checkConnectedDevice();
    }

    BleNoDeviceRetryTask(BleProfileServiceListener listener) {
        this.outer = listener;
    }
}
