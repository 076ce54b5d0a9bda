/*
 * The constructor looks up rvContent and lnEmpty in source and stores them on target. unbind nulls
 * both views and drops target, and it may run only once.
 */
package com.p4b.sruwj.v6b.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.p4b.sruwj.v6b.R;

/**
 * Binds DayFragment's two required views.
 */
public class DayFragment_ViewBinding implements Unbinder {
    public DayFragment target;

    @UiThread
    public DayFragment_ViewBinding(DayFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or of another type, and names the
        // field in the message.
        target.rvContent = Utils.findRequiredViewAsType(source, R.id.rvContent, "field 'rvContent'", RecyclerView.class);
        target.lnEmpty = Utils.findRequiredViewAsType(source, R.id.lnEmpty, "field 'lnEmpty'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DayFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before clearing the views makes any second unbind throw at the check
        // above.
        this.target = null;

        target.rvContent = null;
        target.lnEmpty = null;
    }
}
