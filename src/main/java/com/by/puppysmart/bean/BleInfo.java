package com.by.puppysmart.bean;

/**
 * The state of the link to the robot, kept for every screen of the app.
 */
public class BleInfo {
    public static final BleInfo current = new BleInfo();

    public String deviceName;
    public boolean connected;
}
