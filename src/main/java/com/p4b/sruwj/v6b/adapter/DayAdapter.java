/*
 * Turns a list of TimeAlbum entries into a vertical list of day rows, each showing the day text, a
 * formatted photo count and a thumbnail from ThumbnailLoader. The context given at construction
 * supplies both the inflater and the string resources. No row sets a click listener, so taps do
 * nothing here.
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
 * The day page: one row per day with its photo count and cover. TimeAlbum.year holds the day.
 */
public class DayAdapter extends RecyclerView.Adapter<DayAdapter.ViewHolder> {

    public Context context;
    /**
     * Read by position on every bind. The adapter does not sort or filter it, so row order is the
     * list's order.
     */
    public List<TimeAlbum> days;

    public DayAdapter(Context context, List<TimeAlbum> days) {
        this.context = context;
        this.days = days;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_day, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        TimeAlbum day = days.get(position);
        holder.tvDate.setText(day.year);
        holder.tvPhotoCount.setText(context.getString(R.string.day_photo_count, day.count));
        // A null cover makes ThumbnailLoader show its grey placeholder.
        ThumbnailLoader.load(holder.ivCover, day.cover);
    }

    @Override
    public int getItemCount() {
        return days.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView ivCover;
        public TextView tvDate;
        public TextView tvPhotoCount;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // The three views are looked up once when the holder is created and reused on every
            // later bind.
            ivCover = itemView.findViewById(R.id.ivCover);
            tvDate = itemView.findViewById(R.id.tvDate);
            tvPhotoCount = itemView.findViewById(R.id.tvPhotoCount);
        }
    }
}
