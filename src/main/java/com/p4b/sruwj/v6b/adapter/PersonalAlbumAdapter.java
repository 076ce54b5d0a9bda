/*
 * Shows a list of PersonalAlbum objects read through realmGet$ accessors. On each tap it opens a
 * Realm on the album config, copies the album into a detached object, closes that Realm and only
 * then puts the copy into the Intent. The holder's bind is also used by AlbumAdapter for its album
 * rows.
 */
package com.p4b.sruwj.v6b.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.p4b.sruwj.v6b.PersonalAlbumActivity;
import com.p4b.sruwj.v6b.R;
import com.p4b.sruwj.v6b.bean.PersonalAlbum;

import app.gallery.core.common.util.RealmConfigManager;

import io.realm.Realm;

import java.util.List;

/**
 * The home tab's personal albums: name, photo count and the newest photo as cover. A tap opens
 * PersonalAlbumActivity with a detached copy of the album under "personalAlbum".
 */
public class PersonalAlbumAdapter extends RecyclerView.Adapter<PersonalAlbumAdapter.ViewHolder> {

    /**
     * Read on each bind. On a tap, the tapped album is copied out of Realm.
     */
    public List<PersonalAlbum> albums;

    public PersonalAlbumAdapter(List<PersonalAlbum> albums) {
        this.albums = albums;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_personal_album, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        PersonalAlbum album = albums.get(position);
        Context context = holder.itemView.getContext();
        holder.bind(album);
        holder.itemView.setOnClickListener(v -> {
            // getInstance hands back an instance that close() below releases. The copy is made
            // while it is open.
            Realm realm = Realm.getInstance(RealmConfigManager.getInstance().getAlbumConfig());
            // copyFromRealm returns an unmanaged object whose fields stay readable after the Realm
            // closes, which is what lets it travel in the Intent.
            PersonalAlbum copy = realm.copyFromRealm(album);
            realm.close();
            Intent intent = new Intent(context, PersonalAlbumActivity.class);
            intent.putExtra("personalAlbum", copy);
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return albums.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView ivCover;
        public TextView tvAlbumName;
        public TextView tvPhotoCount;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ivCover = itemView.findViewById(R.id.ivCover);
            tvAlbumName = itemView.findViewById(R.id.tvAlbumName);
            tvPhotoCount = itemView.findViewById(R.id.tvPhotoCount);
        }

        /** Name, photo count and the newest photo as cover (photoPaths holds the newest last). */
        public void bind(PersonalAlbum album) {
            List<String> paths = album.realmGet$photoPaths();
            tvAlbumName.setText(album.realmGet$albumName());
            // The count is the list size as a string, so an empty album shows 0.
            tvPhotoCount.setText(itemView.getContext().getString(R.string.adapter_photo_count, String.valueOf(paths.size())));
            // An empty list gives null, which ThumbnailLoader shows as the grey placeholder.
            // Otherwise the last element is the cover: for [a, b, c] it is c.
            ThumbnailLoader.load(ivCover, paths.isEmpty() ? null : paths.get(paths.size() - 1));
        }
    }
}
