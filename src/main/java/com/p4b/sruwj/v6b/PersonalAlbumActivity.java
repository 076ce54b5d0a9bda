package com.p4b.sruwj.v6b;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.p4b.sruwj.v6b.adapter.AlbumPhotoAdapter;
import com.p4b.sruwj.v6b.bean.PersonalAlbum;

import app.gallery.core.common.util.RealmConfigManager;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

/**
 * One personal album ("personalAlbum"): its name and its photos in a grid, or a note when it has
 * none. With "isCreate" it hands over at once to CreateAlbumActivity's name dialog, with no
 * photos, and closes.
 */
public class PersonalAlbumActivity extends BaseActivity {

    @BindView(R.id.tvPageTitle)
    public TextView tvPageTitle;
    @BindView(R.id.rvContent)
    public RecyclerView rvContent;
    @BindView(R.id.tvEmpty)
    public TextView tvEmpty;

    public Realm realm;
    public String albumName;
    /**
     * The adapter holds this list itself, so onResume refills it and never reassigns it.
     */
    public List<String> photoPaths = new ArrayList<>();
    public AlbumPhotoAdapter photoAdapter;

    @OnClick(R.id.ivPageBack)
    public void onClick() {
        finish();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_personal_album;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        if (getIntent().getBooleanExtra("isCreate", false)) {
            Intent intent = new Intent(this, CreateAlbumActivity.class);
            // An empty JSON list: the new album starts with no photos.
            intent.putExtra("filePath", "[]");
            startActivity(intent);
            finish();
            return;
        }
        PersonalAlbum album = (PersonalAlbum) getIntent().getSerializableExtra("personalAlbum");
        albumName = album.realmGet$albumName();
        tvPageTitle.setText(albumName);
        realm = Realm.getInstance(RealmConfigManager.getInstance().getAlbumConfig());
        photoAdapter = new AlbumPhotoAdapter(photoPaths);
        rvContent.setAdapter(photoAdapter);
    }

    /**
     * The extra is a copy, so the album is read again by name to show photos added since.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Nothing to show when initData handed over to CreateAlbumActivity.
        if (albumName == null) {
            return;
        }
        PersonalAlbum album = realm.where(PersonalAlbum.class).equalTo("albumName", albumName).findFirst();
        photoPaths.clear();
        if (album != null) {
            photoPaths.addAll(album.realmGet$photoPaths());
        }
        photoAdapter.notifyDataSetChanged();
        tvEmpty.setVisibility(photoPaths.isEmpty() ? View.VISIBLE : View.GONE);
        rvContent.setVisibility(photoPaths.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Never opened when initData handed over to CreateAlbumActivity.
        if (realm != null) {
            realm.close();
        }
    }
}
