/*
 * Checks which screen MainActivity opens with, depending on the inited flag that start writes
 * before the launch.
 */
package com.syvefen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.syvefen.fragment.GameListFragment;

import gba.emulator.gameboyadvance.vba.free.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends AppCase {
    @Test
    public void firstRunShowsTheTutorial() {
        // Passing false simulates a first run, so the tutorial shows its first page.
        start(false);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tutorial_layout).getVisibility());
        assertEquals(activity.getString(R.string.tutorial_content_1), ((TextView) activity.findViewById(R.id.tutor_content)).getText().toString());
    }

    @Test
    public void laterRunShowsTheGamesTab() {
        start(true);
        assertTrue(shownFragment() instanceof GameListFragment);
        assertEquals("Games", ((Toolbar) activity.findViewById(R.id.scanner_tool_bar)).getTitle().toString());
        // The tutorial is hidden with INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.tutorial_layout).getVisibility());
    }
}
