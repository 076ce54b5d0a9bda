/*
 * Looks up the activity's views in the source view by id, stores them in the activity's fields,
 * and wires a debounced click handler on ivPageBack that calls target.onClick(). unbind() reverses
 * this by clearing the target, every bound field and the click listener. It must run only once
 * after construction, because a second call throws.
 */
package com.p4b.sruwj.v6b;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the grid, the empty state and the count, and routes ivPageBack to onClick.
 */
public class VideoAlbumActivity_ViewBinding implements Unbinder {
    /**
     * Kept only so unbind can clear the activity's fields. It is null after unbind, which is how a
     * repeated unbind is detected.
     */
    public VideoAlbumActivity target;

    /**
     * Kept so unbind can remove the listener set in the constructor.
     */
    public View viewPageBack;

    @UiThread
    public VideoAlbumActivity_ViewBinding(final VideoAlbumActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or the view has another type. The
        // string names the field in that error.
        target.rvContent = Utils.findRequiredViewAsType(source, R.id.rvContent, "field 'rvContent'", RecyclerView.class);
        target.lnEmpty = Utils.findRequiredViewAsType(source, R.id.lnEmpty, "field 'lnEmpty'", LinearLayout.class);
        target.tvVideoCount = Utils.findRequiredViewAsType(source, R.id.tvVideoCount, "field 'tvVideoCount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ivPageBack, "method 'onClick'");
        viewPageBack = view;
        // DebouncingOnClickListener ignores a click that arrives before the previous one has been
        // handled, so a quick double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        VideoAlbumActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so a second call stops at the null check above instead of
        // touching the already cleared views.
        this.target = null;

        target.rvContent = null;
        target.lnEmpty = null;
        target.tvVideoCount = null;

        viewPageBack.setOnClickListener(null);
        viewPageBack = null;
    }
}
