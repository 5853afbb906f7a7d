/*
 * Shows the robot's battery and volume and sends two-byte write broadcasts that start with 3. On
 * each resume it registers SettingReadReceiver and asks for the status. setBatteryPower stores a
 * bar count and colour that refreshViews then draws. The theme switch flips the app-wide darkTheme
 * flag, and the connect button posts SettingConnectBroadcaster.
 */
package com.by.puppysmart.activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.by.puppysmart.R;

/**
 * The robot's battery and volume, a new connect, and the programming lists' theme.
 */
public class SettingActivity extends AppCompatActivity {
    ImageView imgSettingVloumn1;
    ImageView imgSettingVloumn2;
    ImageView imgSettingVloumn3;
    LinearLayout layoutSettingBattery;
    CompoundButton switchSettingTheme;
    /**
     * The screen starts with five lit bars until a level is stored.
     */
    private int batteryBars = 5;
    private int batteryColour;
    private SettingReadReceiver readReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
        // The high colour is the starting battery colour, so the first refreshViews draws five
        // bars in it.
        batteryColour = getResources().getColor(R.color.progress_electric_high_color);
        // The click case flips the flag instead of reading the switch, so the switch has to start
        // from the flag's value here.
        switchSettingTheme.setChecked(BaseApplication.getInstance().darkTheme);
        // This runs after bind because it draws into the bound battery layout and volume images.
        refreshViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        readReceiver = new SettingReadReceiver(this);
        registerReceiver(readReceiver, new IntentFilter("com.by.ble.action.read.success"));
        // [3, 0] asks the robot for its status.
        write((byte) 0);
    }

    @Override
    protected void onPause() {
        // The unregister pairs with the register in onResume, so status replies are ignored while
        // the screen is paused.
        unregisterReceiver(readReceiver);
        super.onPause();
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_setting_back:
                finish();
                break;
            case R.id.img_setting_vloumn_1:
                setVolume(1, imgSettingVloumn1, R.mipmap.more_volume_xiao_click);
                break;
            case R.id.img_setting_vloumn_2:
                setVolume(2, imgSettingVloumn2, R.mipmap.more_volume_zhong_click);
                break;
            case R.id.img_setting_vloumn_3:
                setVolume(3, imgSettingVloumn3, R.mipmap.more_volume_da_click);
                break;
            case R.id.btn_setting_connect:
                // The handler is made on the main thread, so the broadcaster runs there after this
                // click returns.
                new Handler().post(new SettingConnectBroadcaster(this));
                break;
            case R.id.switch_setting_theme:
                // Each click inverts the flag, for example false to true; other screens read it
                // from the application.
                BaseApplication.getInstance().darkTheme = !BaseApplication.getInstance().darkTheme;
                break;
            default:
                break;
        }
    }

    /** [3, step] sets the robot's volume to step 1, 2 or 3. */
    private void setVolume(int step, ImageView image, int litPicture) {
        // For example, setVolume(2, ...) writes [3, 2], refreshViews resets all three pictures to
        // unlit, and then image 2 is lit. Lighting before the refresh would be undone by the
        // reset.
        write((byte) step);
        refreshViews();
        image.setImageResource(litPicture);
    }

    private void write(byte value) {
        Intent intent = new Intent("com.by.ble.action.write");
        intent.putExtra("text", new byte[]{3, value});
        sendBroadcast(intent);
    }

    /** Keeps the battery level that the next refreshViews draws. */
    void setBatteryPower(int bars, int colour) {
        batteryBars = bars;
        batteryColour = colour;
    }

    void refreshViews() {
        // With five children and batteryBars 3, children 0 to 2 take batteryColour and children 3
        // and 4 take battery_empty. A value of 0 lights none, and any value at or above the child
        // count lights all.
        for (int i = 0; i < layoutSettingBattery.getChildCount(); i++) {
            layoutSettingBattery.getChildAt(i).setBackgroundColor(i < batteryBars ? batteryColour
                    : getResources().getColor(R.color.battery_empty));
        }
        // All three pictures are reset to unlit here; only setVolume lights one, afterwards.
        imgSettingVloumn1.setImageResource(R.mipmap.more_volume_xiao);
        imgSettingVloumn2.setImageResource(R.mipmap.more_volume_zhong);
        imgSettingVloumn3.setImageResource(R.mipmap.more_volume_da);
    }
}
