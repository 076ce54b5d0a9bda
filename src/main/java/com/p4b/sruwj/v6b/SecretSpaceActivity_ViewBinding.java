/*
 * Binds views from a SecretSpaceActivity layout into the activity's fields and sends clicks on six
 * views to the activity's onClick. Unbinding reverses this. The constructor looks up each id under
 * the source view and casts it where the field has a type. It keeps every clickable view in its
 * own field so that unbind can detach the listener later. unbind clears both the activity's fields
 * and those listeners, and it can succeed only once.
 */
package com.p4b.sruwj.v6b;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SecretSpaceActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and set to null by unbind. A null value is how a repeated unbind is
     * detected.
     */
    public SecretSpaceActivity activity;
    /**
     * The clickable views are held here because most of them have no field on the activity, and
     * unbind still needs them to remove their listeners.
     */
    public View ivMenuMoreView;
    public View ivPageBackView;
    public View tvOpenNowView;
    public View tvSecretView;
    public View tvDeleteView;
    public View tvCancelView;

    @UiThread
    public SecretSpaceActivity_ViewBinding(SecretSpaceActivity activity, View source) {
        this.activity = activity;
        View view;
        // findRequiredViewAsType throws when the id is missing under source or the view has
        // another type. Any layout change must keep these ids and view types.
        activity.tvSecretPhotoCount = Utils.findRequiredViewAsType(source, R.id.tvSecretPhotoCount, "field 'tvSecretPhotoCount'", TextView.class);
        activity.clTitleView = Utils.findRequiredViewAsType(source, R.id.clTitleView, "field 'clTitleView'", ConstraintLayout.class);
        activity.tvSelectCount = Utils.findRequiredViewAsType(source, R.id.tvSelectCount, "field 'tvSelectCount'", TextView.class);
        activity.flSelectTitle = Utils.findRequiredViewAsType(source, R.id.flSelectTitle, "field 'flSelectTitle'", FrameLayout.class);
        activity.rvContent = Utils.findRequiredViewAsType(source, R.id.rvContent, "field 'rvContent'", RecyclerView.class);
        activity.lnEditView = Utils.findRequiredViewAsType(source, R.id.lnEditView, "field 'lnEditView'", LinearLayout.class);
        activity.lnEmpty = Utils.findRequiredViewAsType(source, R.id.lnEmpty, "field 'lnEmpty'", FrameLayout.class);
        activity.lnOpenPro = Utils.findRequiredViewAsType(source, R.id.lnOpenPro, "field 'lnOpenPro'", LinearLayout.class);
        // ivMenuMore is both a field and a click target. It is found once without a type, cast for
        // the activity field, and kept here for unbind.
        view = Utils.findRequiredView(source, R.id.ivMenuMore, "field 'ivMenuMore' and method 'onClick'");
        activity.ivMenuMore = Utils.castView(view, R.id.ivMenuMore, "field 'ivMenuMore'", ImageView.class);
        ivMenuMoreView = view;
        // The debouncing listener filters out rapid repeat clicks before doClick hands the view to
        // the activity's onClick, which chooses the action.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onClick(p0);
            }
        });
        // ivPageBack has only a click binding and no activity field, so it is stored solely in
        // this binding.
        view = Utils.findRequiredView(source, R.id.ivPageBack, "method 'onClick'");
        ivPageBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvOpenNow, "method 'onClick'");
        tvOpenNowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvSecret, "method 'onClick'");
        tvSecretView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvDelete, "method 'onClick'");
        tvDeleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvCancel, "method 'onClick'");
        tvCancelView = view;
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
        SecretSpaceActivity activity = this.activity;
        if (activity == null) {
            // A second unbind ends up here, because the first one set this.activity to null.
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // The reference is cleared first, so the binding counts as cleared before any field is
            // dropped.
            this.activity = null;
            activity.tvSecretPhotoCount = null;
            activity.clTitleView = null;
            activity.tvSelectCount = null;
            activity.flSelectTitle = null;
            activity.rvContent = null;
            activity.lnEditView = null;
            activity.lnEmpty = null;
            activity.lnOpenPro = null;
            activity.ivMenuMore = null;
            // Removing each listener drops the view's link to an anonymous listener that holds the
            // activity.
            ivMenuMoreView.setOnClickListener(null);
            ivMenuMoreView = null;
            ivPageBackView.setOnClickListener(null);
            ivPageBackView = null;
            tvOpenNowView.setOnClickListener(null);
            tvOpenNowView = null;
            tvSecretView.setOnClickListener(null);
            tvSecretView = null;
            tvDeleteView.setOnClickListener(null);
            tvDeleteView = null;
            tvCancelView.setOnClickListener(null);
            tvCancelView = null;
        }
    }
}
