/*
 * Stand-in for the robot's BLE link and the robot dog behind it, a device that can't be had here.
 * The app talks to the link only through broadcasts: on com.by.ble.action.connect it answers
 * com.by.ble.action.connect.success once a device was handed to it; com.by.ble.action.write
 * (extra "text") is taken and logged. The robot's replies (com.by.ble.action.read.success) are
 * not made up here.
 */
package com.by.ble;

import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;

import java.util.Arrays;

public final class BleLink extends BroadcastReceiver {
    private static BluetoothDevice device;

    /** Registers the link for the app's connect and write broadcasts. */
    public static void start(Context context) {
        IntentFilter filter = new IntentFilter("com.by.ble.action.connect");
        filter.addAction("com.by.ble.action.write");
        context.registerReceiver(new BleLink(), filter);
    }

    /** The robot that the next connect reaches. */
    public static void setDevice(BluetoothDevice robot) {
        device = robot;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("com.by.ble.action.connect".equals(intent.getAction())) {
            if (device != null) {
                Log.d("BleLink", "connected to " + device.getAddress());
                context.sendBroadcast(new Intent("com.by.ble.action.connect.success"));
            }
        } else {
            Log.d("BleLink", "write " + Arrays.toString(intent.getByteArrayExtra("text")));
        }
    }
}
