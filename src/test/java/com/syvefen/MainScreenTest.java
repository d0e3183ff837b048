/*
 * Tests the main screen end to end under Robolectric: the tutorial, the four tabs and their
 * fragments, the web tabs' link rules and back handling, the toolbar buttons, the analytics log
 * and the rate prompt. Each test starts the activity through AppCase and calls settle so EventBus
 * and main-looper work finishes before it asserts.
 */
package com.syvefen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.TextView;

import com.syvefen.fragment.GameListFragment;
import com.syvefen.fragment.MoreFragment;
import com.syvefen.fragment.SettingFragment;
import com.syvefen.fragment.WikiFragment;
import com.syvefen.refresh.SwipyRefreshLayout;

import gba.emulator.gameboyadvance.vba.free.R;

import devlight.io.library.ntb.NavigationTabBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest extends AppCase {


    /**
     * Reads the toolbar title as it is currently shown.
     */
    private String title() {
        return ((Toolbar) activity.findViewById(R.id.scanner_tool_bar)).getTitle().toString();
    }

    /**
     * Takes a view id, not a drawable resource.
     */
    private boolean shown(int imageId) {
        return activity.findViewById(imageId).getVisibility() == View.VISIBLE;
    }

    @Test
    public void tutorialWalksFivePagesThenShowsTheGamesTab() {
        start(false);
        Button next = (Button) activity.findViewById(R.id.tutorial_next);
        int[] images = {R.id.tutor_bottom_img_1, R.id.tutor_bottom_img_2, R.id.tutor_bottom_img_3,
                R.id.tutor_bottom_img_4, R.id.tutor_bottom_img_5};
        int[] texts = {R.string.tutorial_content_1, R.string.tutorial_content_2, R.string.tutorial_content_3,
                R.string.tutorial_content_4, R.string.tutorial_content_5};
        for (int page = 0; page < 5; page++) {
            assertEquals(activity.getString(texts[page]), ((TextView) activity.findViewById(R.id.tutor_content)).getText().toString());
            assertTrue(shown(images[page]));
            // Only the current page's image is shown; the previous one is hidden again.
            assertFalse(page > 0 && shown(images[page - 1]));
            // Pages 0 to 3 show the Next label, and the fifth page shows the platform's OK.
            assertEquals(activity.getString(page < 4 ? R.string.tutorial_btn_text : android.R.string.ok), next.getText().toString());
            // No fragment is added while the tutorial is up.
            assertNull(shownFragment());
            next.performClick();
        }
        // The fifth click ends the tutorial; settle lets the Games tab be added.
        settle();
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.tutorial_layout).getVisibility());
        // Finishing the tutorial sets the inited flag, so later runs skip it.
        assertTrue(new PrefsStore(activity, "first").getBoolean("inited"));
        assertTrue(shownFragment() instanceof GameListFragment);
    }

    @Test
    public void tabsShowTheirFragmentsTitlesAndBadges() {
        start(true);
        NavigationTabBar tabBar = (NavigationTabBar) activity.findViewById(R.id.ntb_horizontal);
        // The tab bar has one child for each tab.
        assertEquals(4, tabBar.getChildCount());
        // The badge text is empty right after start and appears only after the delayed badge work
        // has run.
        assertEquals("", ((TextView) tabBar.getChildAt(1)).getText().toString());
        // Advances the main looper by 500 ms so the posted badge work runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals("with", ((TextView) tabBar.getChildAt(1)).getText().toString());

        assertTrue(tab(1) instanceof WikiFragment);
        assertEquals("Wiki", title());
        assertTrue(tab(2) instanceof MoreFragment);
        assertEquals("More", title());
        assertTrue(tab(3) instanceof SettingFragment);
        assertEquals("Settings", title());
        // Switching tabs replaces the shown fragment, so only one fragment stays in the manager.
        assertEquals(1, activity.getSupportFragmentManager().getFragments().size());
        // Clicking the toolbar title goes back to tab 0.
        activity.findViewById(R.id.game_title).performClick();
        settle();
        assertTrue(shownFragment() instanceof GameListFragment);
        assertEquals("Games", title());
    }

    @Test
    public void webTabsLoadTheirPageAndSendOtherHostsToTheStore() {
        start(true);
        WebView more = (WebView) tab(2).getView().findViewById(R.id.more_web);
        // The page URLs come from environment variables, so the test expects whatever those
        // variables hold.
        assertEquals(System.getenv("IMAGINE_MORE"), shadowOf(more).getLastLoadedUrl());
        WebView wiki = (WebView) tab(1).getView().findViewById(R.id.wiki_web);
        assertEquals(System.getenv("IMAGINE_WIKIE"), shadowOf(wiki).getLastLoadedUrl());

        WebViewClient client = shadowOf(wiki).getWebViewClient();
        SwipyRefreshLayout spinner = (SwipyRefreshLayout) activity.findViewById(R.id.swipyrefreshlayout);
        // The spinner is turned on by hand so the test can see that a finished page stops it.
        spinner.setRefreshing(true);
        client.onPageFinished(wiki, System.getenv("IMAGINE_WIKIE"));
        assertFalse(spinner.isRefreshing());
        spinner.setRefreshing(true);
        // A load error, here with code -2, also stops the spinner.
        client.onReceivedError(wiki, -2, "offline", System.getenv("IMAGINE_WIKIE"));
        assertFalse(spinner.isRefreshing());
        // play.google.com and its sub-domains are permitted, so the WebView loads them itself and
        // no activity is started.
        assertFalse(client.shouldOverrideUrlLoading(wiki, "https://play.google.com/store/apps"));
        assertFalse(client.shouldOverrideUrlLoading(wiki, "https://m.play.google.com/x"));
        assertNull(shadowOf(activity).getNextStartedActivity());
        // Any other host goes to the store path, which starts an ACTION_VIEW intent for the same
        // URL.
        assertTrue(client.shouldOverrideUrlLoading(wiki, "https://elsewhere.test/game"));
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://elsewhere.test/game", store.getDataString());
        // With the store app not installed, the intent names no package.
        assertNull(store.getPackage());

        // Installs the store app's package so the next store intent is aimed at it.
        PackageInfo vending = new PackageInfo();
        vending.packageName = "com.android.vending";
        shadowOf(activity.getPackageManager()).installPackage(vending);
        // A host that only begins with play.google.com fails both the exact match and the "."
        // suffix test, so it also goes to the store, this time with the package set.
        assertTrue(client.shouldOverrideUrlLoading(wiki, "https://play.google.com.evil.test/"));
        assertEquals("com.android.vending", shadowOf(activity).getNextStartedActivity().getPackage());
    }

    @Test
    public void backGoesBackInTheWebViewThenFinishes() {
        start(true);
        WebView wiki = (WebView) tab(1).getView().findViewById(R.id.wiki_web);
        // The two history entries make going back possible.
        shadowOf(wiki).pushEntryToHistory(System.getenv("IMAGINE_WIKIE"));
        shadowOf(wiki).pushEntryToHistory("https://wiki.gba.test/page2");
        // The first back press goes back inside the WebView and leaves the activity running.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        assertEquals(1, shadowOf(wiki).getGoBackInvocations());
        // The second press is expected to finish the activity rather than go back again.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void toolbarButtonsShareAndTalk() {
        start(true);
        // The invite button starts a chooser that wraps the ACTION_SEND intent.
        activity.findViewById(R.id.fb_invite).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(activity.getString(R.string.store_link) + activity.getPackageName(), send.getStringExtra(Intent.EXTRA_TEXT));

        activity.findViewById(R.id.whatsapp_talk).performClick();
        Intent talk = shadowOf(activity).getNextStartedActivity();
        // Only the prefix is checked, so the message may continue after Hello.
        assertTrue(talk.getDataString().startsWith("whatsapp://send/?phone=+" + activity.getString(R.string.whatsapp_number) + "&text=Hello"));
    }

    @Test
    public void analyticsGetsTheStartAndOpenedGames() throws Exception {
        // The game file is put on storage before start so the first scan finds it.
        putGame("Pinball.gba");
        start(true);
        GameListFragment games = (GameListFragment) shownFragment();
        // Position 0 is the first game in the grid; the parent is null and the id is 0.
        games.onItemClick(null, new View(activity), 0, 0);
        settle();
        StringBuilder logged = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FirebaseAnalytics")) {
            logged.append(item.msg).append('\n');
        }
        // The regex accepts category and value in either order, because a logged bundle need not
        // keep insertion order; (?s) lets .* match across lines.
        assertTrue(logged.toString(), logged.toString().matches("(?s).*events (category=activity value=MainActivity|value=MainActivity category=activity)\n.*"));
        assertTrue(logged.toString(), logged.toString().matches("(?s).*events (category=open value=Pinball.gba|value=Pinball.gba category=open)\n.*"));
    }

    @Test
    public void ratePromptAsksOnceAfterADayAndThreeLaunches() {
        // The mutable package info lets the test change the install time.
        PackageInfo app = shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo("gba.emulator.gameboyadvance.vba.free");
        // Installed just now, so three launches within the first day show no prompt.
        app.firstInstallTime = System.currentTimeMillis();
        for (int launch = 1; launch <= 3; launch++) {
            start(true);
            finishActivity();
        }
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // Installed two days ago (2 × 86400000 ms), so the fourth launch shows the prompt.
        app.firstInstallTime = System.currentTimeMillis() - 2 * 86400000L;
        start(true);
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        finishActivity();
        // Clears the recorded dialog so the next check sees only new dialogs.
        ShadowAlertDialog.reset();
        start(true);
        // A fifth launch does not ask again.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
