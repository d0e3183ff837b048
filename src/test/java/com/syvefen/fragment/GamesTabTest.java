/*
 * Drives the games tab through AppCase. Files made with putGame are picked up when the app starts
 * and when it rescans. The helpers read the grid adapter's cells and the dialogs opened from a
 * cell's bottom bar. The tests cover scanning, the empty text, pull-to-refresh, launching the
 * emulator activity, and the details, rename and delete choices of a game's menu. Every helper
 * reads the fragment afresh through shownFragment, so the games tab must be the one shown.
 */
package com.syvefen.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.syvefen.AppCase;
import com.syvefen.BaseActivity;
import com.syvefen.FileUtils;
import com.syvefen.db.DbHelper;
import com.syvefen.db.entity.GbaEntity;
import com.syvefen.refresh.SwipyRefreshLayout;

import gba.emulator.gameboyadvance.vba.free.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GamesTabTest extends AppCase {

    /**
     * Casts whatever fragment AppCase reports as shown. If another tab is shown, the cast fails.
     */
    private GameListFragment games() {
        return (GameListFragment) shownFragment();
    }

    private View cell(int position) {
        // Builds a fresh cell from the adapter for the position instead of using the grid's child,
        // so the cell reflects the adapter's current data.
        return games().adapter.getView(position, null, games().gridView);
    }

    /** The names the grid shows, read from its laid-out cells. */
    private List<String> shownNames() {
        // The grid creates children only once it is measured and laid out. A fixed 480 by 800 size
        // gives it room, but games beyond the visible rows would be missing from the list.
        games().gridView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        games().gridView.layout(0, 0, 480, 800);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < games().gridView.getChildCount(); i++) {
            names.add(((TextView) games().gridView.getChildAt(i).findViewById(R.id.game_name)).getText().toString());
        }
        return names;
    }

    private List<GbaEntity> rows() {
        // All stored rows, in the order queryGbaByLastOpen returns them. These tests hold one or
        // two games.
        return DbHelper.queryGbaByLastOpen(activity);
    }

    /** Taps the game's bottom bar, then a choice of its menu, and waits for the dialog it opens. */
    private Dialog menuChoice(int position, int choice) {
        // The cell's bottom bar opens the menu dialog. After the choice, settle lets the next
        // dialog come up, so getLatestDialog returns that dialog and not the menu.
        cell(position).findViewById(R.id.scanner_bottom_lin).performClick();
        ShadowDialog.getLatestDialog().findViewById(choice).performClick();
        settle();
        return ShadowDialog.getLatestDialog();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void scanListsEachGameFileOnce() throws Exception {
        // Two files end in .gba with different case, one of them inside a folder, and notes.txt
        // must be skipped, so the scan must store exactly two rows.
        File game = putGame("roms/Zelda.GBA");
        putGame("Advance.gba");
        putGame("notes.txt");
        // Taken before start, so the scan's last-open time must be at or after it.
        long before = System.currentTimeMillis();
        start(true);

        assertEquals(2, rows().size());
        GbaEntity zelda = (GbaEntity) DbHelper.queryGbaByPath(activity, game.getAbsolutePath()).get(0);
        assertEquals("Zelda.GBA", zelda.getGameName());
        assertEquals(0, zelda.getOpenTimes().intValue());
        assertTrue(zelda.getLastOpenTime() >= before);
        // The two games' order is not fixed here, so Zelda's position comes from the shown names.
        View first = cell(shownNames().indexOf("Zelda.GBA"));
        // The big letter is the name's first character, and the open-count badge stays hidden
        // while the count is 0.
        assertEquals("Z", ((TextView) first.findViewById(R.id.game_name_big)).getText().toString());
        assertEquals(View.INVISIBLE, first.findViewById(R.id.open_count).getVisibility());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.no_gba_games).getVisibility());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.loading_show).getVisibility());

        ((SwipyRefreshLayout) activity.findViewById(R.id.swipyrefreshlayout)).onRefresh();
        settle();
        // Rescanning files that are already stored must not add duplicate rows.
        assertEquals(2, rows().size());
    }

    @Test
    public void noGameFilesShowsTheEmptyText() {
        start(true);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.no_gba_games).getVisibility());
        assertEquals(0, games().adapter.getCount());
    }

    @Test
    public void pullToRefreshRescansAndStopsTheSpinner() throws Exception {
        // Gone.gba is deleted after the first scan, so the rescan must drop its row and list only
        // New.gba.
        File gone = putGame("Gone.gba");
        start(true);
        assertTrue(gone.delete());
        putGame("New.gba");
        SwipyRefreshLayout refresh = (SwipyRefreshLayout) activity.findViewById(R.id.swipyrefreshlayout);
        // Turned on first, so the assertion below shows that the refresh itself stops the spinner.
        refresh.setRefreshing(true);
        refresh.onRefresh();
        settle();
        assertEquals("[New.gba]", shownNames().toString());
        assertFalse(refresh.isRefreshing());
    }

    @Test
    public void tapLaunchesTheEmulatorAndCountsTheOpen() throws Exception {
        File game = putGame("Metroid.gba");
        start(true);
        long scanned = rows().get(0).getLastOpenTime();
        // Robolectric's clock moves only when the looper is idled, so without this second the
        // open's time could equal the scan's time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        games().gridView.performItemClick(cell(0), 0, 0);

        // Tapping a cell starts BaseActivity with a file URI of the game. It also raises the open
        // count to 1, which the badge then shows.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(BaseActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("file://" + game.getAbsolutePath(), started.getDataString());
        assertEquals(1, rows().get(0).getOpenTimes().intValue());
        assertTrue(rows().get(0).getLastOpenTime() > scanned);
        TextView badge = (TextView) cell(0).findViewById(R.id.open_count);
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals("1", badge.getText().toString());
    }

    @Test
    public void bottomBarOpensTheMenuAndDetailsShowTheGame() throws Exception {
        File game = putGame("Kirby.gba");
        start(true);
        cell(0).findViewById(R.id.scanner_bottom_lin).performClick();
        Dialog menu = ShadowDialog.getLatestDialog();
        assertTrue(menu.isShowing());
        // The menu offers delete among its choices. Choosing details closes the menu before the
        // details dialog opens.
        assertTrue(menu.findViewById(R.id.menu_delete) != null);

        Dialog details = menuChoice(0, R.id.gba_detail);
        assertFalse(menu.isShowing());
        assertEquals("Kirby.gba", text(details, R.id.game_name_string));
        assertEquals("0", text(details, R.id.open_times_string));
        // The details show the last-open time formatted by FileUtils.formatTime.
        assertEquals(FileUtils.formatTime(rows().get(0).getLastOpenTime()), text(details, R.id.last_opened_string));
        assertEquals(game.getAbsolutePath(), text(details, R.id.file_path_string));
        details.findViewById(R.id.detail_ok).performClick();
        assertFalse(details.isShowing());
    }

    @Test
    public void renameChangesTheNameOnlyWhenEdited() throws Exception {
        putGame("Tetris.gba");
        start(true);
        Dialog rename = menuChoice(0, R.id.gba_rename);
        EditText edit = (EditText) rename.findViewById(R.id.edit_rename);
        // The rename field starts with the whole current name selected.
        assertEquals("Tetris.gba", edit.getText().toString());
        assertEquals(0, edit.getSelectionStart());
        assertEquals("Tetris.gba".length(), edit.getSelectionEnd());
        edit.setText("Other");
        // Cancel discards the edited text, so the stored name stays unchanged.
        rename.findViewById(R.id.rename_cancel).performClick();
        settle();
        assertEquals("Tetris.gba", rows().get(0).getGameName());

        rename = menuChoice(0, R.id.gba_rename);
        ((EditText) rename.findViewById(R.id.edit_rename)).setText("Tetris DX");
        rename.findViewById(R.id.rename_ok).performClick();
        settle();
        assertFalse(rename.isShowing());
        assertEquals("Tetris DX", rows().get(0).getGameName());
        // After OK, the new name shows both in the stored row and in the grid.
        assertEquals("[Tetris DX]", shownNames().toString());
    }

    @Test
    public void deleteRemovesTheFileAndRowOnlyOnOk() throws Exception {
        File game = putGame("Doom.gba");
        start(true);
        Dialog confirm = menuChoice(0, R.id.menu_delete);
        assertEquals("Doom.gba", text(confirm, R.id.delete_name));
        // Cancel must keep both the file and its row. Only OK deletes the file, the row and the
        // adapter item.
        confirm.findViewById(R.id.dialog_delete_cancel).performClick();
        settle();
        assertTrue(game.exists());
        assertEquals(1, rows().size());

        confirm = menuChoice(0, R.id.menu_delete);
        confirm.findViewById(R.id.dialog_delete_ok).performClick();
        settle();
        assertFalse(game.exists());
        assertEquals(0, rows().size());
        assertEquals(0, games().adapter.getCount());
    }
}
