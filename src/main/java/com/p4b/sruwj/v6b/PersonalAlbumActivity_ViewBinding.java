/*
 * Wires PersonalAlbumActivity's title, grid and empty-note fields from the inflated layout, and
 * routes back taps to the no-argument onClick, which finishes the activity. unbind clears all of
 * it and refuses a second call.
 */
package com.p4b.sruwj.v6b;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds PersonalAlbumActivity's title, grid and empty note, and sends taps on ivPageBack to
 * onClick.
 */
public class PersonalAlbumActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; that null state marks the bindings as cleared.
     */
    public PersonalAlbumActivity activity;

    public View ivPageBackView;

    @UiThread
    public PersonalAlbumActivity_ViewBinding(PersonalAlbumActivity activity, View source) {
        this.activity = activity;
        View view;
        activity.tvPageTitle = Utils.findRequiredViewAsType(source, R.id.tvPageTitle, "field 'tvPageTitle'", TextView.class);
        activity.rvContent = Utils.findRequiredViewAsType(source, R.id.rvContent, "field 'rvContent'", RecyclerView.class);
        activity.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tvEmpty, "field 'tvEmpty'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ivPageBack, "method 'onClick'");
        ivPageBackView = view;
        // The debouncing listener drops a repeat tap that arrives in the same frame, so a fast
        // double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PersonalAlbumActivity activity = this.activity;
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.activity = null;
            activity.tvPageTitle = null;
            activity.rvContent = null;
            activity.tvEmpty = null;
            // Detaching the listener drops the anonymous class's captured reference to the
            // activity, which the view would otherwise keep.
            ivPageBackView.setOnClickListener(null);
            ivPageBackView = null;
        }
    }
}
