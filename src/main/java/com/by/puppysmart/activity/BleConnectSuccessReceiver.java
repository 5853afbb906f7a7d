/*
 * Receiver that reacts only to the connect-success action, by posting a BleConnectSuccessTask to
 * run 100 ms later; every other action is ignored.
 */
package com.by.puppysmart.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

final class BleConnectSuccessReceiver extends BroadcastReceiver {
    final BleConnectActivity activity;

    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (intent.getAction()) {
            // The new Handler binds to the looper of the thread running onReceive, so the task
            // later runs on that same thread.
            case "com.by.ble.action.connect.success": {
                (new Handler()).postDelayed(new BleConnectSuccessTask(this), 100L);
            }
            break;
            default:
                break;
        }
    }

    BleConnectSuccessReceiver(BleConnectActivity activity) {
        this.activity = activity;
    }

}
