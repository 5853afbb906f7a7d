/*
 * Runnable that sends the com.by.ble.action.connect broadcast from the settings activity when run,
 * so the request can be posted or delayed.
 */
package com.by.puppysmart.activity;

import android.content.Intent;

final class SettingConnectBroadcaster implements Runnable {
    final SettingActivity activity;

    @Override
    public final void run() {
        Intent intent = new Intent("com.by.ble.action.connect");
        activity.sendBroadcast(intent);
    }

    SettingConnectBroadcaster(SettingActivity activity) {
        this.activity = activity;
    }

}
