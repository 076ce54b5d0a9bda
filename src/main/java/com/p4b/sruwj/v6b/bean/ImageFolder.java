package com.p4b.sruwj.v6b.bean;

import android.database.Cursor;

import app.gallery.core.common.loader.AlbumLoader;

/**
 * One row of AlbumLoader's cursor: a media folder (bucket), or row 0, all media.
 * displayName is the bucket name, the same last path segment that PhotoInfo.parentDirectory holds.
 */
public class ImageFolder {
    public String id;
    public String displayName;
    public String coverPath;
    public long count;

    public static ImageFolder valueOf(Cursor cursor) {
        ImageFolder folder = new ImageFolder();
        folder.id = cursor.getString(cursor.getColumnIndex(AlbumLoader.COLUMN_BUCKET_ID));
        folder.displayName = cursor.getString(cursor.getColumnIndex(AlbumLoader.COLUMN_BUCKET_DISPLAY_NAME));
        folder.coverPath = cursor.getString(cursor.getColumnIndex(AlbumLoader.COLUMN_URI));
        folder.count = cursor.getLong(cursor.getColumnIndex(AlbumLoader.COLUMN_COUNT));
        return folder;
    }
}
