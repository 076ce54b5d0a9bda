/*
 * Robolectric tests of personal albums: the two preset albums, creating an album from a JSON list
 * of paths, name checks, and adding and then deleting a photo from the photos tab. They drive the
 * screens with statically imported TestSupport helpers. FakeMedia provides the media rows, and
 * clear() empties them after each test.
 */
package com.p4b.sruwj.v6b;

import static com.p4b.sruwj.v6b.TestSupport.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.widget.EditText;

import com.p4b.sruwj.v6b.bean.PersonalAlbum;
import com.p4b.sruwj.v6b.fragment.PhotoFragment;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AlbumsTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @After
    public void clear() {
        // FakeMedia.rows is static, so without this one test's media would carry over into the
        // next.
        FakeMedia.rows.clear();
    }

    /**
     * Starts CreateAlbumActivity with json as its filePath extra, types name into the dialog and
     * taps create, then returns the activity so callers can check it.
     */
    static CreateAlbumActivity createWithName(String json, String name) {
        CreateAlbumActivity create = Robolectric.buildActivity(CreateAlbumActivity.class,
                new Intent().putExtra("filePath", json)).setup().get();
        ((EditText) dialog().findViewById(R.id.etAlbumName)).setText(name);
        tapInDialog(R.id.tvCreateAlbum);
        return create;
    }

    @Test
    public void presetAlbumsAreCreatedOnceAndListed() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(2, main.mainFragment.albums.size());
        // Starting MainActivity a second time still leaves 2 albums, so the presets are not added
        // again.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(2, main.mainFragment.albums.size());
        assertEquals(2, main.mainFragment.rvContent.getAdapter().getItemCount());
    }

    @Test
    public void createAnAlbumWithTwoPhotosThenItOpens() {
        // The name has spaces around it, yet the title below reads 旅行, so names are trimmed. Both
        // paths keep their JSON order.
        CreateAlbumActivity create = createWithName("[{\"filePath\":\"/a.jpg\"},{\"filePath\":\"/b.jpg\"}]", " 旅行 ");
        // Creating passes through AdProgressActivity, and the test waits for it to finish before
        // checking the result.
        waitUntil(startNext(create, AdProgressActivity.class)::isFinishing);
        assertTrue(create.isFinishing());
        PersonalAlbumActivity open = startNext(create, PersonalAlbumActivity.class);
        assertEquals("旅行", open.tvPageTitle.getText().toString());
        assertEquals(List.of("/a.jpg", "/b.jpg"), open.photoPaths);
    }

    @Test
    public void emptyAndTakenNamesAreRefused() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A blank name shows toast_input_album and leaves the activity open.
        CreateAlbumActivity create = createWithName("[]", "  ");
        assertEquals(main.getString(R.string.toast_input_album), toastText());
        assertFalse(create.isFinishing());
        // This name is refused with toast_exit_album and the count stays 2, so it is one of the
        // two presets.
        createWithName("[]", "记录生活瞬间");
        assertEquals(main.getString(R.string.toast_exit_album), toastText());
        assertEquals(2, main.mainFragment.albums.size());
    }

    @Test
    public void addPhotosToAnExistingAlbumFromThePhotosTabThenDeletingThemEmptiesIt() throws Exception {
        FakeMedia.add(folder.getRoot(), "Camera", "a.jpg", PhotosTabTest.DAY1, "image/jpeg");
        MainActivity main = startWithMedia();
        PhotoFragment photos = main.photoFragment;
        // Row 1 is the only photo, after the day header at row 0; a long click starts selecting.
        row(photos.rvContent, 1).performLongClick();
        tap(photos.getView().findViewById(R.id.tvAddTo));
        PersonalAlbum album = photos.albums.get(0);
        // Row 1 of the dialog's list adds to albums.get(0), the album checked below.
        row(dialog().findViewById(R.id.rvContent), 1).performClick();
        waitUntil(startNext(main, AdProgressActivity.class)::isFinishing);
        assertEquals(List.of(photos.allPhotos.get(0).filePath), album.photoPaths);
        // The selection is emptied once the add finishes.
        assertEquals(0, photos.selectedPhotos.size());

        row(photos.rvContent, 1).performLongClick();
        tap(photos.getView().findViewById(R.id.tvDelete));
        // Confirming the delete removes the photo's path from the album, which ends empty.
        tapInDialog(R.id.tvMove);
        waitUntil(startNext(main, AdProgressActivity.class)::isFinishing);
        assertEquals(List.of(), album.photoPaths);
    }
}
