package com.p4b.sruwj.v6b;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The media store as the tests fill it: rows over real files, newest first. Queries ignore their
 * selection; delete removes the row whose id ends the uri.
 */
public class FakeMedia extends ContentProvider {
    public static final List<Object[]> rows = new ArrayList<>();
    static final String[] COLUMNS = {"_id", "_data", "_display_name", "mime_type", "date_added", "bucket_id",
            "bucket_display_name", "_size", "media_type"};

    /** Writes a file of a few bytes at dir/folder/name and adds its row; seconds is its date_added. */
    public static File add(File dir, String folder, String name, long seconds, String mime) throws IOException {
        File file = new File(new File(dir, folder), name);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{1, 2, 3});
        }
        rows.add(new Object[]{rows.size() + 1, file.getPath(), name, mime, seconds, folder, folder, 3, mime.startsWith("video") ? 3 : 1});
        rows.sort((a, b) -> Long.compare((Long) b[4], (Long) a[4]));
        return file;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(COLUMNS);
        for (Object[] row : rows) cursor.addRow(row);
        return cursor;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        String id = uri.getLastPathSegment();
        return rows.removeIf(row -> String.valueOf(row[0]).equals(id)) ? 1 : 0;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
