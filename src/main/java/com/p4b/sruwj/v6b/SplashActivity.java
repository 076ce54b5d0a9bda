/*
 * Runs the splash screen. It waits for two startup callbacks, then shows an agreement dialog when
 * the stored app version differs from the current one. It may ask for permissions, and it waits up
 * to 8 seconds for the application's oaidReady flag. It then initialises ads and either shows a
 * splash ad or pauses one second before moving on. initApp, waitForOaid, initAds and navigateNext
 * form a chain in which each starts the next. The flags initStarted and navigated stop initApp and
 * navigateNext from running twice when callbacks and timers overlap.
 */
package com.p4b.sruwj.v6b;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.bafenyi.zh.bafenyilib.BFYMethod;
import com.bafenyi.zh.bafenyilib.BFYMethodListener;
import com.bafenyi.zh.bafenyilib.config.BFYConfig;
import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.bfy.adlibrary.BFYAdMethod;
import com.p4b.sruwj.v6b.app.MyApplication;
import com.p4b.sruwj.v6b.only_watch.OnlyWatchActivity;

import com.blankj.utilcode.util.LogUtils;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.p4b.sruwj.v6b.util.SplashAdListener;
import com.p4b.sruwj.v6b.util.SplashAd;
import com.p4b.sruwj.v6b.util.CommonUtil;
import app.gallery.core.common.util.AppUtils;
import com.p4b.sruwj.v6b.util.VipHelper;
import com.p4b.sruwj.v6b.util.AgreementCallback;
import com.p4b.sruwj.v6b.util.AgreementDialog;

@SuppressLint({"NonConstantResourceId"})
public class SplashActivity extends BaseActivity {
    @BindView(R.id.splashContainer)
    public FrameLayout container;
    // Set by the first navigateNext call, so later calls from the ad listener, the ad timer or the
    // delayed post do nothing.
    public boolean navigated;
    public CountDownTimer oaidTimer;
    public CountDownTimer adTimer;
    // initApp can be reached from more than one startup callback. This flag lets only the first
    // call proceed.
    public boolean initStarted;
    // These two flags record which startup callback in initData has arrived, so the second one to
    // arrive is the one that calls initApp.
    public boolean resultReceived;
    public boolean tenseCityReady;
    // All three permissions are requested together under code 1315. Only the READ_PHONE_STATE
    // outcome is read back in onRequestPermissionsResult.
    public final String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE};

    @Override
    public int getLayoutResId() {
        return R.layout.activity_splash;
    }

    public final void initApp() {
        // container is set to null by SplashActivity_ViewBinding.unbind, so a callback that
        // arrives after that does nothing.
        if (container == null)
            return;
        if (initStarted)
            return;
        initStarted = true;
        String param = BFYConfig.getOtherParamsForKey("isApplyInitPermission", "");
        // Only the exact string "true" turns the permission request on. A missing key yields ""
        // and therefore false.
        MyApplication.getInstance().applyInitPermission = param.equals("true");
        String version = PreferenceUtil.getString("app_version", "");
        // The agreement dialog is shown again whenever the app version changes
        if (TextUtils.isEmpty(version) || !version.equals(com.blankj.utilcode.util.AppUtils.getAppVersionName())) {
            // onAgree continues startup and stores the current version, onRefuse closes the splash,
            // and onOnlyWatch switches to only-watch mode and navigates.
            AgreementDialog.show(this, new AgreementCallback() {

                @Override
                public void onAgree() {
                    MyApplication.getInstance().initAfterAgreement();
                    PreferenceUtil.put("app_version", com.blankj.utilcode.util.AppUtils.getAppVersionName());
                    // When the permission request is off, PhoneState is stored as false, so
                    // initAds passes false to BFYMethod.setPhoneState.
                    if (MyApplication.getInstance().applyInitPermission) {
                        requestPhonePermission();
                    } else {
                        PreferenceUtil.put("PhoneState", false);
                        waitForOaid();
                    }
                }

                @Override
                public void onRefuse() {
                    finish();
                }

                @Override
                public void onOnlyWatch() {
                    MyApplication.getInstance().onlyWatchMode = true;
                    navigateNext();
                }
            });
        } else {
            // The stored version matches, so the agreement was already given. The code skips the
            // dialog and the permission request and goes straight to waiting for oaidReady.
            MyApplication.getInstance().initAfterAgreement();
            waitForOaid();
        }
    }

    public final void requestPhonePermission() {
        if (!AppUtils.hasPermissions(this, permissions)) {
            // The chain resumes in onRequestPermissionsResult with request code 1315.
            ActivityCompat.requestPermissions(this, permissions, 1315);
        } else {
            // Every permission is already held, including phone state, so no prompt is shown.
            PreferenceUtil.put("PhoneState", true);
            waitForOaid();
        }
    }

    public final void waitForOaid() {
        if (MyApplication.getInstance().oaidReady) {
            initAds();
            return;
        }
        // Polls every 500 ms for up to 8000 ms. A ready tick and the timeout both lead to initAds.
        oaidTimer = new CountDownTimer(8000, 500) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (MyApplication.getInstance().oaidReady) {
                    // oaidTimer is set to null after the first ready tick, so any later tick skips
                    // initAds.
                    if (oaidTimer != null) {
                        initAds();
                        oaidTimer.cancel();
                    }
                    oaidTimer = null;
                }
            }

            @Override
            public void onFinish() {
                LogUtils.d("oaid_", "error");
                // On timeout the flag is forced to true, and startup carries on without waiting
                // any longer.
                MyApplication.getInstance().oaidReady = true;
                initAds();
            }
        };
        oaidTimer.start();
    }

    public final void initAds() {
        // PhoneState was last written by onAgree, requestPhonePermission or
        // onRequestPermissionsResult. When none of them ran, the stored value or false is used.
        BFYMethod.setPhoneState(PreferenceUtil.getBoolean("PhoneState", false));
        BFYMethod.report(this, "");

        BFYAdMethod.initAd(this
                , getResources().getString(R.string.app_name) + "_android", false
                , BFYConfig.getOtherParamsForKey("adJson", "")
                , false);
        if (CommonUtil.isShowSplashAd()) {
            // Polls every 500 ms for up to 10000 ms for the ad library to report it is
            // initialised. The first ready tick shows the splash ad and cancels the timer.
            adTimer = new CountDownTimer(10000, 500) {
                @Override
                public void onTick(long millisUntilFinished) {
                    if (!BFYAdMethod.isNotInitAd() && BFYAdMethod.isTTInit()) {
                        if (adTimer != null) {
                            // Evaluates to true for VIP users or when BFYConfig.getTenseCity is
                            // true. The value is passed unchanged to SplashAd.show.
                            boolean tenseCity = VipHelper.isVip() || BFYConfig.getTenseCity();
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    SplashAd.show(SplashActivity.this, container, tenseCity, new SplashAdListener() {
                                        @Override
                                        public void skipNextPager() {
                                            // The ad listener ends the splash through
                                            // navigateNext.
                                            navigateNext();
                                        }
                                    });
                                }
                            });
                            adTimer.cancel();
                        }
                        adTimer = null;
                    }
                }

                @Override
                public void onFinish() {
                    // Reached only if no tick saw the ads ready within 10 seconds, because a ready
                    // tick cancels the timer. The splash then moves on without an ad.
                    navigateNext();
                }
            };
            adTimer.start();
        } else {
            // When no splash ad is wanted, the code navigates after a fixed 1000 ms.
            new Handler().postDelayed(this::navigateNext, 1000);
        }
    }

    public final void navigateNext() {
        if (navigated) return;
        navigated = true;
        Intent intent = new Intent(SplashActivity.this, MainActivity.class);
        // Only-watch mode, set by the agreement dialog's onOnlyWatch or already set earlier, sends
        // the user to OnlyWatchActivity instead of MainActivity.
        if (MyApplication.getInstance().onlyWatchMode) {
            intent = new Intent(SplashActivity.this, OnlyWatchActivity.class);
        }
        startActivity(intent);
        finish();
    }

    @Override
    public void initData(@Nullable Bundle bundle) {
        ImmersionBar bar = ImmersionBar.with(this);
        // Hides the system bars and disables the swipe-back gesture, so the splash stays full
        // screen and cannot be swiped away.
        bar.hideBar(BarHide.FLAG_HIDE_BAR);
        bar.fitsSystemWindows(false);
        bar.init();
        getSwipeBackLayout().setEnableGesture(false);

        // When onlyWatchMode is already set, it is reset and initApp runs immediately, without
        // waiting for the two callbacks.
        if (MyApplication.getInstance().onlyWatchMode) {
            MyApplication.getInstance().onlyWatchMode = false;
            initApp();
        } else {
            // initApp runs only once both callbacks below have arrived
            CommonUtil.loadOnlineParams(new CommonUtil.OnlineParamsCallback() {
                @Override
                public void onResult(boolean tenseCity) {
                    resultReceived = true;
                    if (tenseCityReady)
                        runOnUiThread(SplashActivity.this::initApp);
                }
            });
            BFYMethod.getTenseCity("YOUR_APP_ID"
                    , "YOUR_APP_SECRET"
                    , "huawei"
                    , new BFYMethodListener.ITenseCityCallback() {
                        @Override
                        public void onShowResult(boolean tenseCity, boolean objectTenseCity, String message, String data) {
                            // Example: onShowResult arrives first and sees resultReceived false,
                            // so it only sets tenseCityReady. Later onResult sets resultReceived,
                            // sees tenseCityReady, and runs initApp on the UI thread.
                            if (resultReceived)
                                runOnUiThread(SplashActivity.this::initApp);
                            else
                                tenseCityReady = true;
                        }
                    });
        }
    }

    @Override
    public void onBackPressed() {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (container == null)
            return;
        // An empty result means the request was interrupted; startup goes on all the same with
        // what is granted now.
        if (requestCode == 1315) {
            // Storage results are not checked. PhoneState follows whether phone state is granted
            // now, so a stored true from an earlier run does not outlive a denial.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                PreferenceUtil.put("PhoneState", true);
            } else {
                PreferenceUtil.put("PhoneState", false);
            }
            // The chain always resumes here, whatever permissions were granted.
            waitForOaid();
        }
    }
}
