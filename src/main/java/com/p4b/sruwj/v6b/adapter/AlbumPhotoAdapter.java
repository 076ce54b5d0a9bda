/*
 * Feeds a list of file paths into a grid by inflating item_photo for each cell and handing the
 * path to ThumbnailLoader. ThumbnailLoader decodes a reduced bitmap on the calling thread, or
 * shows a grey placeholder.
 */
package com.p4b.sruwj.v6b.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.p4b.sruwj.v6b.R;

import java.util.List;

/**
 * A personal album's photos, one cell per file path, in the order given.
 */
public class AlbumPhotoAdapter extends RecyclerView.Adapter<AlbumPhotoAdapter.ViewHolder> {

    /**
     * Same list the caller passed in. Changes to it reach the grid only after the caller notifies
     * the adapter.
     */
    public List<String> paths;

    public AlbumPhotoAdapter(List<String> paths) {
        this.paths = paths;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_photo, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ThumbnailLoader.load(holder.ivPhoto, paths.get(position));
    }

    @Override
    public int getItemCount() {
        return paths.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView ivPhoto;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Looked up once per holder, so each bind only has to decode the picture.
            ivPhoto = itemView.findViewById(R.id.ivPhoto);
        }
    }
}
