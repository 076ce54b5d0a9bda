/*
 * Looks up tvPrice and the two buttons in the inflated layout and gives each button a debouncing
 * listener that forwards the tapped view to ProVipActivity.onClick, where the id picks back or
 * buy. unbind undoes this once.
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
 * Binds the price; the back button and the buy button share onClick(View).
 */
public class ProVipActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; a second unbind sees that and throws.
     */
    public ProVipActivity target;

    public View viewPageBack;

    public View viewBuyNow;

    @UiThread
    public ProVipActivity_ViewBinding(final ProVipActivity target, View source) {
        this.target = target;

        View view;
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ivPageBack, "method 'onClick'");
        viewPageBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvBuyNow, "method 'onClick'");
        viewBuyNow = view;
        // A second tap in the same frame is dropped, so a fast double tap on buy does not call
        // buyVip twice.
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
        ProVipActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvPrice = null;

        // Removing the listeners releases their captured reference to target.
        viewPageBack.setOnClickListener(null);
        viewPageBack = null;
        viewBuyNow.setOnClickListener(null);
        viewBuyNow = null;
    }
}
