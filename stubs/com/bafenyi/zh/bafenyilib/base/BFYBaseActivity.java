// Stands in for the maker's SDK base screen (com.bafenyi.zh.bafenyilib.base.BFYBaseActivity).
// A plain stand-in written from its callers; only the members they use.
package com.bafenyi.zh.bafenyilib.base;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * onCreate fixes the order subclasses rely on: preference init, onPrepareCreate, setContentView of
 * getBaseLayout, ButterKnife binding, then initBaseView and initAnylayerShow; onDestroy unbinds.
 */
public abstract class BFYBaseActivity extends AppCompatActivity {

    private Unbinder unbinder;
    private final SwipeBackLayout swipeBackLayout = new SwipeBackLayout();

    public abstract int getBaseLayout();

    public abstract void initBaseView(@Nullable Bundle savedInstanceState);

    public abstract void onPrepareCreate();

    public abstract void initAnylayerShow();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PreferenceUtil.init(this);
        onPrepareCreate();
        setContentView(getBaseLayout());
        unbinder = ButterKnife.bind(this);
        initBaseView(savedInstanceState);
        initAnylayerShow();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    public void setSwipeBackEnable(boolean enable) {
        swipeBackLayout.setEnableGesture(enable);
    }

    public SwipeBackLayout getSwipeBackLayout() {
        return swipeBackLayout;
    }

    /**
     * There is no swipe-back gesture here: the flag is only recorded.
     */
    public static class SwipeBackLayout {
        public boolean enableGesture = true;

        public void setEnableGesture(boolean enable) {
            enableGesture = enable;
        }
    }
}
