package com.by.puppysmart.activity;

/**
 * Repeats the connected device check. It is posted 200 ms after an empty device list.
 */
final class BleConnectRetryTaskB implements Runnable {

    final BleProfileServiceListener outer;

    @Override
    public final void run() {
        outer.activity.checkConnectedDevice();
    }

    BleConnectRetryTaskB(BleProfileServiceListener listener) {
        this.outer = listener;
    }
}
