/*
 * Drives a page of clickable rows whose taps all go through one onClick, and keeps the upgrade row
 * flProVip in step with VIP state. initView registers this fragment with EventBus and sets the
 * starting visibilities. onMessageEvent then updates flProVip whenever a VipEvent is posted, and
 * onDestroyView unregisters, so the subscription lasts one view lifetime. onResume hands viewTag
 * to the host MainActivity each time the page returns to the foreground.
 */
package com.p4b.sruwj.v6b.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import butterknife.BindView;
import butterknife.OnClick;

import com.bafenyi.zh.bafenyilib.BFYMethod;
import com.bafenyi.zh.bafenyilib.activity.WebActivity;
import com.bafenyi.zh.bafenyilib.util.Enum.UrlType;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.ms.banner.Banner;
import com.p4b.sruwj.v6b.AboutActivity;
import com.p4b.sruwj.v6b.MainActivity;
import com.p4b.sruwj.v6b.R;
import com.p4b.sruwj.v6b.bean.VipEvent;

import app.gallery.core.common.base.BaseFragment;
import com.p4b.sruwj.v6b.util.VipHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SettingFragment extends BaseFragment {

    @BindView(R.id.bannerMore)
    public Banner bannerMore;
    @BindView(R.id.lnMoreApp)
    public ConstraintLayout lnMoreApp;
    @BindView(R.id.flProVip)
    public FrameLayout flProVip;
    @BindView(R.id.viewTag)
    public View viewTag;
    @BindView(R.id.groupMore)
    public Group groupMore;


    @Override
    public void initView(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        lnMoreApp.setVisibility(View.GONE);
        flProVip.setVisibility(VipHelper.isVip() ? View.GONE : View.VISIBLE);
        if (SPUtils.getInstance().getBoolean("isCloseMore")) groupMore.setVisibility(View.GONE);
    }

    @OnClick({R.id.ivClose, R.id.flFeedback, R.id.flScore, R.id.flInvited, R.id.flMoreApp, R.id.flAboutUs, R.id.flProVip})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivClose:
                groupMore.setVisibility(View.GONE);
                // Saves the dismissal under "isCloseMore"; initView reads it on the next start.
                SPUtils.getInstance().put("isCloseMore", true);
                break;
            case R.id.flFeedback:
                // If a WebActivity is already on top, this returns without opening anything, so a
                // second page is not started over the first.
                if (ActivityUtils.getTopActivity() instanceof WebActivity) return;
                // The cast assumes the host is MainActivity; any other host throws
                // ClassCastException here.
                BFYMethod.openUrl((MainActivity) requireActivity(), UrlType.UrlTypeFeedBack);
                break;
            case R.id.flScore:
                BFYMethod.score(requireContext());
                break;
            case R.id.flInvited:
                BFYMethod.share(requireContext());
                break;
            case R.id.flMoreApp:
                if (ActivityUtils.getTopActivity() instanceof WebActivity) return;
                BFYMethod.openUrl((MainActivity) requireActivity(), UrlType.UrlTypeMoreApp);
                break;
            case R.id.flAboutUs:
                // Same guard as above, for AboutActivity: a second About screen is not stacked on
                // an open one.
                if (ActivityUtils.getTopActivity() instanceof AboutActivity) return;
                startActivity(new Intent(requireContext(), AboutActivity.class));
                break;
            case R.id.flProVip:
                // Reports one event id, then passes a different id and the value 2 to
                // MainActivity.startProVipActivity.
                reportEvent("018_1.0.0_paid1");
                ((MainActivity) requireActivity()).startProVipActivity("019_1.0.0_paid2", 2);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        // Paired with the register call in initView, so VipEvents stop reaching flProVip once the
        // view is gone. EventBus throws if the same subscriber is registered twice, so this
        // unregister lets the next initView register again.
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_setting;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(VipEvent vipEvent) {
        flProVip.setVisibility(vipEvent.isVip ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onResume() {
        // The cast needs a MainActivity host, as in onClick.
        super.onResume();
        ((MainActivity) requireActivity()).privacyPolicyShowState(viewTag);
    }
}
