package com.by.puppysmart.activity;

/**
 * Repeats the connected device check. It is posted 200 ms after a non-matching device name.
 */
final class BleConnectRetryTaskA implements Runnable {
    BleConnectRetryTaskA(BleProfileServiceListener listener) {
        this.outer = listener;
    }

    final BleProfileServiceListener outer;

    @Override
    public final void run() {
        this.outer.activity.checkConnectedDevice();
    }
}
