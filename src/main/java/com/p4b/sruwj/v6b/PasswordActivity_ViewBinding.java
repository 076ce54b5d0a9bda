/*
 * Wires PasswordActivity's views when the activity is bound: the input and tip fields are looked
 * up in the inflated layout, and the back and confirm views both forward taps to onClick(View),
 * which tells them apart by id. unbind reverses all of this and may run only once per binding.
 */
package com.p4b.sruwj.v6b;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds PasswordActivity's input and tip, and sends taps on ivPageBack and tvConfirm to onClick.
 */
public class PasswordActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity; set to null by unbind, and that null is how a second unbind is detected.
     */
    public PasswordActivity activity;

    /**
     * Kept so unbind can detach the listeners set here.
     */
    public View ivPageBackView;
    public View tvConfirmView;

    @UiThread
    public PasswordActivity_ViewBinding(PasswordActivity activity, View source) {
        this.activity = activity;
        View view;
        // findRequiredViewAsType throws IllegalStateException naming the quoted field when the id
        // is missing from the layout, so a layout without these views fails at bind time.
        activity.etPassword = Utils.findRequiredViewAsType(source, R.id.etPassword, "field 'etPassword'", EditText.class);
        activity.tvTip = Utils.findRequiredViewAsType(source, R.id.tvTip, "field 'tvTip'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ivPageBack, "method 'onClick'");
        ivPageBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvConfirm, "method 'onClick'");
        tvConfirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PasswordActivity activity = this.activity;
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.activity = null;
            activity.etPassword = null;
            activity.tvTip = null;
            ivPageBackView.setOnClickListener(null);
            ivPageBackView = null;
            tvConfirmView.setOnClickListener(null);
            tvConfirmView = null;
        }
    }
}
