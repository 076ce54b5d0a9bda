/*
 * Runs the fixed media store query for non-empty images and videos, newest first, then folds the
 * rows in loadInBackground into one row per bucket. Each bucket row counts its files and keeps the
 * first path seen, which is the newest, as its cover. A synthetic all-media row goes in front with
 * the total count and the overall newest path. The result is a MatrixCursor over COLUMNS, so a
 * CursorAdapter can bind it by "_id".
 */
package app.gallery.core.common.loader;

import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.loader.content.CursorLoader;

import com.p4b.sruwj.v6b.R;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Loads the media folders (buckets) that hold images or videos. Row 0 is all media
 * (ALBUM_ID_ALL), then one row per bucket, newest first; each row has its newest file as cover.
 * The media store rows are grouped here, not in SQL.
 */
public class AlbumLoader extends CursorLoader {

    /**
     * These name the returned cursor's columns; the bucket id and display name also match the
     * media store columns of the same names, so PROJECTION reuses them.
     */
    public static final String COLUMN_BUCKET_ID = "bucket_id";
    public static final String COLUMN_BUCKET_DISPLAY_NAME = "bucket_display_name";
    public static final String COLUMN_URI = "uri";
    public static final String COLUMN_COUNT = "count";
    /**
     * Fills both _id and bucket id of the first row; AlbumMediaCollection compares a folder id
     * with it to drop the bucket filter.
     */
    public static final String ALBUM_ID_ALL = "-1";

    private static final Uri QUERY_URI = MediaStore.Files.getContentUri("external");

    // CursorAdapter needs the "_id" column
    private static final String[] COLUMNS = {
            MediaStore.Files.FileColumns._ID,
            COLUMN_BUCKET_ID,
            COLUMN_BUCKET_DISPLAY_NAME,
            COLUMN_URI,
            COLUMN_COUNT};

    /**
     * DATA is read only for the cover path; no count column is queried because the counts are
     * tallied in loadInBackground.
     */
    private static final String[] PROJECTION = {
            MediaStore.Files.FileColumns._ID,
            COLUMN_BUCKET_ID,
            COLUMN_BUCKET_DISPLAY_NAME,
            MediaStore.MediaColumns.DATA};

    /**
     * The two placeholders take the image and the video type, in SELECTION_ARGS order; SIZE > 0
     * leaves out empty files.
     */
    private static final String SELECTION = "(" + MediaStore.Files.FileColumns.MEDIA_TYPE + "=? OR "
            + MediaStore.Files.FileColumns.MEDIA_TYPE + "=?) AND " + MediaStore.MediaColumns.SIZE + ">0";

    private static final String[] SELECTION_ARGS = {
            String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE),
            String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO)};

    private static final String ORDER_BY = MediaStore.MediaColumns.DATE_ADDED + " DESC";

    private AlbumLoader(Context context) {
        super(context, QUERY_URI, PROJECTION, SELECTION, SELECTION_ARGS, ORDER_BY);
    }

    public static AlbumLoader newInstance(Context context) {
        return new AlbumLoader(context);
    }

    @Override
    public Cursor loadInBackground() {
        // The result may be null; then only the all row is returned, with a null cover and a count
        // of 0.
        Cursor media = super.loadInBackground();
        // One row per bucket id, in the order first seen (newest first): {_id, bucket id, name, cover, count}
        Map<String, Object[]> buckets = new LinkedHashMap<>();
        String allCover = null;
        int total = 0;
        if (media != null) {
            int bucketIdIndex = media.getColumnIndex(COLUMN_BUCKET_ID);
            int bucketNameIndex = media.getColumnIndex(COLUMN_BUCKET_DISPLAY_NAME);
            int dataIndex = media.getColumnIndex(MediaStore.MediaColumns.DATA);
            while (media.moveToNext()) {
                String bucketId = media.getString(bucketIdIndex);
                String path = media.getString(dataIndex);
                // The rows arrive newest first, so the first path seen is the newest overall.
                if (allCover == null) {
                    allCover = path;
                }
                total++;
                Object[] row = buckets.get(bucketId);
                if (row == null) {
                    // Example: files in buckets A, B, A, A in that order give row A with count 3
                    // and the first A path as cover, then row B with count 1.
                    row = new Object[]{bucketId, bucketId, media.getString(bucketNameIndex), path, 0};
                    buckets.put(bucketId, row);
                }
                // The array is the one held in the map, so this in-place increment updates the
                // bucket's count without putting it back.
                row[4] = (Integer) row[4] + 1;
            }
            // Only the MatrixCursor leaves this method, so the source cursor is closed here.
            media.close();
        }

        MatrixCursor result = new MatrixCursor(COLUMNS);
        // Added before the buckets, so adapter position 0 is always all media.
        result.addRow(new Object[]{ALBUM_ID_ALL, ALBUM_ID_ALL,
                getContext().getString(R.string.core_album_all), allCover, total});
        for (Object[] row : buckets.values()) {
            result.addRow(row);
        }
        return result;
    }
}
