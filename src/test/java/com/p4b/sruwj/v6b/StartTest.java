/*
 * Tests of the start screen: the agreement dialog with its agree, refuse and browse-only choices,
 * and what a second start does. startSplash launches SplashActivity the way the launcher would and
 * idles so the dialog can show. Delayed moves to MainActivity are reached by idling the looper for
 * 2 s.
 */
package com.p4b.sruwj.v6b;

import static com.p4b.sruwj.v6b.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.p4b.sruwj.v6b.only_watch.OnlyWatchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private SplashActivity startSplash() {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup();
        idle(100);
        return controller.get();
    }

    @Test
    public void agreeOpensMainOnHomeTabAndSecondStartAsksNothing() {
        SplashActivity splash = startSplash();
        android.app.Dialog agreement = dialog();
        assertTrue(agreement.isShowing());
        tapInDialog(R.id.tvAgree);
        // MainActivity is started only after a delay, so the looper idles 2 s first.
        idle(2000);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // MainActivity is built from the splash's own intent and opens on tab 0, the home tab.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        idle(100);
        assertEquals(0, main.currentTab);
        assertEquals(View.VISIBLE, main.viewMainIndicator.getVisibility());
        assertTrue(main.mainFragment.isVisible());
        // Only prints the visible views to stdout for reading; it asserts nothing.
        printScreen(main);

        android.app.Dialog shown = dialog();
        SplashActivity second = startSplash();
        // After agreeing, a second start shows no new dialog, since the latest dialog is still the
        // one seen before. It then moves on to MainActivity after 2 s.
        assertSame(shown, dialog());
        idle(2000);
        assertEquals(MainActivity.class.getName(), shadowOf(second).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void refuseClosesAndBrowseOnlyOpensOnlyWatch() {
        SplashActivity splash = startSplash();
        // Back is ignored while the agreement is open, and only refuse finishes the splash.
        splash.onBackPressed();
        assertFalse(splash.isFinishing());
        tapInDialog(R.id.tvRefuse);
        assertTrue(splash.isFinishing());

        // Refusing doesn't skip the dialog next time, so a new start asks again, and browse-only
        // opens OnlyWatchActivity.
        SplashActivity again = startSplash();
        tapInDialog(R.id.tvOnlyWatch);
        idle(100);
        assertEquals(OnlyWatchActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }
}
