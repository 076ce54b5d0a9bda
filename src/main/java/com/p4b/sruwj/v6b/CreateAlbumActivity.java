/*
 * Creates a named personal album for photos passed as JSON in the "filePath" extra. initData
 * registers with EventBus, parses the photos, opens the album and photo Realms and shows the
 * naming dialog. The create button writes a PersonalAlbum and starts AdProgressActivity with the
 * photos and that album. When an UpdatePersonalEvent with isUpdate arrives, the new album is
 * opened by name in PersonalAlbumActivity and this screen finishes; onDestroy closes the Realms
 * and unregisters.
 */
package com.p4b.sruwj.v6b;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.p4b.sruwj.v6b.bean.PersonalAlbum;
import com.p4b.sruwj.v6b.bean.PhotoInfo;
import com.p4b.sruwj.v6b.bean.UpdatePersonalEvent;

import com.blankj.utilcode.util.KeyboardUtils;

import io.realm.Realm;

import io.realm.RealmQuery;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import o.a.a.g_2;
import o.a.a.i_2;

import org.greenrobot.eventbus.ThreadMode;

public class CreateAlbumActivity extends BaseActivity {

    public Realm realm;
    public Realm photoRealm;
    public ArrayList<PhotoInfo> photos;
    /**
     * Album written by the create button; onMessageEvent reads its name, so it must be set before
     * that event arrives.
     */
    public PersonalAlbum album;

    /**
     * Looks up the first PersonalAlbum whose albumName equals the argument; when nothing matches,
     * nothing is launched.
     */
    public final void openAlbumByName(String albumName) {
        RealmQuery<PersonalAlbum> query = realm.where(PersonalAlbum.class);
        query.equalTo("albumName", albumName);
        PersonalAlbum album = query.findFirst();
        if (album == null) {
            return;
        }
        Intent intent = new Intent(this, PersonalAlbumActivity.class);
        intent.putExtra("personalAlbum", album);
        startActivity(intent);
    }

    public final void showCreateAlbumDialog() {
        g_2 dialog = g_2.t(this)
                .f(R.layout.dialog_create_album)
                .a(ContextCompat.getColor(this, R.color.bg_90000))
                .r(new i_2.r() {
                    @Override
                    public void k(g_2 dialog) {
                        KeyboardUtils.hideSoftInput(CreateAlbumActivity.this);
                    }

                    @Override
                    public void d(g_2 dialog) {

                    }
                })
                .b(holder -> {
                    EditText editText = (EditText) holder.i(R.id.etAlbumName);
                    editText.setOnFocusChangeListener((v, hasFocus) -> {
                        if (!hasFocus) {
                            KeyboardUtils.hideSoftInput(CreateAlbumActivity.this);
                        }
                    });
                })
                .d(false).c(false)
                .l(R.id.ivDismiss, (holder, view) -> {
                    KeyboardUtils.hideSoftInput(CreateAlbumActivity.this);
                    finish();
                })
                .l(R.id.tvCreateAlbum, (holder, view) -> {
                    EditText editText = (EditText) holder.i(R.id.etAlbumName);
                    String albumName = editText.getText().toString().trim();
                    if (TextUtils.isEmpty(albumName)) {
                        ToastUtils.showShort(R.string.toast_input_album);
                        return;
                    }
                    RealmQuery<PersonalAlbum> query = realm.where(PersonalAlbum.class);
                    query.equalTo("albumName", albumName);
                    PersonalAlbum album = query.findFirst();
                    if (album != null) {
                        ToastUtils.showShort(R.string.toast_exit_album);
                        return;
                    }

                    // Realm allows createObject and field setters only inside a write transaction,
                    // so both setters sit between begin and commit.
                    realm.beginTransaction();
                    album = realm.createObject(PersonalAlbum.class);
                    album.realmSet$createTime(System.currentTimeMillis());
                    album.realmSet$albumName(albumName);
                    realm.commitTransaction();
                    // Inside the lambda, this is the activity, so this line stores the album for
                    // openAdProgress and onMessageEvent.
                    this.album = album;
                    holder.h();
                    KeyboardUtils.hideSoftInput(CreateAlbumActivity.this);
                    openAdProgress(albumName);
                    holder.h();
                });
        dialog.s();
    }

    /**
     * Passes the photos parsed in initData and the album just stored in the field.
     */
    public final void openAdProgress(String albumName) {
        AdProgressActivity.launch(this, 1, photos, album, false, true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        KeyboardUtils.hideSoftInput(this);
        // Pairs with the EventBus.getDefault().register(this) in initData.
        EventBus.getDefault().unregister(this);
        // Both stay null when initData finished early.
        if (realm != null) {
            realm.close();
            photoRealm.close();
        }
    }

    /**
     * MAIN delivery keeps the query on the thread that opened realm, which Realm requires because
     * its instances are thread-confined.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UpdatePersonalEvent event) {
        if (!event.isUpdate) {
            return;
        }
        openAlbumByName(album.realmGet$albumName());

        finish();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        // Registered before the early finish below, so onDestroy's unregister(this) always has a matching
        // registration.
        EventBus.getDefault().register(this);

        String photosJsonStr = getIntent().getStringExtra("filePath");
        if (photosJsonStr == null) {
            finish();
            return;
        }
        Gson gson = new Gson();

        // The anonymous TypeToken keeps the element type, so Gson builds PhotoInfo objects; Gson
        // creates an ArrayList for a List type, which fits the photos field.
        photos = gson.fromJson(photosJsonStr, new TypeToken<List<PhotoInfo>>() {
        }.getType());

        // Both Realms are opened here and closed in onDestroy; the dialog is shown only after they
        // exist, because its create button queries realm.
        realm = Realm.getInstance(getAlbumConfig());
        photoRealm = Realm.getInstance(getPhotoConfig());
        showCreateAlbumDialog();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_create_album;
    }

}
