/*
 * Runs the home screen. initView registers for EventBus, opens the album realm and loads every
 * PersonalAlbum, newest first, into the RecyclerView, adding two preset albums the first time the
 * store is empty. Taps open the time, map and video album screens or the album editor, while the
 * secret icon goes to PasswordActivity with request code 18. On an OK result, onActivityResult
 * either opens the secret space or starts a two-second countdown that leads to showRewardVideoAd,
 * whose callbacks set and then consume rewardPending. onResume and both event handlers keep the
 * empty state, the secret icon and the pro badges in step with the stored flags.
 */
package com.p4b.sruwj.v6b.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bafenyi.zh.bafenyilib.BFYMethod;
import com.bafenyi.zh.bafenyilib.config.BFYConfig;
import com.bfy.adlibrary.BFYAdMethod;
import com.bfy.adlibrary.impl.RewardVideoAdCallBack;
import com.blankj.utilcode.util.ToastUtils;
import com.p4b.sruwj.v6b.MainActivity;
import com.p4b.sruwj.v6b.MapPugActivity;
import com.p4b.sruwj.v6b.PasswordActivity;
import com.p4b.sruwj.v6b.PersonalAlbumActivity;
import com.p4b.sruwj.v6b.R;
import com.p4b.sruwj.v6b.SecretSpaceActivity;
import com.p4b.sruwj.v6b.TimeAlbumActivity;
import com.p4b.sruwj.v6b.VideoAlbumActivity;
import com.p4b.sruwj.v6b.adapter.PersonalAlbumAdapter;
import com.p4b.sruwj.v6b.bean.PersonalAlbum;
import com.p4b.sruwj.v6b.bean.UpdateSecretEvent;
import com.p4b.sruwj.v6b.bean.VipEvent;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.VibrateUtils;
import app.gallery.core.common.base.BaseFragment;
import com.p4b.sruwj.v6b.util.CommonUtil;
import com.p4b.sruwj.v6b.util.VipHelper;
import app.gallery.core.common.util.RealmConfigManager;


import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import o.a.a.g_2;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Shows the personal albums and the entry points to the time, map and video albums. The secret
 * space is opened through PasswordActivity, followed by a rewarded video when VipHelper.isVip() is false and
 * ads are on.
 */
public class MainFragment extends BaseFragment {

    @BindView(R.id.rvContent)
    public RecyclerView rvContent;

    @BindView(R.id.lnEmpty)
    public LinearLayout lnEmpty;

    @BindView(R.id.ivSecretGallery)
    public ImageView ivSecretGallery;

    @BindView(R.id.ivOpenPro)
    public ImageView ivOpenPro;

    @BindView(R.id.iv_ad_tips)
    public ImageView iv_ad_tips;

    @BindView(R.id.nestedScrollview)
    public NestedScrollView nestedScrollview;

    /**
     * Opened in initView and closed in onDestroyView. albums is a live result of this realm, so it
     * is only usable while the realm is open.
     */
    public Realm realm;

    public PersonalAlbumAdapter albumAdapter;

    /**
     * Live RealmResults: onResume reads its size without querying again, because Realm keeps it
     * current with later commits on this thread.
     */
    public RealmResults<PersonalAlbum> albums;

    /**
     * Set when the reward video starts showing and consumed when it closes. A close with no
     * earlier show is treated as an ad error.
     */
    public boolean rewardPending;

    /**
     * Kept so that onStop can cancel a countdown that has not reached onFinish yet; otherwise the
     * countdown would start the ad after the fragment had stopped.
     */
    public CountDownTimer adTimer;

    public g_2 loadingDialog;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UpdateSecretEvent event) {
        // The event's isShow picks the secret icon or the splash logo. onResume makes the same
        // choice from hide_secret_space, with the meaning inverted.
        int resId = event.isShow ? R.mipmap.ic_secret_gallery : R.mipmap.ic_splash_logo;
        ivSecretGallery.setImageResource(resId);
        // The guide shows at most once. isShowGuide defaults to true and is stored as false before
        // showGuideDialog, and this only happens while hiding the secret space is on.
        boolean isShowGuide = SPUtils.getInstance().getBoolean("isShowGuide", true);
        if (isShowGuide && SPUtils.getInstance().getBoolean("hide_secret_space", false)) {
            SPUtils.getInstance().put("isShowGuide", false);
            showGuideDialog();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(VipEvent event) {
        // Same rule as in onResume, but driven by the event, so the badges change without waiting
        // for a resume.
        ivOpenPro.setVisibility(event.isVip ? View.GONE : View.VISIBLE);
        iv_ad_tips.setVisibility(event.isVip ? View.GONE : View.VISIBLE);

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main;
    }

    /**
     * register(this) is paired with unregister(this) in onDestroyView. The onMessageEvent handlers write to bound
     * views, so the pairing has to follow the view lifecycle.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);

        realm = Realm.getInstance(RealmConfigManager.getInstance().getAlbumConfig());

        // The long press opens the lock even when hide_secret_space is set, whereas a plain tap
        // returns early in that case. Returning false leaves the long press unconsumed.
        ivSecretGallery.setOnLongClickListener(v -> {
            VibrateUtils.vibrate(300);
            openSecretSpaceLock();
            return false;
        });

        // loadAlbums queries realm, so it has to run after the realm is opened above.
        loadAlbums();

        rvContent.setFocusable(false);
    }

    /**
     * Only onFinish does any work; the 500 ms ticks are empty. The ad therefore starts 2000 ms
     * after the tip appears, unless onStop cancels the timer first.
     */
    public final void showVideoAdTip() {
        loadingDialog = g_2.t(requireContext());
        loadingDialog.f(R.layout.dialog_video_ad_tip);
        loadingDialog.d(false);
        loadingDialog.c(false);
        loadingDialog.b(holder -> {
            final ImageView ivLoading = (ImageView) holder.i(R.id.ivLoading);
            // Pivots at 0.5 relative to the view itself make the icon spin around its centre, one
            // turn every 1500 ms, repeating without end.
            RotateAnimation raAnimation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            raAnimation.setDuration(1500);
            raAnimation.setInterpolator(new LinearInterpolator());
            raAnimation.setRepeatCount(Animation.INFINITE);
            raAnimation.setRepeatMode(Animation.RESTART);
            ivLoading.startAnimation(raAnimation);
            final TextView tvContent = (TextView) holder.i(R.id.tvContent);
            tvContent.setText(R.string.video_ad_tip_4);
        });
        loadingDialog.s();

        adTimer = new CountDownTimer(2000, 500) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                loadingDialog.h();
                showRewardVideoAd();
            }
        };
        adTimer.start();
    }

    @Override
    public void onResume() {
        super.onResume();

        // There is no new query: albums is live, so notifying the adapter is enough to show
        // changes committed while the fragment was away, before choosing between the empty view
        // and the list.
        albumAdapter.notifyDataSetChanged();
        if (albums.size() == 0) {
            lnEmpty.setVisibility(View.VISIBLE);
            rvContent.setVisibility(View.GONE);
        } else {
            lnEmpty.setVisibility(View.GONE);
            rvContent.setVisibility(View.VISIBLE);
        }

        // Read on every resume, so a change to hide_secret_space made on another screen shows when
        // the user returns.
        boolean hideSecret = SPUtils.getInstance().getBoolean("hide_secret_space", false);
        int resId = hideSecret ? R.mipmap.ic_splash_logo : R.mipmap.ic_secret_gallery;
        ivSecretGallery.setImageResource(resId);
        ivOpenPro.setVisibility(VipHelper.isVip() ? View.GONE : View.VISIBLE);
        iv_ad_tips.setVisibility(VipHelper.isVip() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onStop() {
        super.onStop();

        // After a cancel here the timer never reaches showRewardVideoAd, so the user has to unlock
        // again to get the secret space.
        if (adTimer != null) {
            adTimer.cancel();
        }
        if (loadingDialog != null && loadingDialog.k()) {
            loadingDialog.h();
        }
    }

    /**
     * All fields are set between realm.beginTransaction() and realm.commitTransaction(). isAutoCreate and autoId mark the preset
     * albums.
     */
    public final void createAutoAlbum(String albumName, int autoId) {
        realm.beginTransaction();
        PersonalAlbum album = realm.createObject(PersonalAlbum.class);
        album.realmSet$albumName(albumName);
        album.realmSet$isAutoCreate(true);
        // createTime is the sort key in loadAlbums. loadAlbums creates autoId 2 first and autoId 1
        // second, so autoId 1 gets an equal or later time and normally lists first under
        // DESCENDING.
        album.realmSet$createTime(System.currentTimeMillis());
        album.realmSet$autoCreateAlbum(autoId);
        realm.commitTransaction();
    }

    public final void showGuideDialog() {
        g_2 guideDialog = g_2.t(requireContext());
        guideDialog.f(R.layout.dialog_guide_secret);
        guideDialog.d(false);
        guideDialog.c(false);
        guideDialog.o(R.id.tvKnow);
        guideDialog.s();
    }

    /**
     * Each branch first calls reportEvent with its event key. It then launches the target unless ActivityUtils.getTopActivity()
     * already yields that activity type.
     */
    @OnClick({R.id.ivSecretGallery,
            R.id.ivOpenPro,
            R.id.clTimeGallery,
            R.id.clMapGallery,
            R.id.clVideoGallery,
            R.id.tvCreateAlbum})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.clTimeGallery:
                reportEvent("003_1.0.0_function2");
                // The top-activity check stops a second tap from stacking another
                // TimeAlbumActivity when one is already in front. The map, video and create
                // branches repeat this pattern.
                if (ActivityUtils.getTopActivity() instanceof TimeAlbumActivity) {
                    return;
                }
                startActivity(new Intent(requireActivity(), TimeAlbumActivity.class));
                break;
            case R.id.clMapGallery:
                reportEvent("004_1.0.0_function3");
                if (ActivityUtils.getTopActivity() instanceof MapPugActivity) {
                    return;
                }
                startActivity(new Intent(requireActivity(), MapPugActivity.class));
                break;
            case R.id.ivSecretGallery:
                reportEvent("002_1.0.0_function1");
                // While the secret space is hidden, a plain tap ends here, and only the long press
                // set up in initView reaches the lock.
                boolean hide = SPUtils.getInstance().getBoolean("hide_secret_space", false);
                if (hide) {
                    return;
                }
                openSecretSpaceLock();
                break;
            case R.id.clVideoGallery:
                reportEvent("005_1.0.0_function4");
                if (ActivityUtils.getTopActivity() instanceof VideoAlbumActivity) {
                    return;
                }
                startActivity(new Intent(requireActivity(), VideoAlbumActivity.class));
                break;
            case R.id.ivOpenPro:
                // Unlike the other branches there is no top-activity check here, and the cast in
                // the next statement requires the host to be MainActivity.
                reportEvent("027_1.0.0_paid10");
                ((MainActivity) requireActivity()).startProVipActivity("028_1.0.0_paid11", 1);
                break;
            case R.id.tvCreateAlbum:
                reportEvent("006_1.0.0_function5");
                if (ActivityUtils.getTopActivity() instanceof PersonalAlbumActivity) {
                    return;
                }
                Intent intent = new Intent(requireActivity(), PersonalAlbumActivity.class);
                intent.putExtra("isCreate", true);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * isUnlock is false when number_secret_panel is missing or empty and true otherwise. Request
     * code 18 must match the case in onActivityResult, the only place where the result is handled.
     */
    public void openSecretSpaceLock() {
        if (ActivityUtils.getTopActivity() instanceof PasswordActivity) {
            return;
        }
        String secretNumber = SPUtils.getInstance().getString("number_secret_panel", "");

        Intent intent = new Intent(requireContext(), PasswordActivity.class);
        intent.putExtra("isUnlock", !TextUtils.isEmpty(secretNumber));
        startActivityForResult(intent, 18);
    }

    /**
     * Seeding needs both an empty store and hasAutoCreate still false. On a first launch that
     * gives two albums, so albums.size() is 2. Because the flag is stored before the inserts,
     * deleting both presets later leaves the list empty instead of bringing them back. The adapter
     * receives the live result, so the new rows appear without another query.
     */
    public final void loadAlbums() {

        boolean hasAutoCreate = SPUtils.getInstance().getBoolean("hasAutoCreate", false);
        RealmQuery<PersonalAlbum> query = realm.where(PersonalAlbum.class);
        query.sort("createTime", Sort.DESCENDING);
        albums = query.findAll();
        if (albums.isEmpty()) {
            if (!hasAutoCreate) {
                SPUtils.getInstance().put("hasAutoCreate", true);
                createAutoAlbum("记录生活瞬间", 2);
                createAutoAlbum("周末的小确幸", 1);
            }
        }
        albumAdapter = new PersonalAlbumAdapter(albums);
        rvContent.setAdapter(albumAdapter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result, such as RESULT_CANCELED after backing out of PasswordActivity, leaves
        // the secret space closed.
        if (resultCode != Activity.RESULT_OK) return;
        switch (requestCode) {
            case 18:
                boolean isVip = VipHelper.isVip();
                // When VipHelper.isVip() is false and the ad state is on, the secret space opens only after
                // the video. Otherwise it opens directly.
                if (!isVip && BFYMethod.isShowAdState()) {
                    showVideoAdTip();
                } else {
                    startActivity(new Intent(requireContext(), SecretSpaceActivity.class));
                }
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the event handlers from writing to views of a destroyed view tree.
        EventBus.getDefault().unregister(this);
        // initView opens it again for a new view.
        realm.close();
    }

    /**
     * Shows the host's loading indicator, then requests the ad with the adJson parameter, which is
     * empty when not configured. Each callback that does any work schedules the indicator's
     * dismissal 300 ms later and needs the host to be MainActivity.
     */
    public final void showRewardVideoAd() {
        ((MainActivity) requireActivity()).showLoading(getString(R.string.loading));
        String adJson = BFYConfig.getOtherParamsForKey("adJson", "");
        BFYAdMethod.showRewardVideoAd(requireActivity(), false, BFYConfig.getAdServer(), adJson, new RewardVideoAdCallBack() {
            @Override
            public void onCloseRewardVideo(boolean isFinish) {
                new Handler().postDelayed(() -> ((MainActivity) requireActivity()).dismissLoading(), 300);
                // After a show, isFinish decides the outcome: true opens the secret space and
                // false shows a toast. The flag is reset either way, so a later close cannot reuse
                // it.
                if (rewardPending) {
                    rewardPending = false;
                    if (isFinish) {
                        startActivity(new Intent(requireContext(), SecretSpaceActivity.class));
                    } else {
                        CommonUtil.showToast(requireContext(), "未看完，不能获得奖励！");
                    }
                } else {
                    ToastUtils.showShort(R.string.toast_ad_error);
                }
            }

            @Override
            public void onShowRewardVideo(boolean isLoadFromCache) {
                new Handler().postDelayed(() -> ((MainActivity) requireActivity()).dismissLoading(), 300);
                rewardPending = true;
            }

            @Override
            public void onErrorRewardVideo(boolean isContinue, String source, int code, boolean isLoadFromCache) {
                new Handler().postDelayed(() -> ((MainActivity) requireActivity()).dismissLoading(), 300);
                // When isContinue is false the callback ends once the dismissal has been
                // scheduled.
                if (!isContinue) return;
                HashMap<String, String> map = new HashMap<>();
                map.put(source.equals("tt") ? "chuanshanjia" : "youlianghui", String.valueOf(code));
            }

            @Override
            public void onGetReward(boolean isSuccess, int type, String ad_tag_id, int rewardNum, String rewardName) {

            }
        });
    }
}
