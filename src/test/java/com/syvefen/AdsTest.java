package com.syvefen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * With IMAGINE_FULL set (pom.xml): the interstitial loads at start and shows on every second resume.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsTest extends AppCase {

    /** What the ads stand-in logged: L for a load, S for a show. */
    static String adLog() {
        StringBuilder log = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Ads")) {
            log.append(item.msg.startsWith("shown") ? 'S' : 'L');
        }
        return log.toString();
    }

    @Test
    public void interstitialShowsOnEverySecondResumeAndReloadsWhenClosed() {
        start(true);
        // Loaded at start; the first resume shows it, closing loads the next, and ShowAds loads again.
        assertEquals("LSLL", adLog());
        controller.pause().resume();
        settle();
        assertEquals("LSLLL", adLog());
        controller.pause().resume();
        settle();
        assertEquals("LSLLLSLL", adLog());
    }

    @Test
    public void adViewSubclassBuildsOnItsContext() {
        Context context = RuntimeEnvironment.getApplication();
        assertSame(context, new NativeExpressAdViewAdv(context) {}.getContext());
    }
}
