/*
 * Connects a PhotoFragment to its inflated layout and routes six clickable views to the fragment's
 * single onClick. The constructor fills the fragment's typed view fields from the source view and
 * attaches a listener to each clickable view, keeping a reference to it in this binding. unbind
 * undoes both: it nulls the fragment's fields, then detaches and drops every listener view.
 * Binding has to happen on the UI thread once the layout exists, and unbind may run only once.
 */
package com.p4b.sruwj.v6b.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.p4b.sruwj.v6b.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PhotoFragment_ViewBinding implements Unbinder {
    public PhotoFragment target;

    /**
     * One reference for each view with a click binding, kept so unbind can detach its listener.
     * Only openPermissionView and selectView also have a field on the fragment; the other four
     * views are reachable only through these fields.
     */
    public View openPermissionView;
    public View selectView;
    public View cancelView;
    public View addSecretView;
    public View addToView;
    public View deleteView;

    /**
     * source must be the fragment's inflated root. Every lookup is required, so a missing id stops
     * binding with an exception that quotes the description string, naming the field or method it
     * was needed for.
     */
    @UiThread
    public PhotoFragment_ViewBinding(final PhotoFragment target, View source) {
        this.target = target;

        target.lnEditView = Utils.findRequiredViewAsType(source, R.id.lnEditView, "field 'lnEditView'", ConstraintLayout.class);
        target.rvContent = Utils.findRequiredViewAsType(source, R.id.rvContent, "field 'rvContent'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SmartRefreshLayout.class);
        target.lnEmpty = Utils.findRequiredViewAsType(source, R.id.lnEmpty, "field 'lnEmpty'", LinearLayout.class);
        target.tvPermissionTip = Utils.findRequiredViewAsType(source, R.id.tvPermissionTip, "field 'tvPermissionTip'", TextView.class);
        // The view is looked up untyped first so the same instance can be cast into the typed
        // field and also receive the listener. That is why the description names both the field
        // and onClick.
        View tvOpenPermission = Utils.findRequiredView(source, R.id.tvOpenPermission, "field 'tvOpenPermission' and method 'onClick'");
        target.tvOpenPermission = Utils.castView(tvOpenPermission, R.id.tvOpenPermission, "field 'tvOpenPermission'", TextView.class);
        openPermissionView = tvOpenPermission;
        // A DebouncingOnClickListener ignores a click that arrives before the previous click's
        // handling is re-enabled on the main thread. All six listeners forward to the same
        // onClick, which has to tell the views apart by their id.
        tvOpenPermission.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvPhotoCount = Utils.findRequiredViewAsType(source, R.id.tvPhotoCount, "field 'tvPhotoCount'", TextView.class);
        target.clTitle = Utils.findRequiredViewAsType(source, R.id.clTitle, "field 'clTitle'", ConstraintLayout.class);
        target.flSelectTitle = Utils.findRequiredViewAsType(source, R.id.flSelectTitle, "field 'flSelectTitle'", FrameLayout.class);
        target.tvSelectCount = Utils.findRequiredViewAsType(source, R.id.tvSelectCount, "field 'tvSelectCount'", TextView.class);
        View tvSelect = Utils.findRequiredView(source, R.id.tvSelect, "field 'tvSelect' and method 'onClick'");
        target.tvSelect = Utils.castView(tvSelect, R.id.tvSelect, "field 'tvSelect'", TextView.class);
        selectView = tvSelect;
        tvSelect.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvPageTitle = Utils.findRequiredViewAsType(source, R.id.tvPageTitle, "field 'tvPageTitle'", TextView.class);
        target.tvTotalPhotoCount = Utils.findRequiredViewAsType(source, R.id.tvTotalPhotoCount, "field 'tvTotalPhotoCount'", TextView.class);
        // This view and the three that follow bind only a click handler and have no field on the
        // fragment.
        View tvCancel = Utils.findRequiredView(source, R.id.tvCancel, "method 'onClick'");
        cancelView = tvCancel;
        tvCancel.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View ivAddSecret = Utils.findRequiredView(source, R.id.ivAddSecret, "method 'onClick'");
        addSecretView = ivAddSecret;
        ivAddSecret.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View tvAddTo = Utils.findRequiredView(source, R.id.tvAddTo, "method 'onClick'");
        addToView = tvAddTo;
        tvAddTo.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View tvDelete = Utils.findRequiredView(source, R.id.tvDelete, "method 'onClick'");
        deleteView = tvDelete;
        tvDelete.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target field is read into a local and nulled first, so a repeated unbind fails fast
        // with IllegalStateException.
        PhotoFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the fragment from keeping the old view hierarchy reachable
        // after its view is destroyed.
        target.lnEditView = null;
        target.rvContent = null;
        target.swipeRefreshLayout = null;
        target.lnEmpty = null;
        target.tvPermissionTip = null;
        target.tvOpenPermission = null;
        target.tvPhotoCount = null;
        target.clTitle = null;
        target.flSelectTitle = null;
        target.tvSelectCount = null;
        target.tvSelect = null;
        target.tvPageTitle = null;
        target.tvTotalPhotoCount = null;

        // Listeners are removed before the references are dropped. Each anonymous listener
        // captures target, so a view that is still attached would otherwise keep the fragment
        // reachable.
        openPermissionView.setOnClickListener(null);
        openPermissionView = null;
        selectView.setOnClickListener(null);
        selectView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
        addSecretView.setOnClickListener(null);
        addSecretView = null;
        addToView.setOnClickListener(null);
        addToView = null;
        deleteView.setOnClickListener(null);
        deleteView = null;
    }
}
