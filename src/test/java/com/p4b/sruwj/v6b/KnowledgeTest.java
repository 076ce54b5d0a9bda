/*
 * Robolectric tests for the knowledge tab and the browse-only path. The first test taps two
 * knowledge panels and builds each article screen from the intent it started. The second goes from
 * the splash agreement into the only-watch screen and back out to a fresh splash. Each step taps
 * through TestSupport helpers, which idle the main looper so that clicks and posted work run
 * before the asserts.
 */
package com.p4b.sruwj.v6b;

import static com.p4b.sruwj.v6b.TestSupport.*;
import static org.junit.Assert.*;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.p4b.sruwj.v6b.app.MyApplication;
import com.p4b.sruwj.v6b.only_watch.OnlyWatchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class KnowledgeTest {

    @Test
    public void panelsOpenTheirArticles() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main.findViewById(R.id.lnTabKnowledge));
        tap(main.knowledgeFragment.cl_function_two);
        // startNext checks that the started intent names EveryDayImageContentActivity and builds
        // that screen from it, so the title and text shown are whatever that screen took from the
        // panel tap.
        EveryDayImageContentActivity article = startNext(main, EveryDayImageContentActivity.class);
        assertEquals(main.getString(R.string.knowledge_two_title), article.tv_title.getText().toString());
        assertEquals(main.getString(R.string.knowledge_two_text), article.tv_text.getText().toString());

        tap(main.knowledgeFragment.cl_function_five);
        EveryDayLongActivity longArticle = startNext(main, EveryDayLongActivity.class);
        // The long article's image keeps a 360:1600 width-to-height ratio through its
        // ConstraintLayout params.
        assertEquals("360:1600", ((ConstraintLayout.LayoutParams) longArticle.iv_src.getLayoutParams()).dimensionRatio);
    }

    @Test
    public void leavingBrowseOnlyAsksForTheAgreementAgain() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The agreement dialog is posted during start-up, so the looper idles before the dialog's
        // browse-only button is tapped.
        idle(100);
        tapInDialog(R.id.tvOnlyWatch);
        OnlyWatchActivity watch = startNext(splash, OnlyWatchActivity.class);
        idle(100);
        assertNotNull(watch.findViewById(R.id.cl_function_one));
        tap(watch.findViewById(R.id.tvExitOnlyWatch));
        assertTrue(watch.isFinishing());
        // The old agreement dialog stays the latest one until something new shows, so keeping it
        // lets assertNotSame prove that the new splash opened a dialog of its own.
        android.app.Dialog before = dialog();
        startNext(watch, SplashActivity.class);
        idle(100);
        assertNotSame(before, dialog());
        assertNotNull(dialog().findViewById(R.id.tvAgree));
        // Exiting browse-only also clears the application-wide onlyWatchMode flag.
        assertFalse(MyApplication.getInstance().onlyWatchMode);
    }
}
