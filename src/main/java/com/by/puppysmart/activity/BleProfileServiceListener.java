/*
 * Receives the Bluetooth profile proxy and searches its connected devices for a name longer than
 * eight characters that starts with gizmo or puppy, ignoring case. On a match it saves the address
 * and the last six name characters as the serial on the activity, closes the proxy and, if a
 * dialog is set, dismisses it and starts a scan. A null or empty device list, or only foreign
 * names, schedules another check 200 ms later.
 */
package com.by.puppysmart.activity;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.os.Handler;
import android.util.Log;

import java.util.List;

final class BleProfileServiceListener implements BluetoothProfile.ServiceListener {

    BleProfileServiceListener(BleConnectActivity activity) {
        this.activity = activity;
    }

    final BleConnectActivity activity;

    @Override
    public final void onServiceDisconnected(int profile) {

    }

    @Override
    public final void onServiceConnected(int profile, BluetoothProfile proxy) {
        List<BluetoothDevice> devices = proxy.getConnectedDevices();
        if (devices != null && devices.size() > 0) {
            boolean foreignFound = false;
            for (BluetoothDevice device : devices) {
                // Name and serial are overwritten for every device looked at, so after a loop with
                // no match they hold the last device's values.
                this.activity.deviceName = device.getName();
                this.activity.deviceSerial = device.getName();
                // Missing names and names of eight characters or fewer are skipped without a retry.
                if (this.activity.deviceSerial != null && this.activity.deviceSerial.length() > 8) {
                    // The prefix test ignores case. A foreign device is passed over; when no
                    // device of ours follows, a fresh check is scheduled 200 ms later.
                    if (!this.activity.deviceSerial.substring(0, 5).equalsIgnoreCase("gizmo") && !this.activity.deviceSerial.substring(0, 5).equalsIgnoreCase("puppy")) {
                        foreignFound = true;
                        continue;
                    }
                    activity.deviceAddress = device.getAddress();
                    Log.d("haha", "onServiceConnected: " + activity.deviceSerial.substring(0, 7));
                    // Example: a name of puppy_AB12CD leaves the serial AB12CD, its last six
                    // characters.
                    activity.deviceSerial = this.activity.deviceSerial.substring(this.activity.deviceSerial.length() - 6, this.activity.deviceSerial.length());
                    this.activity.bluetoothAdapter.closeProfileProxy(profile, proxy);
                    if (this.activity.dialog != null) {
                        this.activity.dialog.dismiss();
                        activity.startScan();
                    }
                    return;
                }
            }
            if (foreignFound) {
                (new Handler()).postDelayed(new BleForeignDeviceRetryTask(this), 200L);
            }
        } else {
            (new Handler()).postDelayed(new BleNoDeviceRetryTask(this), 200L);
        }

    }
}
