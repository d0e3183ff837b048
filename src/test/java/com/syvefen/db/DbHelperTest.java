/*
 * Tests DbHelper against the database of the application Robolectric builds for each test. The
 * tests cover ordering stored games by every sort mode, the fallback and seeded values of the
 * order and refresh settings, and how saveGba tells an insert from an update. The first reads in a
 * test see the application's seeded defaults: last-opened order and the initial refresh mode.
 */
package com.syvefen.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;

import com.syvefen.ImagineApplication;
import com.syvefen.RefreshMode;
import com.syvefen.SortMode;
import com.syvefen.db.entity.GbaEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DbHelperTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Stores a new game. The null row id makes saveGba insert it, and its path is the name under
     * /games/.
     */
    private void addGame(String name, int openTimes, long lastOpen) {
        DbHelper.saveGba(context, new GbaEntity(null, openTimes, lastOpen, "/games/" + name, "", name));
    }

    /**
     * Lists game names in the order queryGbaByMode returns them for the mode, joined by commas,
     * for example "c,b,a".
     */
    private String namesIn(int mode) {
        List<String> names = new ArrayList<>();
        for (Object game : DbHelper.queryGbaByMode(context, mode)) {
            names.add(((GbaEntity) game).getGameName());
        }
        return String.join(",", names);
    }

    @Test
    public void queryGbaByModeOrdersEachMode() {
        // Name, open count and last-open time each give a different order, so every mode has a
        // distinct result. With b at 5 opens and time 100, a at 1 and 300, and c at 3 and 200,
        // times descending gives b,c,a and last-open descending gives a,c,b.
        addGame("b", 5, 100L);
        addGame("a", 1, 300L);
        addGame("c", 3, 200L);
        assertEquals("c,b,a", namesIn(SortMode.NAME_DOWN));
        assertEquals("b,c,a", namesIn(SortMode.TIMES_DOWN));
        assertEquals("a,c,b", namesIn(SortMode.LAST_OPEN_DOWN));
        assertEquals("a,b,c", namesIn(SortMode.NAME_UP));
        assertEquals("a,c,b", namesIn(SortMode.TIMES_UP));
        assertEquals("b,c,a", namesIn(SortMode.LAST_OPEN_UP));
    }

    @Test
    public void modesFallBackOnEmptyTables() {
        ((ImagineApplication) context).getDaoSession().getOrderDbDao().deleteAll();
        ((ImagineApplication) context).getDaoSession().getRefreshDbDao().deleteAll();
        // With both settings tables emptied, the getters return fallback values instead of
        // failing.
        assertEquals(SortMode.BY_LAST_OPEN, DbHelper.getOrderMode(context));
        assertEquals(RefreshMode.FALLBACK, DbHelper.getRefreshMode(context));
    }

    @Test
    public void initDefaultsSeedsOnceAndKeepsStoredChoices() {
        // These are the values the application seeds before any test code runs.
        assertEquals(SortMode.BY_LAST_OPEN, DbHelper.getOrderMode(context));
        assertEquals(RefreshMode.INITIAL, DbHelper.getRefreshMode(context));
        DbHelper.setOrderMode(context, SortMode.NAME_UP);
        DbHelper.setRefreshMode(context, RefreshMode.MANUAL);
        // initDefaults must leave stored choices alone, so a second seeding does not overwrite
        // them.
        DbHelper.initDefaults(context);
        assertEquals(SortMode.NAME_UP, DbHelper.getOrderMode(context));
        assertEquals(RefreshMode.MANUAL, DbHelper.getRefreshMode(context));
    }

    @Test
    public void saveGbaInsertsNewAndUpdatesStored() {
        GbaEntity game = new GbaEntity(null, 0, 1L, "/games/x.gba", "", "x.gba");
        DbHelper.saveGba(context, game);
        // The first save fills in the row id. The second save carries that id, so it must update
        // the row, leaving one row.
        assertNotNull(game.getRowId());
        game.setOpenTimes(7);
        DbHelper.saveGba(context, game);
        List found = DbHelper.queryGbaByLastOpen(context);
        assertEquals(1, found.size());
        ((ImagineApplication) context).getDaoSession().getGbaDbDao().detachAll();
        // The session's entity cache was cleared just above, so this read comes from the stored
        // row and not from the edited object held in memory.
        assertEquals(7, ((GbaEntity) DbHelper.queryGbaByPath(context, "/games/x.gba").get(0)).getOpenTimes().intValue());
    }
}
