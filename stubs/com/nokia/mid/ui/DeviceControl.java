/*
 * Stand-in for the handset's com.nokia.mid.ui.DeviceControl API (backlight control), which no
 * registry serves. There is no backlight under MicroEmulator, so setting the lights does nothing.
 */
package com.nokia.mid.ui;

public class DeviceControl {

    public static void setLights(int num, int level) {
    }
}
