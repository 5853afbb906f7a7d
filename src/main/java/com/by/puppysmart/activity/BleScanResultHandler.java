/*
 * Runs on the UI thread for each scan result and decides whether to connect. A named device longer
 * than eight characters is shown on screen; if its name contains one of three markers, its last
 * six characters are compared with the saved serial, first as they are and then with 49 subtracted
 * from each character. A device with no name is matched by address instead, only above API level
 * N_MR1 and only when the saved name starts with gizmo or puppy.
 */
package com.by.puppysmart.activity;

import android.bluetooth.BluetoothDevice;
import android.os.Build;
import android.util.Log;

final class BleScanResultHandler implements Runnable {
    private final BleScanCallback outer;
    private final BluetoothDevice device;
    private final int rssi;

    @Override
    public final void run() {
        Log.d("haha", "onLeScan:  " + device.getName() + " : " + rssi + " : " + device.getAddress());
        String name = device.getName();
        if (name != null) {
            if (name.length() > 8) {
                // The label shows every long enough name seen, including devices that are never
                // connected to.
                this.outer.activity.textConnect.setText(name);
                if (name.contains("blEE") || name.contains("tbzble") || name.contains("tbz_ble")) {
                    // Example: the name tbzble_123456 gives bleSn 123456.
                    String bleSn = name.substring(name.length() - 6, name.length());
                    Log.d("haha", "onLeScan: " + bleSn);
                    //编号是加密的，把加密的编号解密后，和 最开始连接时，拿的数值进行对比。能够对比上，那么就行
                    if (bleSn.equals(this.outer.activity.deviceSerial)) {
                        this.outer.activity.connectDevice(device);
                    } else {
                        StringBuilder sb = new StringBuilder();
                        // Worked example: the character a (code 97) becomes 0 (code 48), so abcdef
                        // turns into 012345 before the comparison.
                        for (int i = 0; i < bleSn.length(); i++) {
                            //10进制的  解密数值     将加密数值减49
                            char c = (char) (bleSn.charAt(i) - 49);
                            sb.append(c);
                        }
                        String decryptBleSn = sb.toString();
                        if (decryptBleSn.equals(this.outer.activity.deviceSerial)) {
                            this.outer.activity.connectDevice(device);
                        }
                    }
                }
            }
        } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1 && this.outer.activity.deviceName != null && this.outer.activity.deviceName.length() >= 7 && (this.outer.activity.deviceName.substring(0, 5).equalsIgnoreCase("gizmo") || this.outer.activity.deviceName.substring(0, 5).equalsIgnoreCase("puppy"))) {
            Log.d("haha", "debug");
            //扫描不到名字时，按地址比对
            if (this.outer.activity.deviceAddress != null) {
                // The saved and scanned addresses are split into colon-separated parts. They match
                // when every saved part is among the scanned ones, in any order. The flag is
                // written on the activity, so it outlives this result.
                String[] savedParts = this.outer.activity.deviceAddress.split(":");
                // Example: saved AA:BB and scanned BB:AA match, because each saved part only has
                // to appear somewhere among the scanned parts.
                String[] scannedParts = device.getAddress().split(":");
                // The flag starts true for each result, and any saved part missing from the
                // scanned parts clears it.
                this.outer.activity.addressMatched = true;
                for (int savedIndex = 0; savedIndex < savedParts.length; savedIndex++) {
                    boolean partFound = false;
                    for (int scannedIndex = scannedParts.length - 1; scannedIndex >= 0; scannedIndex--) {
                        if (savedParts[savedIndex].equals(scannedParts[scannedIndex])) {
                            partFound = true;
                        }
                    }
                    if (!partFound) {
                        this.outer.activity.addressMatched = false;
                    }
                }
                if (this.outer.activity.addressMatched) {
                    this.outer.activity.connectDevice(device);
                }
            }
        }
    }

    BleScanResultHandler(BleScanCallback callback, BluetoothDevice device, int rssi) {
        this.outer = callback;
        this.device = device;
        this.rssi = rssi;
    }
}
