/*
 * ButterKnife binding for DetailActivity. The constructor writes six views into the activity's
 * fields, forwards viewPager page selections to target.onPageChange, and routes debounced clicks
 * on six views to target.onClick(View). The views and the page listener are also kept here so that
 * unbind can detach them. unbind works once; after it, target is null.
 */
package com.p4b.sruwj.v6b;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.p4b.sruwj.v6b.view.CustomViewPager;

public class DetailActivity_ViewBinding implements Unbinder {
  public DetailActivity target;

  public View viewViewPager;

  /**
   * Kept so unbind can remove this exact listener instance from the pager.
   */
  public ViewPager.OnPageChangeListener viewPager_OnPageChange;

  public View viewFlipper;

  public View viewPageBack;

  public View viewMore;

  public View viewDelete;

  public View viewPhotoInfo;

  public View viewShare;

  @UiThread
  public DetailActivity_ViewBinding(final DetailActivity target, View source) {
    this.target = target;

    View view;
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tvCreateTime, "field 'tvCreateTime'", TextView.class);
    target.tvPhotoDes = Utils.findRequiredViewAsType(source, R.id.tvPhotoDes, "field 'tvPhotoDes'", TextView.class);
    target.flTitle = Utils.findRequiredViewAsType(source, R.id.flTitle, "field 'flTitle'", FrameLayout.class);
    // viewPager is both a field and a listener source; castView checks that it is a
    // CustomViewPager before the field is set.
    view = Utils.findRequiredView(source, R.id.viewPager, "field 'viewPager' and method 'onPageChange'");
    target.viewPager = Utils.castView(view, R.id.viewPager, "field 'viewPager'", CustomViewPager.class);
    viewViewPager = view;
    // Only onPageSelected reaches the activity, passing the new page index; the scroll callbacks
    // do nothing.
    viewPager_OnPageChange = new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrollStateChanged(int p0) {
      }

      @Override
      public void onPageScrolled(int p0, float p1, int p2) {
      }

      @Override
      public void onPageSelected(int p0) {
        target.onPageChange(p0);
      }
    };
    ((ViewPager) view).addOnPageChangeListener(viewPager_OnPageChange);
    target.clBottomEdit = Utils.findRequiredViewAsType(source, R.id.clBottomEdit, "field 'clBottomEdit'", ConstraintLayout.class);
    // viewFlipper is bound both as a field and as a click source, so it appears in both of
    // unbind's lists.
    view = Utils.findRequiredView(source, R.id.viewFlipper, "field 'viewFlipper' and method 'onClick'");
    target.viewFlipper = Utils.castView(view, R.id.viewFlipper, "field 'viewFlipper'", ViewFlipper.class);
    viewFlipper = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before it re-enables, so a quick
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivPageBack, "method 'onClick'");
    viewPageBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivMore, "method 'onClick'");
    viewMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivDelete, "method 'onClick'");
    viewDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivPhotoInfo, "method 'onClick'");
    viewPhotoInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivShare, "method 'onClick'");
    viewShare = view;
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
    // The local copy lets this.target be nulled first, so a second call hits the exception instead
    // of running on cleared fields.
    DetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's view fields stops it from holding destroyed views after unbind.
    target.tvCreateTime = null;
    target.tvPhotoDes = null;
    target.flTitle = null;
    target.viewPager = null;
    target.clBottomEdit = null;
    target.viewFlipper = null;

    ((ViewPager) viewViewPager).removeOnPageChangeListener(viewPager_OnPageChange);
    viewPager_OnPageChange = null;
    viewViewPager = null;
    // Each click source gets a null listener, so no click reaches the activity after unbind.
    viewFlipper.setOnClickListener(null);
    viewFlipper = null;
    viewPageBack.setOnClickListener(null);
    viewPageBack = null;
    viewMore.setOnClickListener(null);
    viewMore = null;
    viewDelete.setOnClickListener(null);
    viewDelete = null;
    viewPhotoInfo.setOnClickListener(null);
    viewPhotoInfo = null;
    viewShare.setOnClickListener(null);
    viewShare = null;
  }
}
