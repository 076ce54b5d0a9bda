/*
 * Shows a drawable, a title and body text passed in the intent, and closes on the back button;
 * iv_screen is sized to the top inset first.
 */
package com.p4b.sruwj.v6b;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

@SuppressLint("NonConstantResourceId")
public class EveryDayImageContentActivity extends BaseActivity {

    @BindView(R.id.iv_screen)
    public ImageView iv_screen;
    @BindView(R.id.iv_src)
    public ImageView iv_src;
    @BindView(R.id.tv_text)
    public TextView tv_text;
    @BindView(R.id.tv_title)
    public TextView tv_title;

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        // The shared 500 ms throttle in BaseActivity can swallow this tap if another click was
        // accepted just before, on this screen or any other.
        if (isFastClick()) {
            return;
        }
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        adjustHeightToStatusBar(iv_screen);
        if (getIntent() != null) {
            // Missing extras give 0 for src and null for the texts.
            int src = getIntent().getIntExtra("src", 0);
            String text = getIntent().getStringExtra("text");
            String title = getIntent().getStringExtra("title");
            iv_src.setImageResource(src);
            tv_title.setText(title);
            tv_text.setText(text);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_every_day_image_content;
    }
}
