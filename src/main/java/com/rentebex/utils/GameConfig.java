package com.rentebex.utils;

public class GameConfig {
    // Debug mode handed to the ad and install-tracking SDKs.
    public static boolean DEBUG_OPEN = false;
}
