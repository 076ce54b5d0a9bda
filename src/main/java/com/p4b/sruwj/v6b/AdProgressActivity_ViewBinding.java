/*
 * Looks up AdProgressActivity's progress text and bar in the source view and assigns them. unbind
 * sets both back to null and throws if it is called a second time.
 */
package com.p4b.sruwj.v6b;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds AdProgressActivity's progress text and bar.
 */
public class AdProgressActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is how a repeated unbind is detected.
     */
    public AdProgressActivity activity;

    @UiThread
    public AdProgressActivity_ViewBinding(AdProgressActivity activity, View source) {
        this.activity = activity;
        // Both views are required: a layout without these ids throws while binding.
        activity.tvProgress = Utils.findRequiredViewAsType(source, R.id.tvProgress, "field 'tvProgress'", TextView.class);
        activity.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AdProgressActivity activity = this.activity;
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.activity = null;
            activity.tvProgress = null;
            activity.progressBar = null;
        }
    }
}
