/*
 * Adapts a Cursor for a spinner. CursorAdapter calls newView to inflate item_album for a row view
 * and bindView to fill it, and ImageFolder.valueOf reads the row the cursor currently points at.
 */
package com.p4b.sruwj.v6b.adapter;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.TextView;

import com.p4b.sruwj.v6b.R;
import com.p4b.sruwj.v6b.bean.ImageFolder;

/**
 * The folder list of the photos tab's spinner, one row per row of AlbumLoader's cursor: folder
 * name, count and cover.
 */
public class AlbumSpinnerAdapter extends CursorAdapter {

    public AlbumSpinnerAdapter(Context context, Cursor cursor, boolean autoRequery) {
        // autoRequery is passed straight to CursorAdapter, which then re-runs the query when the
        // underlying content changes.
        super(context, cursor, autoRequery);
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(R.layout.item_album, parent, false);
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        // CursorAdapter has already moved the cursor to this row. The count is turned into a
        // string before it is passed to the format.
        ImageFolder folder = ImageFolder.valueOf(cursor);
        ((TextView) view.findViewById(R.id.tvAlbumName)).setText(folder.displayName);
        ((TextView) view.findViewById(R.id.tvPhotoCount)).setText(context.getString(R.string.adapter_photo_count, String.valueOf(folder.count)));
        ThumbnailLoader.load(view.findViewById(R.id.ivCover), folder.coverPath);
    }
}
