/*
 * Wraps a list of personal albums in an adapter whose row count is one more than the list, and
 * reuses PersonalAlbumAdapter's holder and its bind for the album rows. Every row, including the
 * first, sends its adapter position to the OnAlbumClickListener. The listener must therefore
 * subtract one to index albums, and position 0 means the new-album entry.
 */
package com.p4b.sruwj.v6b.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.p4b.sruwj.v6b.R;
import com.p4b.sruwj.v6b.bean.PersonalAlbum;

import java.util.List;

/**
 * The album choice of the "add to" dialog. Row 0 is the "new album" entry; row n is albums[n - 1]
 * with its name, count and newest photo. A tap reports the row's position.
 */
public class AlbumAdapter extends RecyclerView.Adapter<PersonalAlbumAdapter.ViewHolder> {

    public List<PersonalAlbum> albums;
    public OnAlbumClickListener listener;

    public AlbumAdapter(List<PersonalAlbum> albums, OnAlbumClickListener listener) {
        this.albums = albums;
        this.listener = listener;
    }

    @NonNull
    @Override
    public PersonalAlbumAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PersonalAlbumAdapter.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_album, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PersonalAlbumAdapter.ViewHolder holder, int position) {
        // Set before the row-0 branch so the new-album entry is tappable too.
        holder.itemView.setOnClickListener(v -> listener.onAlbumClick(position));
        if (position == 0) {
            holder.ivCover.setImageResource(R.mipmap.adapter_ic_add);
            holder.tvAlbumName.setText(R.string.adapter_new_album);
            holder.tvPhotoCount.setVisibility(View.GONE);
            return;
        }
        // Restores visibility, because a recycled holder may come from row 0 where the count was
        // hidden.
        holder.tvPhotoCount.setVisibility(View.VISIBLE);
        // Offsets by one because row 0 has no album. For example, position 1 binds albums.get(0).
        holder.bind(albums.get(position - 1));
    }

    @Override
    public int getItemCount() {
        // The extra row is the new-album entry, so an empty list still gives one row.
        return albums.size() + 1;
    }

    public interface OnAlbumClickListener {
        void onAlbumClick(int position);
    }
}
