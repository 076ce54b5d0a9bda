/*
 * Connects a MonthFragment to its inflated layout. The constructor looks up the RecyclerView and
 * the empty-state LinearLayout by id in the source view and stores them in the fragment's fields,
 * and unbind clears both fields. Both lookups are required, so a layout missing either id throws
 * during binding.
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

public class MonthFragment_ViewBinding implements Unbinder {
    public MonthFragment target;

    @UiThread
    public MonthFragment_ViewBinding(MonthFragment target, View source) {
        this.target = target;

        target.rvContent = Utils.findRequiredViewAsType(source, R.id.rvContent, "field 'rvContent'", RecyclerView.class);
        target.lnEmpty = Utils.findRequiredViewAsType(source, R.id.lnEmpty, "field 'lnEmpty'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target field is nulled before the views are cleared, so a second unbind throws
        // IllegalStateException instead of clearing again.
        MonthFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvContent = null;
        target.lnEmpty = null;
    }
}
