// Stands in for the maker's SDK helper calls (com.bafenyi.zh.bafenyilib.BFYMethod).
// A plain stand-in written from its callers: addresses and flags come from BFYConfig's settings file;
// nothing is reported anywhere.
package com.bafenyi.zh.bafenyilib;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.bafenyi.zh.bafenyilib.activity.WebActivity;
import com.bafenyi.zh.bafenyilib.config.BFYConfig;
import com.bafenyi.zh.bafenyilib.util.Enum;

public class BFYMethod {

    public static boolean isShowAdState() {
        return Boolean.parseBoolean(BFYConfig.getOtherParamsForKey("showAdState", "false"));
    }

    public static void openUrl(Activity activity, Enum.UrlType urlType) {
        Intent intent = new Intent(activity, WebActivity.class);
        if (urlType == Enum.UrlType.UrlTypeFeedBack) {
            intent.putExtra(WebActivity.EXTRA_URL, BFYConfig.getOtherParamsForKey("feedbackUrl", ""));
            intent.putExtra(WebActivity.EXTRA_TITLE, "意见反馈");
        } else {
            intent.putExtra(WebActivity.EXTRA_URL, BFYConfig.getOtherParamsForKey("moreAppUrl", ""));
            intent.putExtra(WebActivity.EXTRA_TITLE, "更多应用");
        }
        activity.startActivity(intent);
    }

    public static void score(Context context) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(BFYConfig.getOtherParamsForKey("storeUrl", ""))));
    }

    public static void share(Context context) {
        String appName = context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, appName);
        context.startActivity(Intent.createChooser(intent, appName));
    }

    public static void report(Activity activity, String data) {
    }

    public static void setPhoneState(boolean phoneState) {
    }

    /** Answers on the main looper with the settings' tenseCity flag. */
    public static void getTenseCity(String appId, String appSecret, String channel, BFYMethodListener.ITenseCityCallback callback) {
        boolean tenseCity = BFYConfig.getTenseCity();
        new Handler(Looper.getMainLooper()).post(() -> callback.onShowResult(tenseCity, tenseCity, "", ""));
    }
}
