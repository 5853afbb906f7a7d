package com.by.puppysmart.bean;

/**
 * The state of the link to the robot, kept by BaseApplication for every screen of the app.
 */
public class BleInfo {
    public String deviceName;
    public boolean connected;
}
