/*
 * Drives the photo tab against FakeMedia. The scan stores files, days and folders in Realm, and
 * the tab lists the photos in day groups. The tests also cover the folder filter, dropping records
 * of files gone from the media store, the permission prompts, Realm instances closed on detach,
 * and a scan cut short by leaving. Each test starts with four written files, and the static rows
 * are cleared afterwards so they don't carry into the next test.
 */
package com.p4b.sruwj.v6b;

import static com.p4b.sruwj.v6b.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.view.View;

import com.blankj.utilcode.util.SPUtils;
import com.p4b.sruwj.v6b.bean.AlbumCategory;
import com.p4b.sruwj.v6b.bean.DateRealmBean;
import com.p4b.sruwj.v6b.bean.PhotoInfo;
import com.p4b.sruwj.v6b.fragment.PhotoFragment;

import app.gallery.core.common.util.RealmConfigManager;
import io.realm.Realm;
import io.realm.RealmConfiguration;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PhotosTabTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    /**
     * Times are in seconds, and DAY2 is exactly one day (86,400 s) after DAY1; the expected
     * headers give DAY1 as 2023年11月14日.
     */
    static final long DAY1 = 1_699_963_200L, DAY2 = DAY1 + 86_400;

    @Before
    public void media() throws Exception {
        // Clearing first keeps row ids starting at 1, which FakeMedia.add takes from the list
        // size.
        FakeMedia.rows.clear();
        FakeMedia.add(folder.getRoot(), "Camera", "a.jpg", DAY1, "image/jpeg");
        FakeMedia.add(folder.getRoot(), "Camera", "b.jpg", DAY2, "image/jpeg");
        FakeMedia.add(folder.getRoot(), "Screenshots", "c.jpg", DAY2 + 60, "image/jpeg");
        // This file starts with a dot, and no expected list or count includes it, so the scan
        // leaves it out: 3 photos from 4 rows.
        FakeMedia.add(folder.getRoot(), "Camera", ".hidden.jpg", DAY2, "image/jpeg");
    }

    @After
    public void clear() {
        FakeMedia.rows.clear();
    }

    static List<String> names(PhotoFragment photos) {
        List<String> names = new ArrayList<>();
        // Header entries have a non-null type and are written as "#" plus their date, while photo
        // entries give their file name, so one list shows both the order and the grouping.
        for (PhotoInfo item : photos.photoItems) names.add(item.type == null ? item.fileName : "#" + item.fileTimeStr);
        return names;
    }

    @Test
    public void scanStoresFilesDaysAndFoldersAndListsThemByDay() {
        PhotoFragment photos = startWithMedia().photoFragment;
        // Newest first: c (DAY2 + 60) and b (DAY2) under the 15th, and a under the 14th. That is 2
        // headers plus 3 photos.
        assertEquals(List.of("#2023年11月15日", "c.jpg", "b.jpg", "#2023年11月14日", "a.jpg"), names(photos));
        assertEquals("共3张", photos.tvTotalPhotoCount.getText().toString());
        // Two days and two folders, Camera and Screenshots.
        assertEquals(2, photos.dateRealm.where(DateRealmBean.class).findAll().size());
        assertEquals(2, photos.categoryRealm.where(AlbumCategory.class).findAll().size());
        // The size 3 matches the three bytes FakeMedia.add writes into every file.
        assertEquals(3, photos.allPhotos.get(0).fileSize);

        // After a folder is picked at spinner position 2, column 2 of the spinner cursor at its
        // current row is taken as the expected folder for every photo entry.
        photos.onItemSelected(null, null, 2, 2);
        String second = photos.albumSpinnerAdapter.getCursor().getString(2);
        assertTrue(photos.folderFiltered);
        for (PhotoInfo item : photos.photoItems) {
            if (item.type == null) assertEquals(second, item.parentDirectory);
        }
        // Position 0 lifts the filter and brings back all 5 entries.
        photos.onItemSelected(null, null, 0, 0);
        assertEquals(5, photos.photoItems.size());
    }

    @Test
    public void recordOfAFileThatLeftTheMediaStoreGoes() {
        startWithMedia();
        // Rows are kept newest first, so index 0 is c.jpg. Its record, stored by the first start,
        // must go on the second start.
        FakeMedia.rows.remove(0);
        PhotoFragment photos = startWithMedia().photoFragment;
        assertEquals(List.of("#2023年11月15日", "b.jpg", "#2023年11月14日", "a.jpg"), names(photos));
        assertEquals(2, photos.allPhotos.size());
    }

    @Test
    public void withoutPermissionTheTipComesOnceThenAHowToThenToasts() {
        // No storage permission is granted here, so the tab shows its empty view and tip. The
        // first start also opens the tvAllow dialog and sets isShowPermission.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        PhotoFragment photos = main.photoFragment;
        assertEquals(View.VISIBLE, photos.lnEmpty.getVisibility());
        assertEquals(main.getString(R.string.no_permission), photos.tvPermissionTip.getText().toString());
        assertNotNull(dialog().findViewById(R.id.tvAllow));
        assertTrue(SPUtils.getInstance().getBoolean("isShowPermission"));

        // Preferences persist within a test, so the second start shows the how-to toast and the
        // third shows the literal settings-path toast.
        Robolectric.buildActivity(MainActivity.class).setup();
        idle(100);
        assertEquals(main.getString(R.string.toast_permission_how), toastText());
        Robolectric.buildActivity(MainActivity.class).setup();
        idle(100);
        assertEquals("请到设置-应用-权限管理中开启存储权限", toastText());
    }

    @Test
    public void aNewViewClosesTheOldRealmsAndLoadsTheFoldersAgain() {
        MainActivity main = startWithMedia();
        PhotoFragment photos = main.photoFragment;
        RealmConfigManager configs = RealmConfigManager.getInstance();
        // One config for each Realm the test checks; each count must drop by exactly one when the
        // fragment is detached.
        List<RealmConfiguration> all = List.of(configs.getPhotoConfig(), configs.getDateConfig(),
                configs.getCategoryConfig(), configs.getExtraConfig(), configs.getAlbumConfig());
        List<Integer> open = new ArrayList<>();
        for (RealmConfiguration config : all) open.add(Realm.getGlobalInstanceCount(config));

        main.getSupportFragmentManager().beginTransaction().detach(photos).commitNow();
        for (int i = 0; i < all.size(); i++) {
            assertEquals(open.get(i) - 1, Realm.getGlobalInstanceCount(all.get(i)));
        }
        // Attaching again reloads the folders, and the test waits until loadingDialog.k() turns
        // false before expecting 3 spinner entries and 5 list entries.
        main.getSupportFragmentManager().beginTransaction().attach(photos).commitNow();
        waitUntil(() -> !photos.loadingDialog.k());
        assertEquals(3, photos.albumSpinnerAdapter.getCount());
        assertEquals(5, photos.photoItems.size());
    }

    @Test
    public void leavingDuringTheFirstScanDropsWhatItHadNotStored() throws Exception {
        // Start-up is done by hand instead of with startWithMedia, which would idle until loading
        // ends and so let the screen take the posted rows.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Robolectric.setupContentProvider(FakeMedia.class, "media");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        PhotoFragment photos = main.photoFragment;
        // Runs one main-looper task at a time (up to 200 tries, 10 ms apart) until albumScanned,
        // so that rows posted afterwards stay queued.
        for (int i = 0; i < 200 && !photos.albumScanned; i++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
            Thread.sleep(10);
        }
        assertTrue(photos.albumScanned);
        // The scan thread posts its rows; the user leaves before the screen gets to them.
        Thread.sleep(300);
        // The fragment is removed before its queued rows run, and the idle then runs them. No
        // PhotoInfo may end up stored.
        main.getSupportFragmentManager().beginTransaction().remove(photos).commitNow();
        idle(100);
        Realm realm = Realm.getInstance(RealmConfigManager.getInstance().getPhotoConfig());
        assertEquals(0, realm.where(PhotoInfo.class).findAll().size());
    }
}
