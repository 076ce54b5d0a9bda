/*
 * Drives a grid that mixes day headers and photos from one list of PhotoInfo. Selection state
 * lives on the items themselves (isSelect), and the mode flag lives on the adapter. The public
 * setters change that state without notifying, so callers must refresh the rows afterwards,
 * whereas tap handlers redraw their own row. Each selection change made by a tap goes to
 * OnPhotoListener, which owns the lists of selected photos. For a header tap, the listener must
 * itself select or clear that day's photos, because the adapter toggles only the header.
 */
package com.p4b.sruwj.v6b.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.p4b.sruwj.v6b.R;
import com.p4b.sruwj.v6b.bean.PhotoInfo;

import java.util.List;

/**
 * A photo grid with day headers: items of type "title" are headers (fileTimeStr), the others
 * photos. In select mode each row shows a check mark from isSelect, and taps toggle it; a long
 * press on a photo outside select mode starts select mode with that photo selected. The listener
 * keeps the selection lists and the headers' checked state in step.
 */
public class PhotoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int TYPE_TITLE = 0;
    public static final int TYPE_PHOTO = 1;

    public List<PhotoInfo> items;
    public OnPhotoListener listener;
    /**
     * False until set. While false, header taps are ignored and photo taps open the photo.
     */
    public boolean selectMode;

    public PhotoAdapter(List<PhotoInfo> items, OnPhotoListener listener) {
        this.items = items;
        this.listener = listener;
    }

    /**
     * Sets only the flag. The check mark changes on the row's next bind.
     */
    public void setItemSelected(int position, boolean selected) {
        items.get(position).isSelect = selected;
    }

    public void setSelectMode(boolean selectMode) {
        this.selectMode = selectMode;
    }

    /**
     * Covers headers and photos alike, so headers show as checked too.
     */
    public void setSelectAll(boolean selected) {
        for (PhotoInfo item : items) {
            item.isSelect = selected;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // A null or any other type value gives a photo row.
        return "title".equals(items.get(position).type) ? TYPE_TITLE : TYPE_PHOTO;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_TITLE) {
            return new TitleHolder(inflater.inflate(R.layout.item_photo_title, parent, false));
        }
        return new PhotoHolder(inflater.inflate(R.layout.item_photo, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        PhotoInfo item = items.get(position);
        if (holder instanceof TitleHolder) {
            TitleHolder title = (TitleHolder) holder;
            title.tvDate.setText(item.realmGet$fileTimeStr());
            title.ivCheck.setVisibility(selectMode ? View.VISIBLE : View.GONE);
            title.ivCheck.setSelected(item.isSelect);
            title.itemView.setOnClickListener(v -> {
                // Headers react only in select mode, and outside it the tap does nothing.
                if (!selectMode) return;
                item.isSelect = !item.isSelect;
                // Redraws just this row so the check mark follows isSelect before the listener is
                // told.
                notifyItemChanged(position);
                // Passes the header's position and day string so the listener can find that day's
                // photos.
                listener.onDateSelected(position, item.realmGet$fileTimeStr(), item.isSelect);
            });
            return;
        }
        PhotoHolder photo = (PhotoHolder) holder;
        ThumbnailLoader.load(photo.ivPhoto, item.realmGet$filePath());
        // The video badge shows only when fileType is exactly "video".
        photo.ivVideo.setVisibility("video".equals(item.realmGet$fileType()) ? View.VISIBLE : View.GONE);
        photo.ivCheck.setVisibility(selectMode ? View.VISIBLE : View.GONE);
        photo.ivCheck.setSelected(item.isSelect);
        photo.itemView.setOnClickListener(v -> {
            if (selectMode) {
                item.isSelect = !item.isSelect;
                notifyItemChanged(position);
                // Reports the new state and the item, so the listener can add it to or remove it
                // from its selection.
                listener.onPhotoSelected(item.isSelect, item);
            } else {
                listener.onPhotoClick(item.realmGet$filePath(), item);
            }
        });
        photo.itemView.setOnLongClickListener(v -> {
            // Returning false in select mode leaves the long press unconsumed, so the photo is not
            // selected a second time here.
            if (selectMode) return false;
            selectMode = true;
            item.isSelect = true;
            // Tells the listener that select mode started, that the edit image may show, and which
            // day the first photo belongs to. The photo itself is then reported as selected.
            listener.onSelectModeChanged(true, true, item.realmGet$fileTimeStr());
            listener.onPhotoSelected(true, item);
            return true;
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public interface OnPhotoListener {
        void onPhotoSelected(boolean selected, PhotoInfo info);

        void onDateSelected(int position, String date, boolean selected);

        void onPhotoClick(String url, PhotoInfo info);

        void onSelectModeChanged(boolean on, boolean isEditImageVisible, String selectedDate);
    }

    public static class TitleHolder extends RecyclerView.ViewHolder {
        public TextView tvDate;
        public ImageView ivCheck;

        public TitleHolder(@NonNull View itemView) {
            super(itemView);
            tvDate = itemView.findViewById(R.id.tvDate);
            ivCheck = itemView.findViewById(R.id.ivCheck);
        }
    }

    public static class PhotoHolder extends RecyclerView.ViewHolder {
        public ImageView ivPhoto;
        public ImageView ivVideo;
        public ImageView ivCheck;

        public PhotoHolder(@NonNull View itemView) {
            super(itemView);
            ivPhoto = itemView.findViewById(R.id.ivPhoto);
            ivVideo = itemView.findViewById(R.id.ivVideo);
            ivCheck = itemView.findViewById(R.id.ivCheck);
        }
    }
}
