/*
 * Tests the robot-connecting screen against Robolectric's shadow Bluetooth adapter. The phone's
 * connected A2DP audio devices come from a proxy that returns the audioDevices list and counts
 * each query in audioChecks, so tests can see how often the screen polls. open turns the adapter
 * on, installs that proxy, optionally adds one connected audio device at 11:22:33:44:55:66, builds
 * the activity and runs the looper tasks that are due. scan then feeds a found device to the
 * screen's LE scan callback. The main looper's clock moves only through advance.
 */
package com.by.puppysmart.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.content.Intent;
import android.os.Looper;

import com.by.puppysmart.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BleConnectActivityTest {
    private final BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
    private final List<BluetoothDevice> audioDevices = new ArrayList<>();
    private int audioChecks;

    /** The phone's connected Bluetooth audio devices. */
    private final BluetoothProfile audioProxy = (BluetoothProfile) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[]{BluetoothProfile.class}, (proxy, method, args) -> {
                // Only getConnectedDevices and equals get real answers. equals compares identity
                // because a null returned for a boolean method would throw when unboxed.
                if (method.getName().equals("getConnectedDevices")) {
                    audioChecks++;
                    return audioDevices;
                }
                return method.getName().equals("equals") ? proxy == args[0] : null;
            });

    private static BluetoothDevice device(String address, String name) {
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address);
        // A null name leaves the device unnamed, which unnamedRobotIsMatchedByAddress relies on.
        shadowOf(device).setName(name);
        return device;
    }

    private static void advance(long millis) {
        // Runs every main-looper task that falls due within the next millis of fake time;
        // advance(0) runs only the tasks already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private BleConnectActivity open(String audioName) {
        shadowOf(adapter).setEnabled(true);
        shadowOf(adapter).setProfileProxy(BluetoothProfile.A2DP, audioProxy);
        if (audioName != null) {
            audioDevices.add(device("11:22:33:44:55:66", audioName));
        }
        BleConnectActivity activity = Robolectric.buildActivity(BleConnectActivity.class).setup().get();
        advance(0);
        return activity;
    }

    private void scan(BleConnectActivity activity, String address, String name) {
        // Expects the screen to have exactly one scan callback registered; the result reports an
        // RSSI of -50 and an empty scan record.
        shadowOf(adapter).getSingleLeScanCallback().onLeScan(device(address, name), -50, new byte[0]);
        advance(0);
    }

    @Test
    public void bluetoothOffShowsDialogWhoseButtonsEnableOrClose() {
        // The adapter is not enabled here, so opening the screen shows the Bluetooth-off dialog.
        ActivityController<BleConnectActivity> controller = Robolectric.buildActivity(BleConnectActivity.class).setup();
        BleConnectActivity activity = controller.get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.btn_dialog_open).performClick();
        assertFalse(dialog.isShowing());
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, request.getAction());

        // The user turned Bluetooth on: connecting goes on with the wait dialog.
        shadowOf(adapter).setEnabled(true);
        shadowOf(adapter).setProfileProxy(BluetoothProfile.A2DP, audioProxy);
        // Delivers RESULT_OK for the enable request, as if the user had accepted the system
        // prompt.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, null);
        advance(0);
        assertTrue(audioChecks > 0);
        Dialog wait = ShadowDialog.getLatestDialog();
        assertTrue(wait.isShowing());
        wait.findViewById(R.id.btn_dialog_close).performClick();
        assertFalse(wait.isShowing());
    }

    @Test
    public void robotAudioDeviceGivesSerialAndStartsScan() {
        // A device with no name before it and a foreign one after it change nothing.
        audioDevices.add(device("22:22:22:22:22:22", null));
        audioDevices.add(device("11:22:33:44:55:66", "puppy-abc123"));
        audioDevices.add(device("33:33:33:33:33:33", "headphones-x1"));
        BleConnectActivity activity = open(null);
        // The serial is the part after the dash: puppy-abc123 gives abc123.
        assertEquals("puppy-abc123", activity.deviceName);
        assertEquals("abc123", activity.deviceSerial);
        assertEquals("11:22:33:44:55:66", activity.deviceAddress);
        assertTrue(activity.scanning);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        advance(200);
        // There is one audio check in 200 ms and one scan callback: once a robot serial is known,
        // the screen stops polling and scans once.
        assertEquals(1, audioChecks);
        assertEquals(1, shadowOf(adapter).getLeScanCallbacks().size());
    }

    @Test
    public void foreignOrNoAudioDeviceIsCheckedAgainLater() {
        open("headphones-x1");
        int checks = audioChecks;
        advance(200);
        // A non-robot name, and later an empty list, each bring one more check per 200 ms and
        // start no scan.
        assertEquals(checks + 1, audioChecks);
        assertTrue(shadowOf(adapter).getLeScanCallbacks().isEmpty());
        audioDevices.clear();
        advance(200);
        assertEquals(checks + 2, audioChecks);
    }

    @Test
    public void shortAudioNameIsSkippedWithoutRetry() {
        BleConnectActivity activity = open("puppy-1");
        // A whole second passes with a single check, so the one-character serial ends polling
        // without starting a scan.
        advance(1000);
        assertEquals(1, audioChecks);
        assertFalse(activity.scanning);
    }

    @Test
    public void scannedRobotWithPlainOrEncodedSerialIsConnected() {
        BleConnectActivity activity = open("Puppy-abc123");
        // The Puppy- prefix is accepted in upper case. A found name of tbzble- plus the same
        // serial connects, and the scan is stopped and removed.
        scan(activity, "AA:00:00:00:00:01", "tbzble-abc123");
        assertFalse(activity.scanning);
        assertTrue(shadowOf(adapter).getLeScanCallbacks().isEmpty());

        activity = open("gizmo-abc123");
        // Each character of the serial is sent 49 higher.
        StringBuilder encoded = new StringBuilder("tbzble-");
        // For example, the digit 1 (code 49) goes out as b (code 98).
        for (char c : "abc123".toCharArray()) {
            encoded.append((char) (c + 49));
        }
        scan(activity, "AA:00:00:00:00:02", encoded.toString());
        assertFalse(activity.scanning);
    }

    @Test
    public void otherScanResultsAreNotConnectedAndScanStopsAfterItsPeriod() {
        BleConnectActivity activity = open("puppy-abc123");
        // A wrong serial, a wrong prefix and a name with no dash each leave the scan running; the
        // label ends up showing speaker-abc123.
        scan(activity, "AA:00:00:00:00:03", "tbzble-zzz999");
        scan(activity, "AA:00:00:00:00:04", "speaker-abc123");
        scan(activity, "AA:00:00:00:00:05", "tbzble1");
        assertTrue(activity.scanning);
        assertEquals("speaker-abc123", activity.textConnect.getText().toString());
        // Ten seconds of scanning without a match stop the scan and unregister the callback.
        advance(10000);
        assertFalse(activity.scanning);
        assertTrue(shadowOf(adapter).getLeScanCallbacks().isEmpty());
        // No robot was reached: the scan starts over.
        advance(1000);
        assertTrue(activity.scanning);
    }

    @Test
    public void unnamedRobotIsMatchedByAddress() {
        BleConnectActivity activity = open("puppy-abc123");
        scan(activity, "12:34:56:78:9A:BC", null);
        scan(activity, "66:00:00:00:00:00", null);
        assertTrue(activity.scanning);
        // This address is the audio device's 11:22:33:44:55:66 with its six bytes reversed, which
        // counts as a match; the two addresses before it do not.
        scan(activity, "66:55:44:33:22:11", null);
        assertTrue(activity.addressMatched);
        assertFalse(activity.scanning);
        activity = open("puppy-abc123");
        // The audio device's own address, unreversed, matches as well.
        scan(activity, "11:22:33:44:55:66", null);
        assertFalse(activity.scanning);
    }

    @Test
    public void connectSuccessWritesOpensMainMenuAndFinishes() {
        BleConnectActivity activity = open("puppy-abc123");
        scan(activity, "AA:00:00:00:00:06", "tbzble-abc123");
        // The 100 ms let the delayed steps after a match run: a connect broadcast goes out first
        // and a write of 10,1 last, then MainActivity starts with connect=1 and this screen
        // finishes.
        advance(100);
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        assertEquals("com.by.ble.action.connect", sent.get(0).getAction());
        Intent write = sent.get(sent.size() - 1);
        assertEquals("com.by.ble.action.write", write.getAction());
        assertArrayEquals(new byte[]{10, 1}, write.getByteArrayExtra("text"));
        assertTrue(activity.bleInfo.connected);
        assertEquals("puppy-abc123", activity.bleInfo.deviceName);
        Intent main = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(1, main.getIntExtra("connect", 0));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void mainMenuOpensFeedDanceAndSettings() {
        MainActivity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
        int[] buttons = {R.id.btn_main_feed, R.id.btn_main_dance, R.id.btn_main_setting};
        Class<?>[] screens = {FeedActivity.class, DanceActivity.class, SettingActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            menu.findViewById(buttons[i]).performClick();
            advance(0);
            assertEquals(screens[i].getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        }
        // getNextStartedActivity takes each started intent off the queue, so null here proves the
        // three clicks started nothing else.
        assertNull(shadowOf(menu).getNextStartedActivity());
    }
}
