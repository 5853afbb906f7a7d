/*
 * Opens the feed, dance or settings screen for the menu button that was clicked. Each click starts
 * a new activity on top of this one, which stays in the back stack because it never calls finish.
 */
package com.by.puppysmart.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.by.puppysmart.R;

/**
 * The main menu, opened once the robot is connected.
 */
public class MainActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.btn_main_feed, R.id.btn_main_dance, R.id.btn_main_setting})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_main_feed:
                startActivity(new Intent(this, FeedActivity.class));
                break;
            case R.id.btn_main_dance:
                startActivity(new Intent(this, DanceActivity.class));
                break;
            case R.id.btn_main_setting:
                startActivity(new Intent(this, SettingActivity.class));
                break;
            default:
                break;
        }
    }
}
