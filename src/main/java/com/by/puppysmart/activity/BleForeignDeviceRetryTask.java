package com.by.puppysmart.activity;

/**
 * Repeats the connected device check. It is posted 200 ms after a check that found foreign
 * device names and none of ours.
 */
final class BleForeignDeviceRetryTask implements Runnable {
    BleForeignDeviceRetryTask(BleProfileServiceListener listener) {
        this.outer = listener;
    }

    final BleProfileServiceListener outer;

    @Override
    public final void run() {
        this.outer.activity.checkConnectedDevice();
    }
}
