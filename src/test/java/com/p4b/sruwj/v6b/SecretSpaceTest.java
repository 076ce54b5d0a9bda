/*
 * Tests of the secret space: setting and checking its password, moving photos in and back out,
 * hiding its home entry, and the reward-video gate when ads are on. typePassword builds
 * PasswordActivity in set or unlock mode and confirms each entry in turn. Ad behaviour follows the
 * static BFYConfig parameters, which the tests set before they act and reset afterwards.
 */
package com.p4b.sruwj.v6b;

import static com.p4b.sruwj.v6b.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.bafenyi.zh.bafenyilib.config.BFYConfig;
import com.blankj.utilcode.util.SPUtils;
import com.p4b.sruwj.v6b.fragment.MainFragment;
import com.p4b.sruwj.v6b.fragment.PhotoFragment;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class SecretSpaceTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @After
    public void clear() {
        FakeMedia.rows.clear();
        // These static parameters outlive the per-test application, so ads are turned back off and
        // the reward counted as watched.
        BFYConfig.params.setProperty("showAdState", "false");
        BFYConfig.params.setProperty("rewardVideoWatched", "true");
    }

    /**
     * Each entry is typed into etPassword and confirmed with its own tap; set mode needs the same
     * code twice.
     */
    static PasswordActivity typePassword(boolean unlock, String... entries) {
        PasswordActivity password = Robolectric.buildActivity(PasswordActivity.class,
                new Intent().putExtra("isUnlock", unlock)).setup().get();
        for (String entry : entries) {
            password.etPassword.setText(entry);
            tap(password.findViewById(R.id.tvConfirm));
        }
        return password;
    }

    @Test
    public void setAPasswordTwiceThenOnlyItUnlocks() {
        // Two matching entries finish with RESULT_OK and store the code as "1234" under
        // number_secret_panel.
        PasswordActivity set = typePassword(false, "1234", "1234");
        assertEquals(Activity.RESULT_OK, shadowOf(set).getResultCode());
        assertEquals("1234", SPUtils.getInstance().getString("number_secret_panel"));
        // Unlock mode compares against the stored code; a wrong one keeps the screen open and
        // shows password_tip_wrong.
        PasswordActivity wrong = typePassword(true, "9999");
        assertFalse(wrong.isFinishing());
        assertEquals(wrong.getString(R.string.password_tip_wrong), wrong.tvTip.getText().toString());
        assertEquals(Activity.RESULT_OK, shadowOf(typePassword(true, "1234")).getResultCode());
    }

    @Test
    public void twoPhotosMoveIntoTheSecretSpaceAndOutAgain() throws Exception {
        File a = FakeMedia.add(folder.getRoot(), "Camera", "a.jpg", PhotosTabTest.DAY1, "image/jpeg");
        File b = FakeMedia.add(folder.getRoot(), "Camera", "b.jpg", PhotosTabTest.DAY2, "image/jpeg");
        MainActivity main = startWithMedia();
        PhotoFragment photos = main.photoFragment;
        // The list is header (DAY2), b, header (DAY1), a. So rows 0 and 2 are the two day headers,
        // and each one selects its single photo.
        tap(photos.getView().findViewById(R.id.tvSelect));
        row(photos.rvContent, 0).performClick();
        row(photos.rvContent, 2).performClick();
        assertEquals(2, photos.selectedPhotos.size());
        // The test calls onActivityResult with request 32 and RESULT_OK directly. That starts
        // AdProgressActivity, and the test waits for it to finish.
        photos.onActivityResult(32, Activity.RESULT_OK, null);
        waitUntil(startNext(main, AdProgressActivity.class)::isFinishing);
        // Both files are gone from their camera paths and the tab has no photos left.
        assertFalse(a.exists() || b.exists());
        assertEquals(0, photos.allPhotos.size());

        SecretSpaceActivity secret = Robolectric.buildActivity(SecretSpaceActivity.class).setup().get();
        // The space counts both photos, and the file each one points to exists.
        assertEquals("2", secret.tvSecretPhotoCount.getText().toString());
        assertTrue(new File(secret.photos.get(0).filePath).exists());
        // A long press starts selection with row 0 and a tap adds row 1. tvSecret then puts both
        // files back at their first paths and into the tab.
        row(secret.rvContent, 0).performLongClick();
        row(secret.rvContent, 1).performClick();
        tap(secret.findViewById(R.id.tvSecret));
        assertTrue(a.exists() && b.exists());
        assertEquals(0, secret.photos.size());
        assertEquals(2, photos.allPhotos.size());
    }

    @Test
    public void aHiddenEntryIgnoresATapButALongPressOpensTheLock() {
        // MainActivity is built first so that its home fragment exists when the space's menu sets
        // hide_secret_space.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        SecretSpaceActivity secret = Robolectric.buildActivity(SecretSpaceActivity.class).setup().get();
        tap(secret.findViewById(R.id.ivMenuMore));
        tapInDialog(R.id.tvSecretEntry);
        assertTrue(SPUtils.getInstance().getBoolean("hide_secret_space"));
        MainFragment home = main.mainFragment;
        // While hidden, a tap on the entry starts nothing, and only a long press opens
        // PasswordActivity.
        tap(home.ivSecretGallery);
        assertNull(shadowOf(main).getNextStartedActivity());
        home.ivSecretGallery.performLongClick();
        assertEquals(PasswordActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withAdsOnTheSpaceOpensOnlyAfterAWatchedRewardVideo() {
        BFYConfig.params.setProperty("showAdState", "true");
        BFYConfig.params.setProperty("rewardVideoWatched", "false");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Clears what setup started, so that only activities started by onActivityResult are seen.
        shadowOf(main).clearNextStartedActivities();
        // Request 18 with RESULT_OK while the reward is unwatched starts nothing, even after 3 s.
        // Once rewardVideoWatched is true, the same call opens SecretSpaceActivity.
        main.mainFragment.onActivityResult(18, Activity.RESULT_OK, null);
        idle(3000);
        assertNull(shadowOf(main).getNextStartedActivity());
        BFYConfig.params.setProperty("rewardVideoWatched", "true");
        main.mainFragment.onActivityResult(18, Activity.RESULT_OK, null);
        idle(3000);
        assertEquals(SecretSpaceActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
