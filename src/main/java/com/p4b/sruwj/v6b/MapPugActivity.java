/*
 * Screen whose only setup wires a tap on tvOpenMap.
 */
package com.p4b.sruwj.v6b;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

/**
 * Shows activity_map_pug; its one control opens the map (MapViewActivity).
 */
public class MapPugActivity extends BaseActivity {
    @Override
    public int getLayoutResId() {
        return R.layout.activity_map_pug;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Each tap starts a new MapViewActivity on top of this one.
        findViewById(R.id.tvOpenMap).setOnClickListener(v -> startActivity(new Intent(this, MapViewActivity.class)));

    }
}
