package com.p4b.sruwj.v6b;

import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.p4b.sruwj.v6b.bean.PersonalAlbum;
import com.p4b.sruwj.v6b.bean.PhotoInfo;
import com.p4b.sruwj.v6b.bean.UpdateEvent;
import com.p4b.sruwj.v6b.bean.UpdatePersonalEvent;

import app.gallery.core.common.util.RealmConfigManager;

import io.realm.Realm;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;

/**
 * Works through a list of photos and shows how far it is: type 1 adds them to an album, type 2
 * deletes them, type 3 moves them into the secret space. Each photo is one message on the main
 * looper, so the screen draws between photos and the UI thread's Realm is used. When done it posts
 * UpdatePersonalEvent(true) (type 1 from CreateAlbumActivity) or UpdateEvent(true), and closes.
 */
public class AdProgressActivity extends BaseActivity {

    @BindView(R.id.tvProgress)
    public TextView tvProgress;
    @BindView(R.id.progressBar)
    public ProgressBar progressBar;

    public int type;
    public boolean fromCreate;
    public String albumName;
    public List<PhotoInfo> photos;
    public Realm photoRealm;
    public Realm albumRealm;
    public Handler handler = new Handler(Looper.getMainLooper());

    /**
     * The photos travel as JSON and the album by its name; the type alone decides the work, so
     * isDelete (true only with type 2) is not passed on.
     */
    public static void launch(Context context, int type, ArrayList<PhotoInfo> photos, PersonalAlbum album, boolean isDelete, boolean fromCreate) {
        Intent intent = new Intent(context, AdProgressActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("photos", new Gson().toJson(photos));
        if (album != null) {
            intent.putExtra("albumName", album.realmGet$albumName());
        }
        intent.putExtra("fromCreate", fromCreate);
        context.startActivity(intent);
    }

    /**
     * renameTo first; across file systems it fails, then the file is copied and the source
     * deleted. False when the file could not be moved.
     */
    public static boolean moveFile(File from, File to) {
        if (from.renameTo(to)) {
            return true;
        }
        try {
            Files.copy(from.toPath(), to.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            LogUtils.e(e);
            return false;
        }
        from.delete();
        return true;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_ad_progress;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        type = getIntent().getIntExtra("type", 0);
        fromCreate = getIntent().getBooleanExtra("fromCreate", false);
        albumName = getIntent().getStringExtra("albumName");
        photos = new Gson().fromJson(getIntent().getStringExtra("photos"), new TypeToken<List<PhotoInfo>>() {
        }.getType());
        photoRealm = Realm.getInstance(RealmConfigManager.getInstance().getPhotoConfig());
        albumRealm = Realm.getInstance(RealmConfigManager.getInstance().getAlbumConfig());
        progressBar.setMax(photos.size());
        showProgress(0);
        handler.post(() -> step(0));
    }

    public final void step(int index) {
        if (index == photos.size()) {
            if (type == 1 && fromCreate) {
                EventBus.getDefault().post(new UpdatePersonalEvent(true));
            } else {
                EventBus.getDefault().post(new UpdateEvent(true));
            }
            finish();
            return;
        }
        String path = photos.get(index).realmGet$filePath();
        switch (type) {
            case 1:
                addToAlbum(path);
                break;
            case 2:
                deletePhoto(photos.get(index));
                break;
            case 3:
                moveToSecret(path);
                break;
            default:
                break;
        }
        showProgress(index + 1);
        handler.post(() -> step(index + 1));
    }

    /**
     * Back is ignored: the work ends the screen itself once every photo is done and the event is
     * posted.
     */
    @Override
    public void onBackPressed() {
    }

    /**
     * Steps still queued would use the closed realms, so they go too; a new screen starts the work
     * again from the intent, and each step is harmless to repeat.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
        photoRealm.close();
        albumRealm.close();
    }

    public final void showProgress(int done) {
        progressBar.setProgress(done);
        tvProgress.setText(getString(R.string.ad_progress_count, done, photos.size()));
    }

    /**
     * A path already in the album is not added again.
     */
    public final void addToAlbum(String path) {
        PersonalAlbum album = albumRealm.where(PersonalAlbum.class).equalTo("albumName", albumName).findFirst();
        if (album.realmGet$photoPaths().contains(path)) {
            return;
        }
        albumRealm.beginTransaction();
        album.realmGet$photoPaths().add(path);
        albumRealm.commitTransaction();
    }

    /**
     * The file, its media-store row (by fileId), its records (by filePath) and its path in every
     * personal album go. The row may be missing or not this app's to delete; the provider then
     * throws a SecurityException, and the file and records go all the same.
     */
    public final void deletePhoto(PhotoInfo photo) {
        String path = photo.realmGet$filePath();
        new File(path).delete();
        if (!TextUtils.isEmpty(photo.realmGet$fileId())) {
            Uri uri = ContentUris.withAppendedId(MediaStore.Files.getContentUri("external"), Long.parseLong(photo.realmGet$fileId()));
            try {
                getContentResolver().delete(uri, null, null);
            } catch (SecurityException e) {
                LogUtils.e(e);
            }
        }
        photoRealm.beginTransaction();
        photoRealm.where(PhotoInfo.class).equalTo("filePath", path).findAll().deleteAllFromRealm();
        photoRealm.commitTransaction();
        albumRealm.beginTransaction();
        for (PersonalAlbum album : albumRealm.where(PersonalAlbum.class).findAll()) {
            album.realmGet$photoPaths().remove(path);
        }
        albumRealm.commitTransaction();
    }

    /**
     * The file moves into files/secret; its records become secret, keep where it came from in
     * originalPath and point at the new place. A name already taken there gets a time prefix.
     */
    public final void moveToSecret(String path) {
        File source = new File(path);
        File dir = new File(getFilesDir(), "secret");
        dir.mkdirs();
        File target = new File(dir, source.getName());
        if (target.exists()) {
            target = new File(dir, System.currentTimeMillis() + "_" + source.getName());
        }
        if (!moveFile(source, target)) {
            return;
        }
        photoRealm.beginTransaction();
        for (PhotoInfo info : photoRealm.where(PhotoInfo.class).equalTo("filePath", path).findAll()) {
            info.realmSet$isSecret(true);
            info.realmSet$originalPath(path);
            info.realmSet$filePath(target.getAbsolutePath());
        }
        photoRealm.commitTransaction();
    }
}
