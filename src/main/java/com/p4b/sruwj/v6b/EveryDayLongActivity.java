/*
 * Shows a tall drawable whose width, height and resource id come from intent extras. loadLongImage
 * fixes iv_src's aspect ratio from width and height. When the integer quotient height/width
 * exceeds 5 on versions before Android 8.0, it decodes the bitmap itself and scales it to fit
 * under getMaxBitmapSize.
 */
package com.p4b.sruwj.v6b;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.p4b.sruwj.v6b.util.CommonUtil;

@SuppressLint("NonConstantResourceId")
public class EveryDayLongActivity extends BaseActivity {

    @BindView(R.id.iv_screen)
    public ImageView iv_screen;
    @BindView(R.id.iv_src)
    public ImageView iv_src;

    /**
     * Takes the limit from CommonUtil according to the platform version, falling back to 4096 when
     * that returns 0.
     */
    public final int getMaxBitmapSize() {
        int maxSize;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            maxSize = CommonUtil.getMaxTextureSize();
        } else {
            maxSize = CommonUtil.getMaxTextureSizeBelowN();
        }
        //如果获取不到就设置成4096
        if (maxSize == 0) {
            maxSize = 4096;
        }

        return maxSize;
    }

    public final void loadLongImage(int width, int height, int src) {
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) iv_src.getLayoutParams();
        // The "width:height" ratio lets ConstraintLayout size iv_src; for example, 1000 and 8000
        // give "1000:8000". The params are applied at the end of the method.
        layoutParams.dimensionRatio = width + ":" + height;

        // This is integer division: 1000x5999 gives 5 and skips this branch, while 1000x6000 gives
        // 6 and enters it.
        if (height / width > 5 && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            Bitmap drawBitmap = BitmapFactory.decodeResource(this.getResources(), src);
            int maxSize = getMaxBitmapSize();
            if (drawBitmap.getHeight() > maxSize) {
                // Scales to exactly maxSize tall while keeping the proportions: a 1000x8000 bitmap
                // with a 4096 limit becomes 1000*4096/8000 = 512 wide.
                drawBitmap = CommonUtil.scaleBitmap(drawBitmap, drawBitmap.getWidth() * maxSize / drawBitmap.getHeight(), maxSize);
            }
            iv_src.setImageBitmap(drawBitmap);
        } else {
            iv_src.setImageResource(src);
        }
        iv_src.setLayoutParams(layoutParams);
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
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
            int width = getIntent().getIntExtra("width", 0);
            int height = getIntent().getIntExtra("height", 0);
            int source = getIntent().getIntExtra("src", 0);
            loadLongImage(width, height, source);
        }
    }


    @Override
    public int getLayoutResId() {
        return R.layout.activity_every_day_long;
    }
}
