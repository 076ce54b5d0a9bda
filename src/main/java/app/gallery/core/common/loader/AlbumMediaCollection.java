/*
 * Drives one loader on the activity's LoaderManager that queries non-empty images and videos,
 * either across all buckets or within one. onCreate must run before load, which needs the loader
 * manager. load restarts the loader with the folder id, onCreateLoader builds the query from that
 * id, and onLoadFinished passes the cursor to the callbacks. onDestroy removes the loader and
 * drops the callbacks, so any later result is ignored.
 */
package app.gallery.core.common.loader;

import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import com.p4b.sruwj.v6b.bean.ImageFolder;

/**
 * Loads the images and videos of one folder (or all of them for ALBUM_ID_ALL), newest first, on
 * the activity's LoaderManager. Each load hands its first cursor to the callbacks once.
 */
public class AlbumMediaCollection implements LoaderManager.LoaderCallbacks<Cursor> {

    /**
     * restartLoader and destroyLoader act on this id, so it must differ from the ids of other
     * loaders on the same activity.
     */
    private static final int LOADER_ID = 2;
    private static final String ARGS_FOLDER_ID = "args_folder_id";

    private static final String[] PROJECTION = {
            MediaStore.Files.FileColumns._ID,
            MediaStore.MediaColumns.DATA,
            MediaStore.MediaColumns.DISPLAY_NAME,
            MediaStore.MediaColumns.MIME_TYPE,
            MediaStore.MediaColumns.DATE_ADDED};

    /**
     * The same filter as AlbumLoader's; a bucket clause is appended for a single folder.
     */
    private static final String SELECTION_MEDIA = "(" + MediaStore.Files.FileColumns.MEDIA_TYPE + "=? OR "
            + MediaStore.Files.FileColumns.MEDIA_TYPE + "=?) AND " + MediaStore.MediaColumns.SIZE + ">0";

    private static final String ORDER_BY = MediaStore.MediaColumns.DATE_ADDED + " DESC";

    private FragmentActivity activity;
    private LoaderManager loaderManager;
    private AlbumMediaCallbacks callbacks;
    /**
     * load clears it and the first delivery sets it. A CursorLoader delivers again when the
     * content changes, and those later cursors are dropped.
     */
    private boolean delivered;

    public void onCreate(FragmentActivity activity, AlbumMediaCallbacks callbacks) {
        this.activity = activity;
        this.loaderManager = LoaderManager.getInstance(activity);
        this.callbacks = callbacks;
    }

    public void load(ImageFolder folder) {
        Bundle args = new Bundle();
        // onCreateLoader compares this id with ALBUM_ID_ALL; any other value is used as a bucket
        // id.
        args.putString(ARGS_FOLDER_ID, folder.id);
        delivered = false;
        // Any running load under this id is replaced, so switching folders starts a fresh query
        // with the new args.
        loaderManager.restartLoader(LOADER_ID, args, this);
    }

    public void onDestroy() {
        if (loaderManager != null) {
            loaderManager.destroyLoader(LOADER_ID);
        }
        // With callbacks null, onLoadFinished returns early if a result still arrives.
        callbacks = null;
    }

    @NonNull
    @Override
    public Loader<Cursor> onCreateLoader(int id, @Nullable Bundle args) {
        String folderId = args.getString(ARGS_FOLDER_ID);
        String image = String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE);
        String video = String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO);
        String selection;
        String[] selectionArgs;
        // Example: folder id "-1" keeps the two-argument selection over every bucket; "123"
        // appends "AND bucket_id=?" with the args {image, video, "123"}.
        if (AlbumLoader.ALBUM_ID_ALL.equals(folderId)) {
            selection = SELECTION_MEDIA;
            selectionArgs = new String[]{image, video};
        } else {
            selection = SELECTION_MEDIA + " AND " + AlbumLoader.COLUMN_BUCKET_ID + "=?";
            selectionArgs = new String[]{image, video, folderId};
        }
        return new CursorLoader(activity, MediaStore.Files.getContentUri("external"),
                PROJECTION, selection, selectionArgs, ORDER_BY);
    }

    @Override
    public void onLoadFinished(@NonNull Loader<Cursor> loader, Cursor data) {
        if (data == null || callbacks == null || delivered) return;
        delivered = true;
        callbacks.onAlbumMediaLoad(data);
    }

    @Override
    public void onLoaderReset(@NonNull Loader<Cursor> loader) {

    }

    public interface AlbumMediaCallbacks {
        void onAlbumMediaLoad(Cursor cursor);
    }
}
