/*
 * Binds AboutActivity's views to its fields and click handler. The constructor looks up each
 * required view in source, assigns the two fields on the target, and wires the four clickable
 * views to target.onClick through debouncing listeners. unbind reverses all of it.
 */
package com.p4b.sruwj.v6b;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the version text and the red mark; the back button and the three rows share onClick(View).
 */
public class AboutActivity_ViewBinding implements Unbinder {
    /**
     * Stays non-null from construction until unbind; null marks the bindings as already cleared.
     */
    public AboutActivity target;

    /**
     * The clickable views are kept only so that unbind can remove their listeners.
     */
    public View viewPageBack;

    public View viewTerms;

    public View viewPrivacy;

    public View viewCallUs;

    @UiThread
    public AboutActivity_ViewBinding(final AboutActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup throws when the id is missing from the layout; the quoted text names
        // the member in the message.
        target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tvVersion, "field 'tvVersion'", TextView.class);
        target.viewTag = Utils.findRequiredView(source, R.id.viewTag, "field 'viewTag'");
        view = Utils.findRequiredView(source, R.id.ivPageBack, "method 'onClick'");
        viewPageBack = view;
        // The debouncing listener keeps a fast double tap from running onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.flTerms, "method 'onClick'");
        viewTerms = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.flPrivacy, "method 'onClick'");
        viewPrivacy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.flCallUs, "method 'onClick'");
        viewCallUs = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AboutActivity target = this.target;
        // A second unbind call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvVersion = null;
        target.viewTag = null;

        // Removing the listeners drops their references to the activity.
        viewPageBack.setOnClickListener(null);
        viewPageBack = null;
        viewTerms.setOnClickListener(null);
        viewTerms = null;
        viewPrivacy.setOnClickListener(null);
        viewPrivacy = null;
        viewCallUs.setOnClickListener(null);
        viewCallUs = null;
    }
}
