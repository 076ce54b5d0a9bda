/*
 * Hosts the app's four bottom tabs in flContent, creating each fragment the first time its tab is
 * chosen and hiding the others so only the chosen one is visible. Tab clicks come in through the
 * binding's onClick and go to selectTab, which runs one fragment transaction and calls
 * onPageChange to restyle the bar; currentTab records the choice for saving and restoring state.
 * On start the activity compares config versions to flag an update, checks for a paid VIP order
 * and shows a full-screen ad to non-VIP users. Activity and permission results are passed on to
 * the fragments, and a VIP result shows the VIP dialog.
 */
package com.p4b.sruwj.v6b;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.bafenyi.zh.bafenyilib.config.BFYConfig;
import com.bafenyi.zh.bafenyipaylib.PayUtil;
import com.bfy.adlibrary.BFYAdMethod;
import com.bfy.adlibrary.impl.FullScreenVideoAdCallback;
import com.blankj.utilcode.util.ToastUtils;
import com.p4b.sruwj.v6b.app.MyApplication;
import com.p4b.sruwj.v6b.bean.VipEvent;
import com.p4b.sruwj.v6b.fragment.KnowledgeFragment;
import com.p4b.sruwj.v6b.fragment.MainFragment;
import com.p4b.sruwj.v6b.fragment.PhotoFragment;
import com.p4b.sruwj.v6b.fragment.SettingFragment;
import com.p4b.sruwj.v6b.util.VipHelper;
import com.tencent.bugly.crashreport.CrashReport;

import org.greenrobot.eventbus.EventBus;

import o.a.a.g_2;

/**
 * 主页面
 */
@SuppressLint("NonConstantResourceId")
public class MainActivity extends BaseActivity {

    @BindView(R.id.ivTabMain)
    public ImageView ivTabMain;
    @BindView(R.id.ivTabPhoto)
    public ImageView ivTabPhoto;
    @BindView(R.id.ivTabKnowledge)
    public ImageView ivTabKnowledge;
    @BindView(R.id.ivTabSetting)
    public ImageView ivTabSetting;
    @BindView(R.id.tvTabMain)
    public TextView tvTabMain;
    @BindView(R.id.tvTabPhoto)
    public TextView tvTabPhoto;
    @BindView(R.id.tvTabKnowledge)
    public TextView tvTabKnowledge;
    @BindView(R.id.tvTabSetting)
    public TextView tvTabSetting;
    @BindView(R.id.viewMainIndicator)
    public View viewMainIndicator;
    @BindView(R.id.viewPhotoIndicator)
    public View viewPhotoIndicator;
    @BindView(R.id.viewKnowledgeIndicator)
    public View viewKnowledgeIndicator;
    @BindView(R.id.viewSettingIndicator)
    public View viewSettingIndicator;
    @BindView(R.id.viewTag)
    public View viewTag;
    @BindView(R.id.lnBottomMenu)
    public ConstraintLayout lnBottomMenu;
    @BindView(R.id.viewDiv)
    public View viewDiv;
    @BindView(R.id.iv_new_update)
    public ImageView iv_new_update;

    /**
     * Time in ms of the last back press that did not exit; onBackPressed measures the next press
     * against it.
     */
    public long lastBackPressTime;
    /**
     * Tab index, 0 to 3, last passed to selectTab; it is saved and restored under the key
     * "position".
     */
    public int currentTab;

    //主页
    public MainFragment mainFragment;
    //相册
    public PhotoFragment photoFragment;
    //知识
    public KnowledgeFragment knowledgeFragment;
    //设置
    public SettingFragment settingFragment;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_main;
    }

    /**
     * Selecting tab 1 and then tab 0 commits two transactions and leaves the photo fragment
     * created but hidden. The forwarding in onActivityResult and onRequestPermissionsResult then
     * reaches it even if the user never opens that tab.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
//        初始化Bugly
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
        // Turns off the swipe-back gesture so a swipe does not close this screen.
        getSwipeBackLayout().setEnableGesture(false);
//        先创建相册页，再切回主页
        selectTab(1);
        selectTab(0);

        checkVipOrder();

        // Both config values are parsed as decimal integers. For example, update version 12
        // against app version 11 sets the shared hasNewVersion flag, which onResume also reads,
        // and shows the update badge. An equal or lower value hides the badge with INVISIBLE,
        // which keeps its layout space.
        if (Integer.parseInt(BFYConfig.getUpdateVersion()) > Integer.parseInt(BFYConfig.getAppVersionCode())) {
            // 需要更新
            MyApplication.hasNewVersion = true;
            iv_new_update.setVisibility(View.VISIBLE);
        } else {
            // 不需要更新
            MyApplication.hasNewVersion = false;
            iv_new_update.setVisibility(View.INVISIBLE);
        }

        // The ad is offered only to non-VIP users; showFullScreenAd repeats the same check.
        if (!VipHelper.isVip()) {
            showFullScreenAd();
        }

    }

    @Override
    public boolean isImmersiveEnabled() {
        return false;
    }

    @Override
    public void initAnylayerShow() {
        super.initAnylayerShow();
    }

    /**
     * The fragments get every result first, whatever its code or data. The activity acts only on
     * RESULT_OK with data whose "isVip" extra is true; request code 2 also switches back to the
     * main tab before the VIP dialog is shown.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (mainFragment != null) mainFragment.onActivityResult(requestCode, resultCode, data);
        if (photoFragment != null) photoFragment.onActivityResult(requestCode, resultCode, data);

        if (resultCode != RESULT_OK) return;
        if (data == null) return;
        boolean isVip = data.getBooleanExtra("isVip", false);
        if (!isVip) return;
        if (requestCode == 2) {
            selectTab(0);
        }

        showVipDialog();

    }


    /**
     * Exits only when two presses fall within 1000 ms. A press at 5000 stores the time and shows a
     * toast; one at 5800 (800 ms later) exits; one at 6200 (1200 ms later) shows the toast again
     * and restarts the window.
     */
    @Override
    public void onBackPressed() {
        if (System.currentTimeMillis() - lastBackPressTime < 1000)
            super.onBackPressed();
        else {
            lastBackPressTime = System.currentTimeMillis();
            ToastUtils.showShort(R.string.toast_exist_app);
        }
    }

    /**
     * Maps each bottom-bar container to its tab index; the binding attaches this method only to
     * these four ids.
     */
    @OnClick({R.id.lnTabKnowledge, R.id.lnTabMain, R.id.lnTabSetting, R.id.lnTabPhoto})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lnTabMain:
                selectTab(0);
                break;
            case R.id.lnTabPhoto:
                selectTab(1);
                break;
            case R.id.lnTabKnowledge:
                selectTab(2);
                break;
            case R.id.lnTabSetting:
                selectTab(3);
                break;
        }
    }

    /**
     * @description 选择底部菜单
     */
    public final void selectTab(@IntRange(from = 0, to = 3) int position) {
        // currentTab is set first so a later onSaveInstanceState stores the requested index, even
        // one outside 0 to 3.
        currentTab = position;
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // Hiding every existing fragment and then adding or showing one keeps exactly one visible.
        // A position outside 0 to 3 matches no case, so all fragments end up hidden and no tab is
        // highlighted.
        hideAllFragments(ft);
        onPageChange(position);
        switch (position) {
            //主页
            case 0:
                // The first visit creates the fragment and adds it, tagged with its simple class
                // name. Later visits only show the instance held in the field.
                if (mainFragment == null) {
                    mainFragment = new MainFragment();
                    ft.add(R.id.flContent, mainFragment, mainFragment.getClass().getSimpleName());
                } else {
                    ft.show(mainFragment);
                }
                break;
            //相册
            case 1:
                if (photoFragment == null) {
                    photoFragment = new PhotoFragment();
                    ft.add(R.id.flContent, photoFragment, photoFragment.getClass().getSimpleName());
                } else {
                    ft.show(photoFragment);
                }
                break;
            //知识
            case 2:
                if (knowledgeFragment == null) {
                    knowledgeFragment = new KnowledgeFragment();
                    ft.add(R.id.flContent, knowledgeFragment, knowledgeFragment.getClass().getSimpleName());
                } else {
                    ft.show(knowledgeFragment);
                }
                break;
            //设置
            case 3:
                if (settingFragment == null) {
                    settingFragment = new SettingFragment();
                    ft.add(R.id.flContent, settingFragment, settingFragment.getClass().getSimpleName());
                } else {
                    ft.show(settingFragment);
                }
                break;
        }
        // Unlike commit, commitAllowingStateLoss does not throw when called after the activity
        // state has been saved; that change may then be lost if the activity is recreated.
        ft.commitAllowingStateLoss();
    }

    /**
     * @description 隐藏所有Fragment
     */
    public final void hideAllFragments(FragmentTransaction transaction) {
        //主页
        if (mainFragment != null)
            transaction.hide(mainFragment);
        //相册
        if (photoFragment != null)
            transaction.hide(photoFragment);
        //知识
        if (knowledgeFragment != null)
            transaction.hide(knowledgeFragment);
        //设置
        if (settingFragment != null)
            transaction.hide(settingFragment);
    }

    /**
     * @description 重置Tab按钮
     */
    public final void resetTabStates() {
        // Puts every tab in its unselected look; onPageChange calls this first and then highlights
        // one tab.
        ivTabMain.setImageResource(R.mipmap.ic_tab_main_n);
        ivTabPhoto.setImageResource(R.mipmap.ic_tab_photo_n);
        // The knowledge icon is recolored with a tint instead of being swapped for another image,
        // so its selected state in onPageChange also changes the tint.
        ivTabKnowledge.setColorFilter(ContextCompat.getColor(this, R.color.color_77787b));
        ivTabSetting.setImageResource(R.mipmap.ic_tab_setting_n);
        viewMainIndicator.setVisibility(View.GONE);
        viewPhotoIndicator.setVisibility(View.GONE);
        viewKnowledgeIndicator.setVisibility(View.GONE);
        viewSettingIndicator.setVisibility(View.GONE);

        tvTabMain.setTextColor(ContextCompat.getColor(this, R.color.tv_40fff));
        tvTabPhoto.setTextColor(ContextCompat.getColor(this, R.color.tv_40fff));
        tvTabKnowledge.setTextColor(ContextCompat.getColor(this, R.color.tv_40fff));
        tvTabSetting.setTextColor(ContextCompat.getColor(this, R.color.tv_40fff));
    }

    /**
     * @description Tab切换
     */
    public final void onPageChange(int position) {
        resetTabStates();
        switch (position) {
            case 0:
                ivTabMain.setImageResource(R.mipmap.ic_tab_main_s);
                tvTabMain.setTextColor(ContextCompat.getColor(this, android.R.color.white));
                viewMainIndicator.setVisibility(View.VISIBLE);
                break;
            case 1:
                ivTabPhoto.setImageResource(R.mipmap.ic_tab_photo_s);
                tvTabPhoto.setTextColor(ContextCompat.getColor(this, android.R.color.white));
                viewPhotoIndicator.setVisibility(View.VISIBLE);
                break;
            case 2:
                ivTabKnowledge.setColorFilter(ContextCompat.getColor(this, R.color.color_ffffff_100));
                tvTabKnowledge.setTextColor(ContextCompat.getColor(this, android.R.color.white));
                viewKnowledgeIndicator.setVisibility(View.VISIBLE);
                break;
            case 3:
                ivTabSetting.setImageResource(R.mipmap.ic_tab_setting_s);
                tvTabSetting.setTextColor(ContextCompat.getColor(this, android.R.color.white));
                viewSettingIndicator.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Only the photo fragment receives permission results, and only once it has been created.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (photoFragment != null)
            photoFragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Reselects the tab stored by onSaveInstanceState; if the key is absent, getInt returns 0 and
     * the main tab is chosen.
     */
    @Override
    public void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        currentTab = savedInstanceState.getInt("position");
        selectTab(currentTab);
    }

    @Override
    public void onResume() {
        super.onResume();
        // When an update is flagged, viewTag stays hidden; otherwise it is passed to the inherited
        // privacyPolicyShowState.
        if (!MyApplication.hasNewVersion) {
            privacyPolicyShowState(viewTag);
        } else {
            viewTag.setVisibility(View.GONE);
        }
    }

    @Override
    @SuppressLint("MissingSuperCall")
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Saves only the current tab index, under "position", the key that onRestoreInstanceState
        // reads.
        outState.putInt("position", currentTab);

    }


    /**
     * Asks PayUtil to check for an order. It passes the statistical app id and secret from config,
     * the inherited vipPageKey and vaultVipTitle, and the "money" config value, which defaults to
     * "2". When PayUtil runs the lambda, VIP status is stored, a VipEvent(true) is posted on the
     * default EventBus for its subscribers, and the VIP dialog is shown.
     */
    public final void checkVipOrder() {
        PayUtil.checkOrderForHome(MyApplication.getContext(), this,
                BFYConfig.getStaticticalAppid(), BFYConfig.getStatisticalAppSecret(), vipPageKey,
                vaultVipTitle, BFYConfig.getOtherParamsForKey("money", "2"), true, () -> {
                    VipHelper.setVip(true);
                    EventBus.getDefault().post(new VipEvent(true));
                    showVipDialog();
                });
    }


    /**
     * 展示会员弹窗
     */
    public final void showVipDialog() {
        // Builds a g_2 for this activity from the dialog_vip_pro layout, two false flags, a
        // background color and the tvUseNow id; s() is called last, after all the settings.
        g_2 dialog = g_2.t(this);
        dialog.f(R.layout.dialog_vip_pro);
        dialog.d(false);
        dialog.c(false);
        dialog.a(ContextCompat.getColor(this, R.color.bg_90000));
        dialog.o(R.id.tvUseNow);
        dialog.s();
    }


    /**
     * 展示插屏广告
     */
    public final void showFullScreenAd() {
        // The VIP check here also covers callers other than initData. The ad server and the
        // "adJson" config value (default empty) come from BFYConfig. All three callbacks are
        // empty, so closing, reward display and errors leave the screen unchanged.
        if (!VipHelper.isVip()) {
            BFYAdMethod.showFullScreenVideoAd(MainActivity.this, BFYConfig.getAdServer(),
                    BFYConfig.getOtherParamsForKey("adJson", ""), new FullScreenVideoAdCallback() {
                        @Override
                        public void OnClose() {

                        }

                        @Override
                        public void onRewardSuccessShow() {

                        }

                        @Override
                        public void error(boolean isPreLoad, String msg, int code) {

                        }
                    });
        }

    }


    /**
     * 设置底部导航是否展示
     */
    public void setTabBarVisible(boolean isShow) {
        // GONE on both the menu and its divider removes them from layout so the content can take
        // their space; VISIBLE restores both.
        lnBottomMenu.setVisibility(isShow ? View.VISIBLE : View.GONE);
        viewDiv.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }


}
