// Stands in for the ad SDK (com.bfy.adlibrary.BFYAdMethod).
// A plain stand-in written from its callers: it shows no ads and answers its callbacks so the code goes on.
package com.bfy.adlibrary;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.bafenyi.zh.bafenyilib.config.BFYConfig;
import com.bfy.adlibrary.impl.FullScreenVideoAdCallback;
import com.bfy.adlibrary.impl.RewardVideoAdCallBack;
import com.bfy.adlibrary.impl.SplashAdCallback;

public class BFYAdMethod {

    private static boolean initialized;

    /** Only records that init ran. */
    public static void initAd(Activity activity, String appName, boolean debug, String adJson, boolean option) {
        initialized = true;
    }

    public static boolean isNotInitAd() {
        return !initialized;
    }

    public static boolean isTTInit() {
        return initialized;
    }

    /** Shows nothing; closes at once. */
    public static void showFullScreenVideoAd(Activity activity, String adServer, String adJson, FullScreenVideoAdCallback callback) {
        callback.OnClose();
    }

    /** Shows nothing; on the main looper reports shown, then closed, watched to the end as the setting rewardVideoWatched says. */
    public static void showRewardVideoAd(Activity activity, boolean isPreLoad, String adServer, String adJson, RewardVideoAdCallBack callback) {
        boolean watched = Boolean.parseBoolean(BFYConfig.getOtherParamsForKey("rewardVideoWatched", "true"));
        new Handler(Looper.getMainLooper()).post(() -> {
            callback.onShowRewardVideo(false);
            callback.onCloseRewardVideo(watched);
        });
    }

    /** Shows nothing; reports an error at once. */
    public static void showSplashAd(Activity activity, ViewGroup container, SplashAdCallback callback) {
        callback.onError("no ad");
    }
}
