/*
 * Queries the photo store once in initData for non-secret, non-hidden videos and hands the live
 * results straight to a three-column VideoAdapter, with the count label and empty view set from
 * that first result. A tap builds a MediaStore content URI from the video's fileId and asks
 * another app to play it. The Realm opened in initData is closed in onDestroy, which ends the
 * results' use.
 */
package com.p4b.sruwj.v6b;

import android.content.ContentUris;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.p4b.sruwj.v6b.adapter.VideoAdapter;
import com.p4b.sruwj.v6b.bean.PhotoInfo;

import app.gallery.core.common.util.RealmConfigManager;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

/**
 * The stored videos that are neither secret nor hidden, newest first, three to a row. A tap opens
 * the video in the system's viewer.
 */
public class VideoAlbumActivity extends BaseActivity implements VideoAdapter.OnVideoClickListener {

    @BindView(R.id.rvContent)
    public RecyclerView rvContent;
    @BindView(R.id.lnEmpty)
    public LinearLayout lnEmpty;
    @BindView(R.id.tvVideoCount)
    public TextView tvVideoCount;

    public Realm photoRealm;
    /**
     * Live Realm results owned by photoRealm; they are valid only until onDestroy closes it.
     */
    public RealmResults<PhotoInfo> videos;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_video_album;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        photoRealm = Realm.getInstance(RealmConfigManager.getInstance().getPhotoConfig());
        RealmQuery<PhotoInfo> query = photoRealm.where(PhotoInfo.class);
        query.equalTo("fileType", "video");
        query.equalTo("isSecret", false);
        query.equalTo("isHide", false);
        query.sort("fileTime", Sort.DESCENDING);
        videos = query.findAll();
        // Set only here, so the label keeps the first count even if the results change later.
        tvVideoCount.setText(getString(R.string.video_count, String.valueOf(videos.size())));
        rvContent.setLayoutManager(new GridLayoutManager(this, 3));
        rvContent.setAdapter(new VideoAdapter(videos, this));
        lnEmpty.setVisibility(videos.size() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onVideoClick(PhotoInfo video) {
        Uri uri = ContentUris.withAppendedId(MediaStore.Files.getContentUri("external"), Long.parseLong(video.realmGet$fileId()));
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "video/*");
        // Lets the receiving player read the content URI through a temporary grant.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(intent);
    }

    @OnClick(R.id.ivPageBack)
    public void onClick() {
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        photoRealm.close();
    }
}
