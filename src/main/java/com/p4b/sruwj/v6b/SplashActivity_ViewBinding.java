/*
 * Binds the splashContainer frame of SplashActivity's layout to its container field and clears
 * that field on unbind. A second unbind throws because the first sets the activity reference to
 * null. SplashActivity's null checks on container rely on that clearing.
 */
package com.p4b.sruwj.v6b;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SplashActivity_ViewBinding implements Unbinder {
    public SplashActivity activity;

    @UiThread
    public SplashActivity_ViewBinding(SplashActivity activity, View source) {
        this.activity = activity;
        activity.container = Utils.findRequiredViewAsType(source, R.id.splashContainer, "field 'container'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SplashActivity activity = this.activity;
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.activity = null;
            activity.container = null;
        }
    }
}
