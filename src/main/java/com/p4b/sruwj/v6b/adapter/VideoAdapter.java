/*
 * Lists PhotoInfo videos as cover cells, with each cover passed through ThumbnailLoader. A file
 * that does not decode as an image, which a video file can be, gets the grey placeholder. A tap
 * passes the whole PhotoInfo, not its position, to OnVideoClickListener.
 */
package com.p4b.sruwj.v6b.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.p4b.sruwj.v6b.R;
import com.p4b.sruwj.v6b.bean.PhotoInfo;

import java.util.List;

/**
 * The video album's grid cells. A tap reports the video.
 */
public class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.ViewHolder> {

    public List<PhotoInfo> videos;
    public OnVideoClickListener listener;

    public VideoAdapter(List<PhotoInfo> videos, OnVideoClickListener listener) {
        this.videos = videos;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        PhotoInfo video = videos.get(position);
        // Decoded on the calling thread each time the cell is bound, with nothing kept between
        // binds.
        ThumbnailLoader.load(holder.ivCover, video.realmGet$filePath());
        // The lambda holds the item, so the listener gets the video this cell showed when it was
        // bound.
        holder.itemView.setOnClickListener(v -> listener.onVideoClick(video));
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    public interface OnVideoClickListener {
        void onVideoClick(PhotoInfo video);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView ivCover;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ivCover = itemView.findViewById(R.id.ivCover);
        }
    }
}
