/*
 * Drives the first connection to the robot. onCreate calls connect, which either offers to turn
 * Bluetooth on or shows a waiting dialog and queries the A2DP proxy through
 * BleProfileServiceListener. startScan posts BleStopScanTask at SCAN_PERIOD and BleReconnectTask
 * one second later. connectDevice stops the scan, hands the device to BleLink and posts
 * BleConnectBroadcaster. A receiver for the connect success broadcast is registered only between
 * onResume and onPause.
 */
package com.by.puppysmart.activity;

import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.by.ble.BleLink;
import com.by.puppysmart.R;
import com.by.puppysmart.bean.BleInfo;

/**
 * The launcher: finds the robot's Bluetooth audio device among the connected ones, keeps its
 * serial, scans for the robot's BLE device of that serial and connects it through the BLE link.
 */
public class BleConnectActivity extends AppCompatActivity {
    /** How long one LE scan runs. */
    private static final long SCAN_PERIOD = 10000L;

    /**
     * Only one dialog shows at a time, because showDialog dismisses the old one before building
     * the next.
     */
    Dialog dialog;
    String deviceName;
    String deviceSerial;
    String deviceAddress;
    boolean addressMatched;
    /**
     * The application's shared BleInfo, the same object every screen reads; reconnect checks its
     * connected flag.
     */
    BleInfo bleInfo;
    BluetoothAdapter bluetoothAdapter;
    /**
     * A single callback serves the activity's whole life, so stopLeScan gets the same object that
     * startLeScan was given.
     */
    BleScanCallback scanCallback;
    boolean scanning;
    TextView textConnect;
    /**
     * Created with the activity on the main thread, so every task posted here runs on the UI
     * thread.
     */
    private final Handler handler = new Handler();
    /**
     * A new receiver is made on each resume and unregistered on the matching pause.
     */
    private BleConnectSuccessReceiver successReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ble_connect);
        // Binding has to come before connect, because connect writes to textConnect, which the
        // binding fills.
        ButterKnife.bind(this);
        bleInfo = BaseApplication.getInstance().bleInfo;
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        scanCallback = new BleScanCallback(this);
        connect();
    }

    @Override
    protected void onResume() {
        super.onResume();
        successReceiver = new BleConnectSuccessReceiver(this);
        registerReceiver(successReceiver, new IntentFilter("com.by.ble.action.connect.success"));
    }

    @Override
    protected void onPause() {
        unregisterReceiver(successReceiver);
        super.onPause();
    }

    public void onClick(View view) {
        // btn_ble_back finishes and btn_ble_retry reruns the device check through the handler. The
        // other bound views, the dog image and the connect button, fall to default and restart
        // connect.
        switch (view.getId()) {
            case R.id.btn_ble_back:
                finish();
                break;
            case R.id.btn_ble_retry:
                handler.post(new BleRetryButtonTask(this));
                break;
            default:
                connect();
                break;
        }
    }

    /** Asks to turn Bluetooth on, or waits for the robot's audio device. */
    private void connect() {
        // With Bluetooth off, the dialog shows its enable button; onActivityResult calls connect
        // again when request code 1 comes back RESULT_OK.
        if (!bluetoothAdapter.isEnabled()) {
            showDialog(R.string.ble_dialog_enable, true);
            return;
        }
        showDialog(R.string.ble_dialog_wait, false);
        textConnect.setText(R.string.ble_waiting);
        checkConnectedDevice();
    }

    private void showDialog(int message, boolean enableButton) {
        if (dialog != null) {
            dialog.dismiss();
        }
        dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_ble);
        ((TextView) dialog.findViewById(R.id.txt_dialog_message)).setText(message);
        View open = dialog.findViewById(R.id.btn_dialog_open);
        // Only the enable dialog keeps the open button; the close button is wired in both cases.
        if (enableButton) {
            open.setOnClickListener(new BleEnableRequestListener(this));
        } else {
            open.setVisibility(View.GONE);
        }
        dialog.findViewById(R.id.btn_dialog_close).setOnClickListener(new BleConnectDismissListener(this));
        dialog.show();
    }

    /** Looks for the robot among the connected audio devices; BleProfileServiceListener answers. */
    void checkConnectedDevice() {
        bluetoothAdapter.getProfileProxy(this, new BleProfileServiceListener(this), BluetoothProfile.A2DP);
    }

    void startScan() {
        // For a scan started at t=0, the stop task runs at 10000 ms and the reconnect task at
        // 11000 ms, so the reconnect always follows the stop.
        handler.postDelayed(new BleStopScanTask(this), SCAN_PERIOD);
        handler.postDelayed(new BleReconnectTask(this), SCAN_PERIOD + 1000L);
        scanning = true;
        textConnect.setText(R.string.ble_scanning);
        bluetoothAdapter.startLeScan(scanCallback);
    }

    void connectDevice(BluetoothDevice device) {
        // The flag is cleared and the scan stopped before the hand-over, so this scan delivers no
        // more results. The stop and reconnect tasks stay posted, and reconnect's connected check
        // guards them.
        scanning = false;
        bluetoothAdapter.stopLeScan(scanCallback);
        textConnect.setText(R.string.ble_connecting);
        BleLink.setDevice(device);
        handler.post(new BleConnectBroadcaster(this));
    }

    /** Scans again when the last scan reached no robot. */
    void reconnect() {
        // The isFinishing check keeps a pending reconnect from scanning after the back button has
        // closed the screen.
        if (!bleInfo.connected && !isFinishing()) {
            startScan();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == RESULT_OK) {
            connect();
        }
    }
}
