/*
 * Keeps the activity passed to init and reads the device's ANDROID_ID through its content
 * resolver, so init must come before getDeviceID.
 */
package com.rentebex.utils;

import android.provider.Settings;

import org.cocos2dx.javascript.AppActivity;

public class PlatformUtils {
    private static AppActivity context = null;

    public static void init(AppActivity _context) {
        context = _context;
    }

    public static String getDeviceID() {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
