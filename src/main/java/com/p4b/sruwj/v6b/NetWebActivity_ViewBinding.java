/*
 * Binds NetWebActivity's title, progress bar and web container fields and makes the back icon call
 * onClick. unbind nulls those fields and detaches the listener, and it throws if run twice.
 */
package com.p4b.sruwj.v6b;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class NetWebActivity_ViewBinding implements Unbinder {
    public NetWebActivity target;

    /**
     * Kept only so unbind can remove its click listener.
     */
    public View backButton;

    @UiThread
    public NetWebActivity_ViewBinding(NetWebActivity target, View source) {
        this.target = target;

        target.tvPageTitle = Utils.findRequiredViewAsType(source, R.id.tvPageTitle, "field 'tvPageTitle'", TextView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        target.lnWeb = Utils.findRequiredViewAsType(source, R.id.lnWeb, "field 'lnWeb'", LinearLayout.class);

        backButton = Utils.findRequiredView(source, R.id.ivPageBack, "method 'onClick'");
        // The debouncing listener drops repeat taps that arrive too quickly before calling
        // onClick.
        backButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });

    }

    @Override
    @CallSuper
    public void unbind() {
    NetWebActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind throw.
        this.target = null;

        target.tvPageTitle = null;
        target.progressBar = null;
        target.lnWeb = null;

        backButton.setOnClickListener(null);
        backButton = null;
    }
}
