/*
 * Checks both directions of the dance toggle. Clicks broadcast writes of 4,1 and then 4,0 to the
 * robot, and read.success broadcasts carrying 1 and a type byte set the toggle. lastWrite takes
 * the newest broadcast of any action.
 */
package com.by.puppysmart.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DanceActivityTest {
    /**
     * JUnit makes a new test instance for each test, so each test gets its own activity.
     */
    private final DanceActivity activity = Robolectric.buildActivity(DanceActivity.class,
            new Intent(RuntimeEnvironment.getApplication(), DanceActivity.class)).setup().get();

    private static byte[] lastWrite() {
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        return sent.get(sent.size() - 1).getByteArrayExtra("text");
    }

    private void reply(int type) {
        // 0xcc and 0xbb do not fit a signed byte; the cast keeps the low eight bits, so 0xcc is
        // sent as -52.
        activity.sendBroadcast(new Intent("com.by.ble.action.read.success").putExtra("read", new byte[]{1, (byte) type}));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void toggleStartsThenStopsTheDance() {
        activity.btnDanceToggle.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertArrayEquals(new byte[]{4, 1}, lastWrite());
        activity.btnDanceToggle.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertArrayEquals(new byte[]{4, 0}, lastWrite());
    }

    @Test
    public void robotReplySetsTheToggle() {
        reply(0xcc);
        assertTrue(activity.btnDanceToggle.isChecked());
        // 0xcc checks the toggle, 0xbb unchecks it, and 0x12 leaves either state as it was.
        reply(0x12);
        assertTrue(activity.btnDanceToggle.isChecked());
        reply(0xbb);
        assertFalse(activity.btnDanceToggle.isChecked());
        reply(0x12);
        assertFalse(activity.btnDanceToggle.isChecked());
    }
}
