/*
 * Connects a MainActivity to its inflated views. The constructor fills each annotated field by id
 * and wires the four tab containers to MainActivity.onClick, and unbind undoes both. Lookups use
 * the findRequired helpers, so construction fails if a view is missing from the layout or has the
 * wrong type. The binding keeps the target and the four containers so unbind can clear the
 * activity's fields and detach the listeners, and unbind may run only once.
 */
package com.p4b.sruwj.v6b;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; it is null after unbind, which is how a second unbind call is
     * detected.
     */
    public MainActivity target;

    /**
     * Tab containers kept only so unbind can remove their click listeners.
     */
    public View mainTabView;
    public View photoTabView;
    public View knowledgeTabView;
    public View settingTabView;

    @UiThread
    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;

        // The string argument names the field in the error raised when the view is missing or is
        // not an ImageView.
        target.ivTabMain = Utils.findRequiredViewAsType(source, R.id.ivTabMain, "field 'ivTabMain'", ImageView.class);
        target.ivTabPhoto = Utils.findRequiredViewAsType(source, R.id.ivTabPhoto, "field 'ivTabPhoto'", ImageView.class);
        target.ivTabKnowledge = Utils.findRequiredViewAsType(source, R.id.ivTabKnowledge, "field 'ivTabKnowledge'", ImageView.class);
        target.ivTabSetting = Utils.findRequiredViewAsType(source, R.id.ivTabSetting, "field 'ivTabSetting'", ImageView.class);
        target.tvTabMain = Utils.findRequiredViewAsType(source, R.id.tvTabMain, "field 'tvTabMain'", TextView.class);
        target.tvTabPhoto = Utils.findRequiredViewAsType(source, R.id.tvTabPhoto, "field 'tvTabPhoto'", TextView.class);
        target.tvTabKnowledge = Utils.findRequiredViewAsType(source, R.id.tvTabKnowledge, "field 'tvTabKnowledge'", TextView.class);
        target.tvTabSetting = Utils.findRequiredViewAsType(source, R.id.tvTabSetting, "field 'tvTabSetting'", TextView.class);
        // The indicators, divider and tag are plain Views, so they are looked up without a type
        // check.
        target.viewMainIndicator = Utils.findRequiredView(source, R.id.viewMainIndicator, "field 'viewMainIndicator'");
        target.viewPhotoIndicator = Utils.findRequiredView(source, R.id.viewPhotoIndicator, "field 'viewPhotoIndicator'");
        target.viewKnowledgeIndicator = Utils.findRequiredView(source, R.id.viewKnowledgeIndicator, "field 'viewKnowledgeIndicator'");
        target.viewSettingIndicator = Utils.findRequiredView(source, R.id.viewSettingIndicator, "field 'viewSettingIndicator'");
        target.lnBottomMenu = Utils.findRequiredViewAsType(source, R.id.lnBottomMenu, "field 'lnBottomMenu'", ConstraintLayout.class);
        target.viewDiv = Utils.findRequiredView(source, R.id.viewDiv, "field 'viewDiv'");
        target.viewTag = Utils.findRequiredView(source, R.id.viewTag, "field 'viewTag'");
        target.iv_new_update = Utils.findRequiredViewAsType(source, R.id.iv_new_update, "field 'iv_new_update'", ImageView.class);

        // Each container gets a DebouncingOnClickListener, which drops repeat clicks that arrive
        // too quickly. It passes the clicked view to onClick, where the view's id picks the tab.
        mainTabView = Utils.findRequiredView(source, R.id.lnTabMain, "method 'onClick'");
        mainTabView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        photoTabView = Utils.findRequiredView(source, R.id.lnTabPhoto, "method 'onClick'");
        photoTabView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        knowledgeTabView = Utils.findRequiredView(source, R.id.lnTabKnowledge, "method 'onClick'");
        knowledgeTabView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        settingTabView = Utils.findRequiredView(source, R.id.lnTabSetting, "method 'onClick'");
        settingTabView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

    }

    @Override
    @CallSuper
    public void unbind() {
    MainActivity target = this.target;
        // A second unbind finds target null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's fields drops its references to the views once unbound.
        target.ivTabMain = null;
        target.ivTabPhoto = null;
        target.ivTabKnowledge = null;
        target.ivTabSetting = null;
        target.tvTabMain = null;
        target.tvTabPhoto = null;
        target.tvTabKnowledge = null;
        target.tvTabSetting = null;
        target.viewMainIndicator = null;
        target.viewPhotoIndicator = null;
        target.viewKnowledgeIndicator = null;
        target.viewSettingIndicator = null;
        target.lnBottomMenu = null;
        target.viewDiv = null;
        target.viewTag = null;
        target.iv_new_update = null;

        // Removing the listeners stops the views from holding the activity through their anonymous
        // listeners.
        mainTabView.setOnClickListener(null);
        mainTabView = null;
        photoTabView.setOnClickListener(null);
        photoTabView = null;
        knowledgeTabView.setOnClickListener(null);
        knowledgeTabView = null;
        settingTabView.setOnClickListener(null);
        settingTabView = null;
    }
}
