/*
 * Shows one row per TimeAlbum with the year text, photo count and cover, all formatted from the
 * context passed at construction. A tap reports the bound position together with the year string,
 * so the listener can act on that year without indexing the list. The list is used as given, so
 * order and content come from the caller.
 */
package com.p4b.sruwj.v6b.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.p4b.sruwj.v6b.R;
import com.p4b.sruwj.v6b.bean.TimeAlbum;

import java.util.List;

/**
 * The year page: one row per year with its photo count and cover. A tap reports the year.
 */
public class YearAlbumAdapter extends RecyclerView.Adapter<YearAlbumAdapter.ViewHolder> {

    public Context context;
    public List<TimeAlbum> albums;
    public OnItemClickListener listener;

    public YearAlbumAdapter(Context context, List<TimeAlbum> albums, OnItemClickListener listener) {
        this.context = context;
        this.albums = albums;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_year_album, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        TimeAlbum album = albums.get(position);
        // The year goes through adapter_year, the same resource MonthAdapter uses for its headers.
        holder.tvYear.setText(context.getString(R.string.adapter_year, album.year));
        holder.tvPhotoCount.setText(context.getString(R.string.adapter_photo_count, album.count));
        // A null cover shows the grey placeholder.
        ThumbnailLoader.load(holder.ivCover, album.cover);
        // Position and year are both captured at bind time and sent together.
        holder.itemView.setOnClickListener(v -> listener.onItemClick(position, album.year));
    }

    @Override
    public int getItemCount() {
        return albums.size();
    }

    public interface OnItemClickListener {
        void onItemClick(int position, String year);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView ivCover;
        public TextView tvYear;
        public TextView tvPhotoCount;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ivCover = itemView.findViewById(R.id.ivCover);
            tvYear = itemView.findViewById(R.id.tvYear);
            tvPhotoCount = itemView.findViewById(R.id.tvPhotoCount);
        }
    }
}
