/*
 * Binds MainFragment to its layout. Six views are stored in the fragment's fields, and six
 * clickable views send taps to MainFragment.onClick, which switches on the view id. clTimeGallery,
 * clMapGallery, clVideoGallery and tvCreateAlbum get a listener but no field, so the fragment
 * reaches them only through onClick. unbind clears the fields and listeners once; a second call
 * throws because target is then null.
 */
package com.p4b.sruwj.v6b.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.p4b.sruwj.v6b.R;

public class MainFragment_ViewBinding implements Unbinder {
    /**
     * Becomes null after unbind, which is how a second unbind is detected.
     */
    public MainFragment target;

    /**
     * Each clickable view is kept here so that unbind can remove its listener, including the four
     * that have no field in the fragment.
     */
    public View secretGalleryView;
    public View openProView;
    public View createAlbumView;
    public View mapGalleryView;
    public View videoGalleryView;
    public View timeGalleryView;

    @UiThread
    public MainFragment_ViewBinding(final MainFragment target, View source) {
        this.target = target;

        View view;

        target.rvContent = Utils.findRequiredViewAsType(source, R.id.rvContent, "field 'rvContent'", RecyclerView.class);
        target.lnEmpty = Utils.findRequiredViewAsType(source, R.id.lnEmpty, "field 'lnEmpty'", LinearLayout.class);
        
        // The description names both the field and the method, and appears only in the exception
        // thrown when the id is missing.
        view = Utils.findRequiredView(source, R.id.ivSecretGallery, "field 'ivSecretGallery' and method 'onClick'");
        target.ivSecretGallery = Utils.castView(view, R.id.ivSecretGallery, "field 'ivSecretGallery'", ImageView.class);
        secretGalleryView = view;
        // The debouncing listener lets a fast double tap reach onClick once. MainFragment.initView adds a
        // long-click listener to this same view later, and the two coexist.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView );
            }
        });

        view = Utils.findRequiredView(source, R.id.ivOpenPro, "field 'ivOpenPro' and method 'onClick'");
        target.ivOpenPro = Utils.castView(view, R.id.ivOpenPro, "field 'ivOpenPro'", ImageView.class);
        openProView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView );
            }
        });

        // Plain lookups: these views get no listener, so none of them needs to be kept for unbind.
        target.iv_ad_tips = Utils.findRequiredViewAsType(source, R.id.iv_ad_tips, "field 'iv_ad_tips'", ImageView.class);
        target.nestedScrollview = Utils.findRequiredViewAsType(source, R.id.nestedScrollview, "field 'nestedScrollview'", NestedScrollView.class);

        // The description mentions only the method because the fragment has no field for this
        // view.
        view = Utils.findRequiredView(source, R.id.clTimeGallery, "method 'onClick'");
        timeGalleryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView );
            }
        });

        view = Utils.findRequiredView(source, R.id.clMapGallery, "method 'onClick'");
        mapGalleryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView );
            }
        });

        view = Utils.findRequiredView(source, R.id.clVideoGallery, "method 'onClick'");
        videoGalleryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView );
            }
        });

        view = Utils.findRequiredView(source, R.id.tvCreateAlbum, "method 'onClick'");
        createAlbumView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView );
            }
        });
    }

    /**
     * Fields are cleared first, then each kept view loses its listener, which drops the captured
     * reference to target.
     */
    @Override
    @CallSuper
    public void unbind() {
        MainFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvContent = null;
        target.lnEmpty = null;
        target.ivSecretGallery = null;
        target.ivOpenPro = null;
        target.iv_ad_tips = null;
        target.nestedScrollview = null;

        secretGalleryView.setOnClickListener(null);
        secretGalleryView = null;
        openProView.setOnClickListener(null);
        openProView = null;
        timeGalleryView.setOnClickListener(null);
        timeGalleryView = null;
        mapGalleryView.setOnClickListener(null);
        mapGalleryView = null;
        videoGalleryView.setOnClickListener(null);
        videoGalleryView = null;
        createAlbumView.setOnClickListener(null);
        createAlbumView = null;
    }
}
