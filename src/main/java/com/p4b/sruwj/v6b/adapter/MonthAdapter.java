/*
 * Presents a flat list of MonthTimeAlbum items as two kinds of rows, chosen per item by its type
 * string. Anything other than exactly "title" counts as a month row. getItemViewType,
 * onCreateViewHolder and onBindViewHolder agree through the TYPE_ constants and the holder class
 * checked with instanceof. The same title field feeds both the year header and the month label,
 * formatted through different string resources. Only month rows pass their position and title to
 * the OnItemClickListener.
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
import com.p4b.sruwj.v6b.bean.MonthTimeAlbum;

import java.util.List;

/**
 * The month page: a year header for each row of type "title", and a month row (month, count,
 * cover) for each row of type "body". Only month rows report taps.
 */
public class MonthAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type ids returned by getItemViewType. Only the fact that they differ matters.
     */
    public static final int TYPE_TITLE = 0;
    public static final int TYPE_BODY = 1;

    public Context context;
    public List<MonthTimeAlbum> items;
    public OnItemClickListener listener;

    public MonthAdapter(Context context, List<MonthTimeAlbum> items, OnItemClickListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // A null type compares false here, so that item becomes a month row.
        return "title".equals(items.get(position).type) ? TYPE_TITLE : TYPE_BODY;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        if (viewType == TYPE_TITLE) {
            return new TitleHolder(inflater.inflate(R.layout.item_month_title, parent, false));
        }
        return new BodyHolder(inflater.inflate(R.layout.item_month_body, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MonthTimeAlbum item = items.get(position);
        // Branches on the holder class rather than the view type. This matches because
        // onCreateViewHolder builds a TitleHolder only for TYPE_TITLE.
        if (holder instanceof TitleHolder) {
            ((TitleHolder) holder).tvYear.setText(context.getString(R.string.adapter_year, item.title));
            return;
        }
        BodyHolder body = (BodyHolder) holder;
        body.tvMonth.setText(context.getString(R.string.adapter_month, item.title));
        // The count goes through the shared adapter_photo_count format, the same one the album
        // adapters use.
        body.tvPhotoCount.setText(context.getString(R.string.adapter_photo_count, item.count));
        ThumbnailLoader.load(body.ivCover, item.cover);
        // A year header never gets a listener. A month row reports its adapter position and the
        // title it displays, for example position 3 with that month's title.
        body.itemView.setOnClickListener(v -> listener.onItemClick(position, item.title));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public interface OnItemClickListener {
        void onItemClick(int position, String title);
    }

    public static class TitleHolder extends RecyclerView.ViewHolder {
        public TextView tvYear;

        public TitleHolder(@NonNull View itemView) {
            super(itemView);
            tvYear = itemView.findViewById(R.id.tvYear);
        }
    }

    public static class BodyHolder extends RecyclerView.ViewHolder {
        public ImageView ivCover;
        public TextView tvMonth;
        public TextView tvPhotoCount;

        public BodyHolder(@NonNull View itemView) {
            super(itemView);
            ivCover = itemView.findViewById(R.id.ivCover);
            tvMonth = itemView.findViewById(R.id.tvMonth);
            tvPhotoCount = itemView.findViewById(R.id.tvPhotoCount);
        }
    }
}
