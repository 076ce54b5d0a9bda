/*
 * Shows activity_map_view; its initData does nothing.
 */
package com.p4b.sruwj.v6b;

import android.os.Bundle;

import androidx.annotation.Nullable;

public class MapViewActivity extends BaseActivity {
    @Override
    public int getLayoutResId() {
        return R.layout.activity_map_view;
    }
    /**
     * All content comes from the layout.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }
}
