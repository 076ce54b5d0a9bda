/*
 * Robolectric tests for the time album and the video album, fed by four fake media rows spread
 * over two years and two folders. Each test first calls media(), which adds the rows to FakeMedia
 * and then calls startWithMedia(). The test then builds the activity and drives it by clicking
 * rows. idle(100) between steps lets posted work and list layout finish before texts() reads the
 * rows. The @After hook empties FakeMedia.rows so no test sees another's media.
 */
package com.p4b.sruwj.v6b;

import static com.p4b.sruwj.v6b.TestSupport.*;
import static org.junit.Assert.*;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TimeAlbumTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    /**
     * Seconds in a 365-day year, matching the second-based times given to FakeMedia.add; DAY1 -
     * YEAR falls a year earlier and gives the 2022年 row.
     */
    static final long YEAR = 365L * 86_400;

    @After
    public void clear() {
        FakeMedia.rows.clear();
    }

    /**
     * Three images and one video: old.jpg alone makes the 2022 year, and v.mp4, 40 days before
     * DAY1, is the only source of the 10月 row, so the time album counts videos too.
     */
    void media() throws Exception {
        FakeMedia.add(folder.getRoot(), "Camera", "old.jpg", PhotosTabTest.DAY1 - YEAR, "image/jpeg");
        FakeMedia.add(folder.getRoot(), "Camera", "a.jpg", PhotosTabTest.DAY1, "image/jpeg");
        FakeMedia.add(folder.getRoot(), "Camera", "b.jpg", PhotosTabTest.DAY2, "image/jpeg");
        FakeMedia.add(folder.getRoot(), "Movies", "v.mp4", PhotosTabTest.DAY1 - 40 * 86_400, "video/mp4");
        startWithMedia();
    }

    /**
     * Reads only children that are laid out, so rows off screen are missed; children without the
     * given view are skipped.
     */
    static List<String> texts(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        idle(100);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(id);
            if (text != null) texts.add(text.getText().toString());
        }
        return texts;
    }

    @Test
    public void aYearOpensItsMonthsAndAMonthOpensItsDaysOfThatYear() throws Exception {
        media();
        ActivityController<TimeAlbumActivity> controller = Robolectric.buildActivity(TimeAlbumActivity.class).setup();
        TimeAlbumActivity time = controller.get();
        idle(100);
        RecyclerView years = time.yearFragment.rvContent;
        assertEquals(List.of("2023年", "2022年"), texts(years, R.id.tvYear));
        // Opening the older year moves the pager to page 1, whose list holds just that year's one
        // month.
        row(years, 1).performClick();
        idle(100);
        assertEquals(1, time.position);
        assertEquals(List.of("2022年"), texts(time.monthFragment.rvContent, R.id.tvYear));
        assertEquals(List.of("11月"), texts(time.monthFragment.rvContent, R.id.tvMonth));

        // Opening 2023 replaces the month list rather than adding to it.
        row(years, 0).performClick();
        idle(100);
        assertEquals(List.of("11月", "10月"), texts(time.monthFragment.rvContent, R.id.tvMonth));
        row(time.monthFragment.rvContent, 1).performClick();
        idle(100);
        // Page 2 is the day list, newest date first.
        assertEquals(2, time.position);
        assertEquals(List.of("2023年11月15日", "2023年11月14日"), texts(time.dayFragment.rvContent, R.id.tvDate));
        // A pause and resume must leave the day list as it was.
        controller.pause().resume();
        assertEquals(List.of("2023年11月15日", "2023年11月14日"), texts(time.dayFragment.rvContent, R.id.tvDate));
    }

    @Test
    public void theVideoAlbumListsVideosOnly() throws Exception {
        media();
        VideoAlbumActivity videos = Robolectric.buildActivity(VideoAlbumActivity.class).setup().get();
        // Of the four rows only v.mp4 has a video type.
        assertEquals(1, videos.videos.size());
        assertEquals("v.mp4", videos.videos.get(0).fileName);
        row(videos.rvContent, 0).performClick();
        assertEquals("video/*", org.robolectric.Shadows.shadowOf(videos).getNextStartedActivity().getType());
    }
}
