/*
 * Drives the settings tab, reached with tab(3), and checks that its sort and refresh choices are
 * stored through DbHelper, shown as labels, and used by the games tab at tab(0). The helpers click
 * a settings row, pick an option in the dialog it opens, and read grid names straight from the
 * adapter.
 */
package com.syvefen.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v7.widget.Toolbar;
import android.widget.GridView;
import android.widget.TextView;

import com.syvefen.AppCase;
import com.syvefen.RefreshMode;
import com.syvefen.SortMode;
import com.syvefen.db.DbHelper;
import com.syvefen.db.entity.GbaEntity;

import gba.emulator.gameboyadvance.vba.free.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingsTabTest extends AppCase {

    private String label(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Returns the dialog so the caller can check that picking an option closed it.
     */
    private Dialog choose(int row, int choice) {
        activity.findViewById(row).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(choice).performClick();
        settle();
        return dialog;
    }

    /**
     * Reads every adapter item in adapter order, joined by spaces, whether or not the grid has
     * laid it out.
     */
    private String gridNames() {
        GridView grid = (GridView) activity.findViewById(R.id.scanner_main_grid_view);
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            names.append(((GbaEntity) grid.getAdapter().getItem(i)).getGameName()).append(' ');
        }
        return names.toString().trim();
    }

    @Test
    public void sortChoiceIsStoredShownAndUsedByTheGamesTab() throws Exception {
        putGame("b.gba");
        putGame("a.gba");
        putGame("c.gba");
        start(true);
        assertTrue(tab(3) instanceof SettingFragment);
        assertEquals("Settings", ((Toolbar) activity.findViewById(R.id.scanner_tool_bar)).getTitle().toString());
        // The label for the default last-opened order, shown before any choice is made.
        assertEquals("Last opened \u21E3", label(R.id.sort_content));

        Dialog sort = choose(R.id.setting_sort_type, R.id.sort_name_up);
        assertFalse(sort.isShowing());
        assertEquals(SortMode.NAME_UP, DbHelper.getOrderMode(activity));
        assertEquals("Name \u21E1", label(R.id.sort_content));
        // Returning to the games tab must re-sort by the stored name-ascending order.
        tab(0);
        assertEquals("a.gba b.gba c.gba", gridNames());
    }

    @Test
    public void sortLabelsOfTheSixOrders() {
        // The labels are indexed by mode, so this relies on the six SortMode values being 0 to 5:
        // three descending orders, then the same three ascending.
        String[] labels = {"Name \u21E3", "Times opened \u21E3", "Last opened \u21E3",
                "Name \u21E1", "Times opened \u21E1", "Last opened \u21E1"};
        start(true);
        for (int mode = 0; mode < labels.length; mode++) {
            DbHelper.setOrderMode(activity, mode);
            // Reopening the settings tab re-reads the stored mode, so its label follows
            // setOrderMode.
            tab(3);
            assertEquals(labels[mode], label(R.id.sort_content));
        }
    }

    @Test
    public void refreshChoiceIsStoredAndShown() {
        start(true);
        tab(3);
        // Right after start, the stored refresh mode is MANUAL, as the next test also checks, so
        // the manual label shows.
        assertEquals(activity.getString(R.string.refresh_manual), label(R.id.setting_refresh_content));
        Dialog refresh = choose(R.id.setting_refresh_type, R.id.refresh_open);
        assertFalse(refresh.isShowing());
        assertEquals(RefreshMode.ON_OPEN, DbHelper.getRefreshMode(activity));
        assertEquals(activity.getString(R.string.refresh_open), label(R.id.setting_refresh_content));
        choose(R.id.setting_refresh_type, R.id.refresh_manual);
        assertEquals(RefreshMode.MANUAL, DbHelper.getRefreshMode(activity));
        assertEquals(activity.getString(R.string.refresh_manual), label(R.id.setting_refresh_content));
    }

    @Test
    public void openingTheGamesTabScansAsTheRefreshModeSays() throws Exception {
        putGame("first.gba");
        start(true);
        assertEquals("first.gba", gridNames());
        // After the first start the mode is MANUAL, so going to another tab and back must not
        // rescan, and second.gba stays unlisted.
        assertEquals(RefreshMode.MANUAL, DbHelper.getRefreshMode(activity));

        putGame("second.gba");
        tab(3);
        tab(0);
        assertEquals("first.gba", gridNames());

        DbHelper.setRefreshMode(activity, RefreshMode.AUTO);
        tab(3);
        tab(0);
        // With AUTO, each return to the games tab rescans. The newest scanned game comes first
        // under the last-opened order.
        assertEquals("second.gba first.gba", gridNames());
        putGame("third.gba");
        tab(3);
        tab(0);
        assertEquals("third.gba second.gba first.gba", gridNames());
        assertEquals(RefreshMode.AUTO, DbHelper.getRefreshMode(activity));
    }

    @Test
    public void aboutAndAcknowledgementsOpenCloseAndOpenAgain() {
        start(true);
        tab(3);
        // Each pair is a settings row and the OK button of the dialog it opens. Each dialog is
        // opened twice to show it can come up again after being closed.
        int[][] rows = {{R.id.setting_about, R.id.about_ok}, {R.id.setting_ack, R.id.ack_ok}};
        for (int[] row : rows) {
            for (int time = 0; time < 2; time++) {
                activity.findViewById(row[0]).performClick();
                Dialog dialog = ShadowDialog.getLatestDialog();
                assertTrue(dialog.isShowing());
                dialog.findViewById(row[1]).performClick();
                assertFalse(dialog.isShowing());
            }
        }
    }
}
