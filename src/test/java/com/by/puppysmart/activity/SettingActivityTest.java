/*
 * Drives the settings screen under Robolectric by faking the robot's replies as read-success
 * broadcasts, then reading back the battery bars, the lit volume image and the broadcasts the
 * screen sends. Every helper that triggers work idles the main looper first, so receivers and
 * click handlers have run before anything is checked. The tests cover the status request sent on
 * start, how battery codes and volume bytes map to the display, and the volume, connect, theme and
 * back controls.
 */
package com.by.puppysmart.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.widget.ImageView;

import com.by.puppysmart.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    /**
     * JUnit makes a new instance per test method, so each test gets a fresh activity. setup()
     * takes it through create, start and resume, so the status request it sends on start is
     * already in the broadcast list when a test begins.
     */
    private final SettingActivity activity = Robolectric.buildActivity(SettingActivity.class,
            new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class)).setup().get();

    /**
     * Casts each int to a byte and keeps only its low 8 bits, so 0x99 arrives as a negative byte.
     * The broadcast carries the array under "read".
     */
    private void reply(int... bytes) {
        byte[] read = new byte[bytes.length];
        for (int i = 0; i < bytes.length; i++) {
            read[i] = (byte) bytes[i];
        }
        activity.sendBroadcast(new Intent("com.by.ble.action.read.success").putExtra("read", read));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Throws IndexOutOfBoundsException if nothing has been broadcast yet. Callers rely on the
     * newest broadcast being the one their last step caused.
     */
    private static Intent lastSent() {
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        return sent.get(sent.size() - 1);
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Checks all five bars: the first `bars` of them must show the given colour and the rest
     * battery_empty, so bars = 3 lights bars 0 to 2. Each bar's background must be a ColorDrawable
     * or the cast fails.
     */
    private void assertBattery(int bars, int colour) {
        int expected = activity.getResources().getColor(colour);
        int empty = activity.getResources().getColor(R.color.battery_empty);
        for (int i = 0; i < 5; i++) {
            int shown = ((ColorDrawable) activity.layoutSettingBattery.getChildAt(i).getBackground()).getColor();
            assertEquals("bar " + i, i < bars ? expected : empty, shown);
        }
    }

    /** Which of the three volume images is lit, 0 for none. */
    private int litVolume() {
        int[] lit = {R.mipmap.more_volume_xiao_click, R.mipmap.more_volume_zhong_click, R.mipmap.more_volume_da_click};
        ImageView[] images = {activity.imgSettingVloumn1, activity.imgSettingVloumn2, activity.imgSettingVloumn3};
        int found = 0;
        for (int i = 0; i < 3; i++) {
            if (shadowOf(images[i].getDrawable()).getCreatedFromResId() == lit[i]) {
                // A second lit image fails this assertion, so at most one volume level may be
                // shown at a time.
                assertEquals(0, found);
                found = i + 1;
            }
        }
        return found;
    }

    @Test
    public void statusReplyShowsBatteryAndVolume() {
        // Before any reply, the screen's last broadcast is the two-byte request {3, 0}.
        assertArrayEquals(new byte[]{3, 0}, lastSent().getByteArrayExtra("text"));
        reply(1, 0x27, 0x02);
        assertBattery(3, R.color.progress_electric_middle_color);
        assertEquals(2, litVolume());

        // After refreshViews, a reply with no third byte leaves no volume image lit, and code 0x22
        // gives one low bar.
        activity.refreshViews();
        reply(1, 0x22);
        assertBattery(1, R.color.progress_electric_low_color);
        assertEquals(0, litVolume());
    }

    @Test
    public void batteryCodeAndVolumeByteTable() {
        // Entry i pairs a battery code with its bar count and colour: 0x21 and 0x25 give one low
        // bar, 0x26 two middle bars and 0x27 three, 0x28 four high bars, and 0x29, 0x20, 0x2a and
        // 0x99 five high bars.
        int[] codes = {0x21, 0x25, 0x26, 0x27, 0x28, 0x29, 0x20, 0x2a, 0x99};
        int[] bars = {1, 1, 2, 3, 4, 5, 5, 5, 5};
        int[] colours = {R.color.progress_electric_low_color, R.color.progress_electric_low_color,
                R.color.progress_electric_middle_color, R.color.progress_electric_middle_color,
                R.color.progress_electric_high_color, R.color.progress_electric_high_color,
                R.color.progress_electric_high_color, R.color.progress_electric_high_color,
                R.color.progress_electric_high_color};
        for (int i = 0; i < codes.length; i++) {
            // The volume byte cycles through 0 to 4. Bytes 1 to 3 light that image, while 0 and 4
            // light none, so i = 4 sends 4 and expects 0.
            reply(1, codes[i], i % 5);
            assertBattery(bars[i], colours[i]);
            assertEquals(i % 5 <= 3 ? i % 5 : 0, litVolume());
        }
    }

    @Test
    public void buttonsSetVolumeConnectFlipThemeAndGoBack() {
        int[] buttons = {R.id.img_setting_vloumn_1, R.id.img_setting_vloumn_2, R.id.img_setting_vloumn_3};
        for (int step = 1; step <= 3; step++) {
            click(buttons[step - 1]);
            // Clicking volume image `step` sends {3, step}, the start-up request's command with
            // the level in place of 0.
            assertArrayEquals(new byte[]{3, (byte) step}, lastSent().getByteArrayExtra("text"));
            assertEquals(step, litVolume());
        }
        click(R.id.btn_setting_connect);
        // Any broadcast with the connect action passes wherever it sits in the list, so broadcasts
        // sent after it don't matter.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .anyMatch(sent -> sent.getAction().equals("com.by.ble.action.connect")));

        // Each click on the theme switch flips the application-wide darkTheme flag, which starts
        // false.
        assertFalse(BaseApplication.getInstance().darkTheme);
        click(R.id.switch_setting_theme);
        assertTrue(BaseApplication.getInstance().darkTheme);
        click(R.id.switch_setting_theme);
        assertFalse(BaseApplication.getInstance().darkTheme);

        click(R.id.img_setting_back);
        // Clicking the back image finishes the activity.
        assertTrue(activity.isFinishing());
    }
}
