/*
 * Keeps the dance toggle in step with the device: on a read-success broadcast, payload byte 1
 * unchecks the toggle when it is 0xbb and checks it when it is 0xcc; other values and actions
 * change nothing.
 */
package com.by.puppysmart.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

final class DanceReadReceiver extends BroadcastReceiver {
    final DanceActivity activity;

    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (intent.getAction()) {
            case "com.by.ble.action.read.success": {
                byte[] data = intent.getByteArrayExtra("read");
                // The 0xFF mask keeps the byte unsigned, so -69 becomes bb instead of ffffffbb;
                // the payload needs at least two bytes.
                String type = Integer.toHexString(data[1] & 0xFF);
                Log.d("haha", "onReceive: " + type);
                if (type.equals("bb")) {
                    this.activity.btnDanceToggle.setChecked(false);
                } else if (type.equals("cc")) {
                    this.activity.btnDanceToggle.setChecked(true);
                }
            }
            break;
            default:
                break;
        }
    }

    DanceReadReceiver(DanceActivity activity) {
        this.activity = activity;
    }

}
