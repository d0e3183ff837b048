package com.syvefen;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Run by its own surefire execution, with IMAGINE_FULL empty (pom.xml).
 */
@RunWith(RobolectricTestRunner.class)
public class NoAdsTest extends AppCase {
    @Test
    public void nothingLoadsOrShowsWithoutAnAdUnit() {
        start(true);
        controller.pause().resume();
        settle();
        assertEquals("", AdsTest.adLog());
    }
}
