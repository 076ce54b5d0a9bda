/*
 * Static contact screen: it shows activity_call_us, loads nothing in initData, and closes when
 * ivPageBack is clicked.
 */
package com.p4b.sruwj.v6b;

import android.os.Bundle;

import androidx.annotation.Nullable;

import butterknife.OnClick;

public class CallUsActivity extends BaseActivity {


    @OnClick(R.id.ivPageBack)
    public void onClick() {
        finish();
    }


    @Override
    public int getLayoutResId() {
        return R.layout.activity_call_us;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

}
