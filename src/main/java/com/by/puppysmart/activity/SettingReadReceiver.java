package com.by.puppysmart.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * The robot's status reply: the second byte is the battery code, the third the volume step.
 */
final class SettingReadReceiver extends BroadcastReceiver {
    final SettingActivity activity;

    @Override
    public final void onReceive(Context context, Intent intent) {
        if ("com.by.ble.action.read.success".equals(intent.getAction())) {
            byte[] data = intent.getByteArrayExtra("read");
            activity.runOnUiThread(new VolumeStateUpdater(this, Integer.toHexString(data[1] & 0xFF), data));
        }
    }

    SettingReadReceiver(SettingActivity activity) {
        this.activity = activity;
    }
}
