/*
 * Connects a YearFragment to its inflated layout. The constructor finds the required RecyclerView
 * and empty-state LinearLayout by id in the source view and assigns them to the fragment, and
 * unbind clears them again; a layout missing either id makes binding throw.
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

public class YearFragment_ViewBinding implements Unbinder {
    public YearFragment target;

    @UiThread
    public YearFragment_ViewBinding(YearFragment target, View source) {
        this.target = target;

        target.rvContent = Utils.findRequiredViewAsType(source, R.id.rvContent, "field 'rvContent'", RecyclerView.class);
        target.lnEmpty = Utils.findRequiredViewAsType(source, R.id.lnEmpty, "field 'lnEmpty'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target field is nulled first, so a repeated unbind fails with IllegalStateException
        // instead of clearing twice.
        YearFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvContent = null;
        target.lnEmpty = null;
    }
}
