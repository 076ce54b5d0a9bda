package com.p4b.sruwj.v6b.adapter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;

/**
 * Shows a file's picture, decoded down to about 200 px, or a grey placeholder when there is no
 * path or the file does not decode (a video, a missing file).
 */
public final class ThumbnailLoader {
    public static final int PLACEHOLDER_COLOR = 0xFFDDDDDD;
    public static final int TARGET_SIZE = 200;

    private ThumbnailLoader() {
    }

    public static void load(ImageView view, String path) {
        Bitmap bitmap = null;
        if (path != null) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            // The largest power of two that keeps the longer side at or above TARGET_SIZE.
            int size = Math.max(options.outWidth, options.outHeight);
            int sample = 1;
            while (size / (sample * 2) >= TARGET_SIZE) {
                sample *= 2;
            }
            options.inSampleSize = sample;
            options.inJustDecodeBounds = false;
            bitmap = BitmapFactory.decodeFile(path, options);
        }
        if (bitmap == null) {
            view.setImageDrawable(new ColorDrawable(PLACEHOLDER_COLOR));
        } else {
            view.setImageBitmap(bitmap);
        }
    }
}
