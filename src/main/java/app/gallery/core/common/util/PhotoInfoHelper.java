package app.gallery.core.common.util;

import android.app.Activity;
import android.graphics.BitmapFactory;

import com.p4b.sruwj.v6b.bean.PhotoInfo;

import io.realm.Realm;

import java.io.File;

public class PhotoInfoHelper {

    /**
     * Fills in what the file itself tells, before the record is stored: its size, and for an image
     * its width and height (read from the header only). The realms are not needed for this.
     */
    public static void fillExtra(Activity activity, PhotoInfo photoInfo, Realm photoRealm, Realm extraRealm) {
        File file = new File(photoInfo.realmGet$filePath());
        photoInfo.realmSet$fileSize(file.length());
        if ("image".equals(photoInfo.realmGet$fileType())) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(file.getAbsolutePath(), options);
            photoInfo.realmSet$width(options.outWidth);
            photoInfo.realmSet$height(options.outHeight);
        }
    }
}
