package com.p4b.sruwj.v6b.app;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.blankj.utilcode.util.Utils;

import io.realm.Realm;

public class MyApplication extends Application {

    private static MyApplication instance;

    /**
     * Set by MainActivity from the online update version.
     */
    public static boolean hasNewVersion;

    public boolean applyInitPermission;
    public boolean onlyWatchMode;
    /**
     * Set once the device id lookup started by initAfterAgreement answers; SplashActivity waits
     * for it.
     */
    public boolean oaidReady;

    public static MyApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Realm.init(this);
        // utilcode normally starts through its manifest provider; no manifest merge happens here
        Utils.init(this);
        PreferenceUtil.init(this);
    }

    /**
     * Starts what needs the user's consent. The device id (OAID) lookup is a stand-in that answers
     * on the main looper.
     */
    public void initAfterAgreement() {
        new Handler(Looper.getMainLooper()).post(() -> oaidReady = true);
    }
}
