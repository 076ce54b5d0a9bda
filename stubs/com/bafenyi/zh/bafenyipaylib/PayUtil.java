// Stands in for the maker's billing SDK (com.bafenyi.zh.bafenyipaylib.PayUtil).
// A plain stand-in written from its callers: billing answers unpaid; only a test's own call to
// setPaidForTest(true) makes it answer paid. Answers come on the main looper.
package com.bafenyi.zh.bafenyipaylib;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class PayUtil {

    private static boolean paid;

    /** For tests only: whether billing answers that the order is paid. */
    public static void setPaidForTest(boolean isPaid) {
        paid = isPaid;
    }

    /** Calls the callback only when a paid order exists. */
    public static void checkOrderForHome(Context context, Activity activity, String appId, String appSecret,
                                         String pageKey, String title, String money, boolean isHome,
                                         CheckOrderCallback callback) {
        if (paid) {
            new Handler(Looper.getMainLooper()).post(callback::onSuccess);
        }
    }

    public static void pay(Activity activity, String appId, String appSecret, String pageKey, String title,
                           String money, PayCallback callback) {
        boolean isPaid = paid;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (isPaid) {
                callback.onSuccess();
            } else {
                callback.onFailed("未支付");
            }
        });
    }

    public interface CheckOrderCallback {
        void onSuccess();
    }

    public interface PayCallback {
        void onSuccess();

        void onFailed(String message);
    }
}
