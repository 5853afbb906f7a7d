/*
 * Sends the dance command to the robot as a write broadcast on each toggle click, reading the
 * toggle's checked state after the click has flipped it. While the screen is resumed it holds a
 * DanceReadReceiver on the read-success broadcast.
 */
package com.by.puppysmart.activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ToggleButton;

import butterknife.ButterKnife;

import com.by.puppysmart.R;

/**
 * Starts and stops the robot's dance; the robot's reply sets the toggle.
 */
public class DanceActivity extends AppCompatActivity {
    ToggleButton btnDanceToggle;
    /**
     * Made fresh in onResume and unregistered in onPause, so replies arrive only while the screen
     * is in front.
     */
    private DanceReadReceiver readReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dance);
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        readReceiver = new DanceReadReceiver(this);
        registerReceiver(readReceiver, new IntentFilter("com.by.ble.action.read.success"));
    }

    @Override
    protected void onPause() {
        unregisterReceiver(readReceiver);
        super.onPause();
    }

    public void onClick(View view) {
        // [4, 1] starts the dance, [4, 0] stops it.
        byte[] text = {4, (byte) (btnDanceToggle.isChecked() ? 1 : 0)};
        // The two command bytes travel in the write action's "text" extra.
        Intent intent = new Intent("com.by.ble.action.write");
        intent.putExtra("text", text);
        sendBroadcast(intent);
    }
}
