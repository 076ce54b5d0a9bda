// Stands in for the pull-to-refresh layout com.scwang.smartrefresh.layout.SmartRefreshLayout (1.x).
// A plain stand-in written from its callers: a plain FrameLayout.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SmartRefreshLayout extends FrameLayout {

    public SmartRefreshLayout(Context context) {
        super(context);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Finish refresh: there is no refresh here, so nothing to do. */
    public void finishRefresh() {
    }
}
