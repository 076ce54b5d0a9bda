package h.j.a.a.o3;

import android.app.Activity;
import android.view.ViewGroup;

import com.bfy.adlibrary.BFYAdMethod;
import com.bfy.adlibrary.impl.SplashAdCallback;

/**
 * The splash ad.
 */
public class h_2 {

    /**
     * Shows the splash ad in container; callback.skipNextPager runs when it closes or fails.
     * tenseCity is passed along by the caller; the ad stand-in takes no such option.
     */
    public static void a(Activity activity, ViewGroup container, boolean tenseCity, g_2 callback) {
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
