/*
 * Abstract base for the app's screens, built on BFYBaseActivity. getBaseLayout hands the base
 * class the layout from getLayoutResId, and initBaseView sets up ImmersionBar from
 * isImmersiveEnabled and isDarkStatusBar, turns off swipe-back, then calls initData. The other
 * methods are helpers that subclasses call: a click throttle shared by the whole process,
 * top-inset sizing cached under "screenTopH", a storage-permission toast, the VIP screen launcher,
 * RealmConfigManager lookups, a loading overlay kept in loadingDialog, a press-scale animation and
 * a privacy-notice visibility check.
 */
package com.p4b.sruwj.v6b;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.bafenyi.zh.bafenyilib.base.BFYBaseActivity;
import com.bafenyi.zh.bafenyilib.config.BFYConfig;
import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.gyf.immersionbar.ImmersionBar;
import app.gallery.core.common.util.AppUtils;
import app.gallery.core.common.util.RealmConfigManager;
import h.n.a.b;

import io.realm.RealmConfiguration;

import o.a.a.g_2;

public abstract class BaseActivity extends BFYBaseActivity {

    @LayoutRes
    public abstract int getLayoutResId();

    /**
     * Called last in initBaseView, after the status bar is set and swipe-back is off;
     * savedInstanceState is passed through as given and may be null.
     */
    public abstract void initData(@Nullable Bundle savedInstanceState);

    public String vipPageKey = "Secret_gallery_vip";
    public String vaultVipTitle = "相册保险箱_VIP";


    /**
     * Time of the last click that isFastClick accepted; it is static, so one throttle is shared by
     * every activity in the process.
     */
    public static long lastClickTime;

    /**
     * Set by showLoading and read by dismissLoading; null until showLoading first runs.
     */
    public g_2 loadingDialog;

    // 两次点击间隔小于 500 毫秒视为重复点击
    public static synchronized boolean isFastClick() {
        long time = System.currentTimeMillis();
        // Only an accepted click moves lastClickTime, so the window counts from the last accepted
        // click: clicks at 1000, 1300 and 1600 ms return false, true and false, since 1600 - 1000
        // = 600. Math.abs also rejects a click when the clock has moved back by less than 500 ms.
        if (Math.abs(time - lastClickTime) < 500L) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    /**
     * Sets view's height to the top inset. A stored "screenTopH" above 0 is applied at once;
     * otherwise the height comes from an asynchronous lookup through b.a() and is stored, so later
     * calls on any screen take the fast path.
     */
    public void adjustHeightToStatusBar(View view) {
        if (PreferenceUtil.getInt("screenTopH", 0) > 0) {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            layoutParams.height = PreferenceUtil.getInt("screenTopH", 0);
            view.setLayoutParams(layoutParams);
            return;
        }
        b.a().d(this);

        //获取刘海屏信息
        b.a().b(BaseActivity.this, result -> {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            // When result.a is true and result.b has entries, the bottom of its first entry
            // becomes the height; otherwise 10 dp is used. The 10 dp fallback is positive, so once
            // it is stored the lookup is skipped from then on.
            if (result.a && result.b.size() > 0) {
                layoutParams.height = result.b.get(0).bottom;
                PreferenceUtil.put("screenTopH", layoutParams.height);
            } else {
                PreferenceUtil.put("screenTopH", SizeUtils.dp2px(10f));
                layoutParams.height = SizeUtils.dp2px(10f);
            }
            view.setLayoutParams(layoutParams);
        });

    }

    @Override
    public int getBaseLayout() {
        return getLayoutResId();
    }

    @Override
    public void initBaseView(@Nullable Bundle savedInstanceState) {
        // The bar is configured before init() applies it, and all of this runs before initData, so
        // subclasses start with the final status bar state.
        ImmersionBar statusBar = ImmersionBar.with(this);
        statusBar.fitsSystemWindows(isImmersiveEnabled());
        statusBar.statusBarDarkFont(isDarkStatusBar());
        statusBar.navigationBarColor(android.R.color.black);
        statusBar.init();
        setSwipeBackEnable(false);
        initData(savedInstanceState);
    }

    /**
     * Override to change the status bar behaviour passed to fitsSystemWindows.
     */
    public boolean isImmersiveEnabled() {
        return true;
    }

    public boolean isDarkStatusBar() {
        return false;
    }

    public void onTitleChanged(String titleText) {

    }

    /**
     * A false result from AppUtils.hasPermissions only shows a toast.
     */
    public void checkStoragePermission() {
        if (!AppUtils.hasPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE})) {
            ToastUtils.showShort("请到设置-应用-权限管理中开启存储权限");
        }
    }

    /**
     * flag reaches ProVipActivity as the "property" extra, and its result comes back to the
     * caller's onActivityResult under requestCode.
     */
    public void startProVipActivity(String flag, int requestCode) {
        // Does nothing when ActivityUtils.getTopActivity() already returns a ProVipActivity.
        if (ActivityUtils.getTopActivity() instanceof ProVipActivity) {
            return;
        }
        Intent intent = new Intent(this, ProVipActivity.class);
        intent.putExtra("property", flag);
        startActivityForResult(intent, requestCode);
    }

    /**
     * These getters return the configurations held by the RealmConfigManager singleton; callers
     * pass them to Realm.getInstance, as CreateAlbumActivity does for the album and photo stores.
     */
    public RealmConfiguration getCategoryConfig() {
        return RealmConfigManager.getInstance().getCategoryConfig();
    }

    public RealmConfiguration getDateConfig() {
        return RealmConfigManager.getInstance().getDateConfig();
    }

    public RealmConfiguration getExtraConfig() {
        return RealmConfigManager.getInstance().getExtraConfig();
    }

    public RealmConfiguration getAlbumConfig() {
        return RealmConfigManager.getInstance().getAlbumConfig();
    }


    public RealmConfiguration getPhotoConfig() {
        return RealmConfigManager.getInstance().getPhotoConfig();
    }


    /**
     * Returns without building anything when loadingDialog is non-null and its k() is true.
     * Otherwise a new g_2 is built from dialog_loading, with hint written into tvProgress, stored
     * in loadingDialog and shown with s().
     */
    public void showLoading(String hint) {
        if (loadingDialog != null && loadingDialog.k()) {
            return;
        }
        loadingDialog = g_2.t(this).f(R.layout.dialog_loading).d(false).c(false).a(getResources().getColor(R.color.bg_90000)).b(holder -> {
            TextView progressTx = (TextView) holder.i(R.id.tvProgress);
            progressTx.setText(hint);
        });

        loadingDialog.s();
    }

    public void dismissLoading() {
        // The null check covers calls made before showLoading has ever run.
        if (loadingDialog != null) {
            loadingDialog.h();
        }
    }

    @Override
    public void onPrepareCreate() {

    }

    @Override
    public void initAnylayerShow() {

    }

    /**
     * Shrinks view to 97% on press and restores it on release, each over 50 ms.
     */
    public void addScaleTouch(View view) {
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        view.animate().scaleX(0.97f).scaleY(0.97f).setDuration(50).start();
                        break;
                    case MotionEvent.ACTION_UP:
                        view.animate().scaleX(1.0f).scaleY(1.0f).setDuration(50).start();
                        break;
                }

                // Returning false leaves the event unconsumed, so the view's own click handling
                // still runs.
                return false;
            }
        });
    }

    public void privacyPolicyShowState(View view) {
        // The view is shown when the "PrivacyPolicy" value from BFYConfig differs from the string
        // stored under the same key in SPUtils. With nothing stored, the stored side reads
        // "default_value", so the view stays visible unless the config value is exactly that
        // string.
        if (!BFYConfig.getOtherParamsForKey("PrivacyPolicy", "").equals(SPUtils.getInstance().getString("PrivacyPolicy", "default_value"))) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }
}
