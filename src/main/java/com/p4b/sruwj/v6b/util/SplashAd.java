package com.p4b.sruwj.v6b.util;

import android.app.Activity;
import android.view.ViewGroup;

import com.bfy.adlibrary.BFYAdMethod;
import com.bfy.adlibrary.impl.SplashAdCallback;

/**
 * The splash ad.
 */
public class SplashAd {

    /**
     * Shows the splash ad in container; callback.skipNextPager runs when it closes or fails.
     * tenseCity is passed along by the caller; BFYAdMethod.showSplashAd takes no such option.
     */
    public static void show(Activity activity, ViewGroup container, boolean tenseCity, SplashAdListener callback) {
        BFYAdMethod.showSplashAd(activity, container, new SplashAdCallback() {
            @Override
            public void onClose() {
                callback.skipNextPager();
            }

            @Override
            public void onError(String message) {
                callback.skipNextPager();
            }
        });
    }
}
