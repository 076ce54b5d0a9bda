/*
 * Tests of selection and deletion in the photo tab over three photos. The list rows are header
 * (DAY2), c, b, header (DAY1), a, because c is 60 s newer than b. Deletion goes through the delete
 * dialog and AdProgressActivity, and its result is checked on disk, in FakeMedia and in the tab.
 */
package com.p4b.sruwj.v6b;

import static com.p4b.sruwj.v6b.TestSupport.*;
import static org.junit.Assert.*;

import android.view.View;

import com.p4b.sruwj.v6b.bean.PhotoInfo;
import com.p4b.sruwj.v6b.fragment.PhotoFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SelectDeleteTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    File a, b, c;

    @Before
    public void media() throws Exception {
        FakeMedia.rows.clear();
        a = FakeMedia.add(folder.getRoot(), "Camera", "a.jpg", PhotosTabTest.DAY1, "image/jpeg");
        b = FakeMedia.add(folder.getRoot(), "Camera", "b.jpg", PhotosTabTest.DAY2, "image/jpeg");
        c = FakeMedia.add(folder.getRoot(), "Screenshots", "c.jpg", PhotosTabTest.DAY2 + 60, "image/jpeg");
    }

    @After
    public void clear() {
        FakeMedia.rows.clear();
    }

    @Test
    public void aDayHeaderSelectsItsPhotosAndShowsCheckedOnlyWhenAllAre() {
        MainActivity main = startWithMedia();
        PhotoFragment photos = main.photoFragment;
        tap(photos.tvSelect);
        // Select mode hides MainActivity's bottom menu and shows the fragment's edit bar.
        assertEquals(View.GONE, main.lnBottomMenu.getVisibility());
        assertEquals(View.VISIBLE, photos.lnEditView.getVisibility());

        // Tapping the DAY2 header selects c and b, so the count reads 2 and the header is checked.
        row(photos.rvContent, 0).performClick();
        assertTrue(photos.photoItems.get(0).isSelect);
        assertEquals("2", photos.tvSelectCount.getText().toString());
        // Deselecting c leaves 1 selected and unchecks the header, which is checked only while all
        // of its photos are. Tapping c again checks it once more.
        row(photos.rvContent, 1).performClick();
        assertFalse(photos.photoItems.get(0).isSelect);
        assertEquals("1", photos.tvSelectCount.getText().toString());
        row(photos.rvContent, 1).performClick();
        assertTrue(photos.photoItems.get(0).isSelect);

        // Cancel empties the selection and brings back the bottom menu.
        tap(photos.getView().findViewById(R.id.tvCancel));
        assertEquals(0, photos.selectedPhotos.size());
        assertEquals(View.VISIBLE, main.lnBottomMenu.getVisibility());
    }

    @Test
    public void deletingTwoPhotosRemovesFilesRowsAndRecords() {
        MainActivity main = startWithMedia();
        PhotoFragment photos = main.photoFragment;
        // A long press on row 1 (c) starts selection with c, and a tap on row 2 adds b.
        row(photos.rvContent, 1).performLongClick();
        row(photos.rvContent, 2).performClick();
        tap(photos.getView().findViewById(R.id.tvDelete));
        assertEquals("2", ((android.widget.TextView) dialog().findViewById(R.id.tvDeleteCount)).getText().toString());
        // tvMove in the delete dialog confirms, and AdProgressActivity carries out the deletion.
        tapInDialog(R.id.tvMove);
        AdProgressActivity progress = startNext(main, AdProgressActivity.class);
        waitUntil(progress::isFinishing);

        // Only b and c are deleted. FakeMedia's delete removes their rows by id, leaving a's row,
        // and the tab keeps a under its DAY1 header.
        assertFalse(b.exists() || c.exists());
        assertTrue(a.exists());
        assertEquals(1, FakeMedia.rows.size());
        assertEquals(1, photos.allPhotos.size());
        assertEquals(List.of("2023年11月14日", "a.jpg"), List.of(photos.photoItems.get(0).fileTimeStr, photos.photoItems.get(1).fileName));
    }

    @Test
    public void deleteRefusesNoneAndMoreThanFifty() {
        PhotoFragment photos = startWithMedia().photoFragment;
        View delete = photos.getView().findViewById(R.id.tvDelete);
        // With nothing selected, delete only shows toast_select_image.
        tap(delete);
        assertEquals(photos.getString(R.string.toast_select_image), toastText());
        // Fifty-one placeholder entries, each with its own path, go straight into selectedPhotos
        // to pass the limit without a scan; delete then refuses with toast_last_select_count.
        for (int i = 0; i < 51; i++) {
            PhotoInfo info = new PhotoInfo();
            info.filePath = "/p" + i;
            photos.selectedPhotos.add(info);
        }
        tap(delete);
        assertEquals(photos.getString(R.string.toast_last_select_count), toastText());
    }
}
