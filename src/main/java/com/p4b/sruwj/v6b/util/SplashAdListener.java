package com.p4b.sruwj.v6b.util;

/**
 * Called when the splash ad is over (closed or failed).
 */
public interface SplashAdListener {
    void skipNextPager();
}
