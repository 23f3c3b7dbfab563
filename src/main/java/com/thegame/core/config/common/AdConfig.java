/*
 * A single-value enum of fixed build settings: no custom interstitial interval, no wider
 * distribution, and purchases on. Callers read them through INSTANCE.
 */
package com.thegame.core.config.common;

/**
 * How this build serves ads and purchases.
 */
public enum AdConfig {
    INSTANCE;

    /** Seconds between interstitials; 0 keeps AdManager's default. */
    public long getInterval() {
        return 0;
    }

    /** Whether this build is distributed beyond the Vivo store (other ad networks). */
    public boolean isDistributed() {
        return false;
    }

    /** Whether in-app purchases (the shop) are offered. */
    public boolean enableIAP() {
        return true;
    }
}
