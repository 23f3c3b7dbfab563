/*
 * Static ad settings: a debug flag that tests switch at run time, and constant placement ids.
 */
package com.thegame.core.config.common;

public class DebugConfig {
    public static boolean debug = false;
    public static final boolean BYTE_DANCE_ENABLED = false;
    public static final String VIVO_BANNER_ID = "banner";
    public static final String VIVO_INTERSTITIAL_ID = "interstitial";
}
