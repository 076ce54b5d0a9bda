/*
 * The constructor keeps the target and the exit view and installs a click listener on that view.
 * unbind reverses both, removing the listener so the view no longer reaches the activity.
 */
package com.p4b.sruwj.v6b.only_watch;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.p4b.sruwj.v6b.R;

/**
 * Routes taps on tvExitOnlyWatch to OnlyWatchActivity.onClick.
 */
public class OnlyWatchActivity_ViewBinding implements Unbinder {
    public OnlyWatchActivity target;

    public View viewExitOnlyWatch;

    @UiThread
    public OnlyWatchActivity_ViewBinding(final OnlyWatchActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tvExitOnlyWatch, "method 'onClick'");
        viewExitOnlyWatch = view;
        // DebouncingOnClickListener ignores further taps until the current one is handled, so a
        // double tap leaves for the splash only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // This uses the final constructor parameter, not the field that unbind nulls.
                target.onClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes any second unbind throw at the check above.
        target = null;

        // The listener is removed before the reference is dropped, so the view stops calling into
        // the activity.
        viewExitOnlyWatch.setOnClickListener(null);
        viewExitOnlyWatch = null;
    }
}
