/*
 * Tests of the setting tab: the privacy red mark, buying the pro version unpaid and paid, and the
 * closable "more" group with its feedback link. The settings helper switches to the setting tab so
 * the fragment's views exist. PayUtil's test flag decides whether a purchase succeeds, and it is
 * reset after each test.
 */
package com.p4b.sruwj.v6b;

import static com.p4b.sruwj.v6b.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.bafenyi.zh.bafenyilib.activity.WebActivity;
import com.bafenyi.zh.bafenyipaylib.PayUtil;
import com.p4b.sruwj.v6b.fragment.SettingFragment;
import com.p4b.sruwj.v6b.util.VipHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsVipTest {

    @After
    public void unpaid() {
        // Sets the paid flag back to false so a paid purchase doesn't carry over.
        PayUtil.setPaidForTest(false);
    }

    static SettingFragment settings(MainActivity main) {
        tap(main.findViewById(R.id.lnTabSetting));
        return main.settingFragment;
    }

    @Test
    public void readingThePrivacyPolicyClearsTheRedMark() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A fresh start shows the red mark on the tab bar.
        assertEquals(View.VISIBLE, main.viewTag.getVisibility());
        tap(settings(main).getView().findViewById(R.id.flAboutUs));
        AboutActivity about = startNext(main, AboutActivity.class);
        tap(about.findViewById(R.id.flPrivacy));
        // The privacy row opens NetWebActivity with pageValue 2, where 0 means the extra was
        // missing.
        assertEquals(2, startNext(about, NetWebActivity.class).getIntent().getIntExtra("pageValue", 0));
        // A new MainActivity in the same test reads the stored state, so the mark is hidden on
        // both the tab bar and the settings screen.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(View.GONE, main.viewTag.getVisibility());
        assertEquals(View.GONE, settings(main).viewTag.getVisibility());
    }

    @Test
    public void buyingUnpaidKeepsTheProEntriesAndPaidHidesThem() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        SettingFragment settings = settings(main);
        tap(settings.flProVip);
        ProVipActivity vip = startNext(main, ProVipActivity.class);
        // While unpaid, buying shows pro_vip_unpaid, VipHelper still reports no VIP, and the pro
        // entry stays.
        tap(vip.findViewById(R.id.tvBuyNow));
        assertFalse(VipHelper.isVip());
        assertEquals(vip.getString(R.string.pro_vip_unpaid), toastText());
        assertEquals(View.VISIBLE, settings.flProVip.getVisibility());

        PayUtil.setPaidForTest(true);
        tap(vip.findViewById(R.id.tvBuyNow));
        assertTrue(VipHelper.isVip());
        assertEquals(Activity.RESULT_OK, shadowOf(vip).getResultCode());
        // The VIP screen's result is passed to MainActivity by hand with request code 2 and its
        // result intent.
        main.onActivityResult(2, Activity.RESULT_OK, shadowOf(vip).getResultIntent());
        idle(100);
        // That result opens the tvUseNow dialog, returns to tab 0 and hides every pro and ad-tip
        // entry.
        assertNotNull(dialog().findViewById(R.id.tvUseNow));
        assertEquals(0, main.currentTab);
        assertEquals(View.GONE, settings.flProVip.getVisibility());
        assertEquals(View.GONE, main.mainFragment.ivOpenPro.getVisibility());
        assertEquals(View.GONE, main.mainFragment.iv_ad_tips.getVisibility());
    }

    @Test
    public void theClosedMoreGroupStaysHiddenAndFeedbackOpensTheWebPage() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        SettingFragment settings = settings(main);
        // Closing hides groupMore, and the feedback row starts the library's WebActivity.
        tap(settings.getView().findViewById(R.id.ivClose));
        assertEquals(View.GONE, settings.groupMore.getVisibility());
        tap(settings.getView().findViewById(R.id.flFeedback));
        assertEquals(WebActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // A second MainActivity keeps the group hidden, so the closed state is stored rather than
        // held in the view.
        assertEquals(View.GONE, settings(Robolectric.buildActivity(MainActivity.class).setup().get()).groupMore.getVisibility());
    }
}
