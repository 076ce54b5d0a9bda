/*
 * Robolectric tests of DetailActivity opened from the photos tab over three files: a.jpg on DAY1,
 * and b.jpg and c.jpg on DAY2, with c 60 later. Newest first, the list reads day header, c, b, day
 * header, a, so row 2 is b, and the pager holds c, b, a. FakeMedia is filled before each test and
 * cleared after it.
 */
package com.p4b.sruwj.v6b;

import static com.p4b.sruwj.v6b.TestSupport.*;
import static org.junit.Assert.*;

import android.widget.EditText;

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

@RunWith(RobolectricTestRunner.class)
public class DetailTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    File b;
    MainActivity main;
    PhotoFragment photos;

    @Before
    public void media() throws Exception {
        FakeMedia.add(folder.getRoot(), "Camera", "a.jpg", PhotosTabTest.DAY1, "image/jpeg");
        b = FakeMedia.add(folder.getRoot(), "Camera", "b.jpg", PhotosTabTest.DAY2, "image/jpeg");
        FakeMedia.add(folder.getRoot(), "Camera", "c.jpg", PhotosTabTest.DAY2 + 60, "image/jpeg");
        main = startWithMedia();
        photos = main.photoFragment;
    }

    @After
    public void clear() {
        FakeMedia.rows.clear();
    }

    DetailActivity openSecond() {
        row(photos.rvContent, 2).performClick();
        DetailActivity detail = startNext(main, DetailActivity.class);
        idle(100);
        return detail;
    }

    @Test
    public void opensAtTheTappedPhotoAndPagingShowsEachDate() {
        DetailActivity detail = openSecond();
        // Index 1 is b, from DAY2, shown as the 15th; paging to index 2 reaches a, from DAY1, the
        // 14th.
        assertEquals(1, detail.viewPager.getCurrentItem());
        assertEquals("2023年11月15日", detail.tvCreateTime.getText().toString());
        detail.viewPager.setCurrentItem(2);
        idle(100);
        assertEquals("2023年11月14日", detail.tvCreateTime.getText().toString());
    }

    @Test
    public void aWrittenDescriptionIsStoredAndShown() {
        DetailActivity detail = openSecond();
        tap(detail.findViewById(R.id.ivMore));
        ((EditText) dialog().findViewById(R.id.etPhotoDes)).setText("海边");
        tapInDialog(R.id.tvSave);
        assertEquals("海边", detail.tvPhotoDes.getText().toString());
        // The description is also saved to the photo realm, where it is found by fileName b.jpg.
        assertEquals("海边", photos.photoRealm.where(PhotoInfo.class).equalTo("fileName", "b.jpg").findFirst().fileDes);
    }

    @Test
    public void deletingTheShownPhotoMovesToTheNextOne() {
        DetailActivity detail = openSecond();
        tap(detail.findViewById(R.id.ivDelete));
        tapInDialog(R.id.tvMove);
        waitUntil(startNext(detail, AdProgressActivity.class)::isFinishing);
        // The file itself is deleted. The pager drops to c and a, and index 1 now shows a, dated
        // the 14th.
        assertFalse(b.exists());
        assertEquals(2, detail.photos.size());
        assertEquals("2023年11月14日", detail.tvCreateTime.getText().toString());
        // The photos tab drops the file too, from 3 photos to 2.
        assertEquals(2, photos.allPhotos.size());
    }
}
