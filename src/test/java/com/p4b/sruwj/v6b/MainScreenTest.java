/*
 * Tests of MainActivity's bottom tabs, the two-press back exit, and the update mark that depends
 * on BFYConfig's updateVersion parameter.
 */
package com.p4b.sruwj.v6b;

import static com.p4b.sruwj.v6b.TestSupport.*;
import static org.junit.Assert.*;

import android.view.View;

import com.bafenyi.zh.bafenyilib.config.BFYConfig;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @After
    public void resetSettings() {
        // BFYConfig.params is static and outlives the per-test application, so a version set by
        // one test is emptied here before the next one starts.
        BFYConfig.params.setProperty("updateVersion", "");
    }

    @Test
    public void tabsSwitchAndTwoBackPressesLeave() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(100);
        // With no newer updateVersion, the mark is INVISIBLE rather than GONE, so it still keeps
        // its space in the layout.
        assertEquals(View.INVISIBLE, main.iv_new_update.getVisibility());

        tap(main.findViewById(R.id.lnTabSetting));
        // The setting tab is index 3 of currentTab, and only its fragment and indicator are
        // visible.
        assertEquals(3, main.currentTab);
        assertTrue(main.settingFragment.isVisible());
        assertFalse(main.mainFragment.isVisible());
        assertEquals(View.VISIBLE, main.viewSettingIndicator.getVisibility());
        assertEquals(View.GONE, main.viewMainIndicator.getVisibility());

        tap(main.findViewById(R.id.lnTabKnowledge));
        assertTrue(main.knowledgeFragment.isVisible());
        tap(main.findViewById(R.id.lnTabPhoto));
        assertTrue(main.photoFragment.isVisible());

        // The first back press only shows the toast_exist_app toast and leaves the activity
        // running, and the idle lets that toast be posted.
        main.onBackPressed();
        idle(100);
        assertEquals(main.getString(R.string.toast_exist_app), toastText());
        assertFalse(main.isFinishing());
        // The second press comes right after the first, so this time the activity finishes.
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void updateMarkShowsForANewerVersion() {
        // The property has to be set before setup, because the mark is decided while MainActivity
        // is created; the test expects "2" to count as newer.
        BFYConfig.params.setProperty("updateVersion", "2");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(View.VISIBLE, main.iv_new_update.getVisibility());
    }
}
