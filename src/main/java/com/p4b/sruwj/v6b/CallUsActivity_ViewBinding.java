/*
 * ButterKnife binding for CallUsActivity: the constructor finds ivPageBack in source and routes
 * its debounced clicks to target.onClick(), and unbind detaches that listener and drops both
 * references.
 */
package com.p4b.sruwj.v6b;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CallUsActivity_ViewBinding implements Unbinder {
  public CallUsActivity target;

  public View viewPageBack;

  @UiThread
  public CallUsActivity_ViewBinding(final CallUsActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ivPageBack, "method 'onClick'");
    viewPageBack = view;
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
    // target doubles as the bound flag, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewPageBack.setOnClickListener(null);
    viewPageBack = null;
  }
}
