/*
 * Finishes a successful connection: it stores the found name on the shared bleInfo, marks it
 * connected, broadcasts a write of the bytes {10, 1}, then opens MainActivity with extra connect=1
 * and finishes the connect screen.
 */
package com.by.puppysmart.activity;

import android.content.Intent;

final class BleConnectSuccessTask implements Runnable {

    final BleConnectSuccessReceiver receiver;

    @Override
    public final void run() {
        // A null name leaves whatever name bleInfo already held.
        if (receiver.activity.deviceName != null) {
            receiver.activity.bleInfo.deviceName = receiver.activity.deviceName;
        }
        receiver.activity.bleInfo.connected = true;
        byte[] data = {10, 1};
        Intent writeIntent = new Intent("com.by.ble.action.write");
        writeIntent.putExtra("text", data);
        receiver.activity.sendBroadcast(writeIntent);
        Intent intent = new Intent(receiver.activity, MainActivity.class);
        intent.putExtra("connect", 1);
        receiver.activity.startActivity(intent);
        receiver.activity.finish();
    }

    BleConnectSuccessTask(BleConnectSuccessReceiver receiver) {
        this.receiver = receiver;
    }

}
