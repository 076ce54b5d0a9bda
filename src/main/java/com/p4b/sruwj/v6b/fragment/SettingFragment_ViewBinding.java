/*
 * Connects a SettingFragment to its inflated layout. The constructor fills five view fields on the
 * fragment and gives seven clickable views a listener that forwards to the fragment's onClick,
 * keeping each clickable view here. unbind clears the fragment fields, then removes and drops
 * every listener. Binding must run on the UI thread once the layout has been inflated, and unbind
 * can succeed only once per binding.
 */
package com.p4b.sruwj.v6b.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ms.banner.Banner;
import com.p4b.sruwj.v6b.R;

public class SettingFragment_ViewBinding implements Unbinder {
    public SettingFragment target;

    /**
     * One reference for each click-bound view, kept so unbind can detach it. proVipView is the
     * same view as target.flProVip; the other six views have no field on the fragment.
     */
    public View feedbackView;
    public View scoreView;
    public View invitedView;
    public View moreAppView;
    public View aboutUsView;
    public View proVipView;
    public View closeView;

    /**
     * Each lookup is required, so a layout missing any of these ids throws during binding, with a
     * message built from the description string.
     */
    @UiThread
    public SettingFragment_ViewBinding(final SettingFragment target, View source) {
        this.target = target;

        target.bannerMore = Utils.findRequiredViewAsType(source, R.id.bannerMore, "field 'bannerMore'", Banner.class);
        target.lnMoreApp = Utils.findRequiredViewAsType(source, R.id.lnMoreApp, "field 'lnMoreApp'", ConstraintLayout.class);
        // Found untyped first so the one instance can be cast into the FrameLayout field and also
        // get the click listener.
        View flProVip = Utils.findRequiredView(source, R.id.flProVip, "field 'flProVip' and method 'onClick'");
        target.flProVip = Utils.castView(flProVip, R.id.flProVip, "field 'flProVip'", FrameLayout.class);
        proVipView = flProVip;
        // The debouncing listener drops a click that arrives before the previous one's handling is
        // re-enabled on the main thread. Every listener here calls the same onClick, which
        // branches on the view id.
        flProVip.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // viewTag is stored as a plain View, so no type check or cast applies to it.
        target.viewTag = Utils.findRequiredView(source, R.id.viewTag, "field 'viewTag'");
        target.groupMore = Utils.findRequiredViewAsType(source, R.id.groupMore, "field 'groupMore'", Group.class);
        // From here on the views carry only a click binding, so the fields of this binding are
        // their only references.
        View flFeedback = Utils.findRequiredView(source, R.id.flFeedback, "method 'onClick'");
        feedbackView = flFeedback;
        flFeedback.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View flScore = Utils.findRequiredView(source, R.id.flScore, "method 'onClick'");
        scoreView = flScore;
        flScore.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View flInvited = Utils.findRequiredView(source, R.id.flInvited, "method 'onClick'");
        invitedView = flInvited;
        flInvited.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View flMoreApp = Utils.findRequiredView(source, R.id.flMoreApp, "method 'onClick'");
        moreAppView = flMoreApp;
        flMoreApp.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View flAboutUs = Utils.findRequiredView(source, R.id.flAboutUs, "method 'onClick'");
        aboutUsView = flAboutUs;
        flAboutUs.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View ivClose = Utils.findRequiredView(source, R.id.ivClose, "method 'onClick'");
        closeView = ivClose;
        ivClose.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target field is nulled before anything is cleared, so calling unbind again throws
        // IllegalStateException.
        SettingFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping these references stops the fragment from holding the destroyed view hierarchy.
        target.bannerMore = null;
        target.lnMoreApp = null;
        target.flProVip = null;
        target.viewTag = null;
        target.groupMore = null;

        // Each anonymous listener captures target. Removing the listeners before dropping the
        // views keeps a still-attached view from holding the fragment.
        proVipView.setOnClickListener(null);
        proVipView = null;
        feedbackView.setOnClickListener(null);
        feedbackView = null;
        scoreView.setOnClickListener(null);
        scoreView = null;
        invitedView.setOnClickListener(null);
        invitedView = null;
        moreAppView.setOnClickListener(null);
        moreAppView = null;
        aboutUsView.setOnClickListener(null);
        aboutUsView = null;
        closeView.setOnClickListener(null);
        closeView = null;
    }
}
