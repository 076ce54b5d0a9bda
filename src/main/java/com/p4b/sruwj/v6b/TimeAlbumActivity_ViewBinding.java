/*
 * Binds TimeAlbumActivity's three tab text views, title frame and bottom bar into its fields, and
 * sends clicks on the tabs and the back view to its onClick. Each clickable view is also kept in
 * this object so its listener can be removed on unbind. That includes ivPageBack, which has no
 * activity field. A second unbind throws because the first clears the activity reference.
 */
package com.p4b.sruwj.v6b;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TimeAlbumActivity_ViewBinding implements Unbinder {
    public TimeAlbumActivity activity;
    public View tvTabYearView;
    public View tvTabMonthView;
    public View tvTabDayView;
    public View ivPageBackView;

    @UiThread
    public TimeAlbumActivity_ViewBinding(TimeAlbumActivity activity, View source) {
        this.activity = activity;
        // Each tab is found once without a type, so the same view serves both the typed field cast
        // and the listener.
        View view = Utils.findRequiredView(source, R.id.tvTabYear, "field 'tvTabYear' and method 'onClick'");
        activity.tvTabYear = Utils.castView(view, R.id.tvTabYear, "field 'tvTabYear'", TextView.class);
        tvTabYearView = view;
        // Every listener passes the clicked view on, and onClick chooses the action from its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvTabMonth, "field 'tvTabMonth' and method 'onClick'");
        activity.tvTabMonth = Utils.castView(view, R.id.tvTabMonth, "field 'tvTabMonth'", TextView.class);
        tvTabMonthView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvTabDay, "field 'tvTabDay' and method 'onClick'");
        activity.tvTabDay = Utils.castView(view, R.id.tvTabDay, "field 'tvTabDay'", TextView.class);
        tvTabDayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onClick(p0);
            }
        });
        // These two views have no click handling, so they are only found and typed.
        activity.flTitle = Utils.findRequiredViewAsType(source, R.id.flTitle, "field 'flTitle'", FrameLayout.class);
        activity.lnBottomTab = Utils.findRequiredViewAsType(source, R.id.lnBottomTab, "field 'lnBottomTab'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ivPageBack, "method 'onClick'");
        ivPageBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TimeAlbumActivity activity = this.activity;
        // Reached on a repeated unbind, after the reference has already been cleared.
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.activity = null;
            activity.tvTabYear = null;
            activity.tvTabMonth = null;
            activity.tvTabDay = null;
            activity.flTitle = null;
            activity.lnBottomTab = null;
            // Each listener is removed so the view no longer holds a listener that references the
            // activity.
            tvTabYearView.setOnClickListener(null);
            tvTabYearView = null;
            tvTabMonthView.setOnClickListener(null);
            tvTabMonthView = null;
            tvTabDayView.setOnClickListener(null);
            tvTabDayView = null;
            ivPageBackView.setOnClickListener(null);
            ivPageBackView = null;
        }
    }
}
