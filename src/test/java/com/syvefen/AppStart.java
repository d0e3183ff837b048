/*
 * A plain main program that runs JUnit on its single test method, so the Robolectric runner builds
 * the simulated device. The folder argument reaches the test through a system property, and the
 * exit code reports whether the run passed.
 */
package com.syvefen;

import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.syvefen.fragment.BaseRefreshFragment;

import gba.emulator.gameboyadvance.vba.free.R;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.Locale;

/**
 * The start (see README): Robolectric as the phone. Copies the .gba files of the folder named on
 * the command line into the device's external storage, launches MainActivity with the application
 * from the manifest, taps through the first-run tutorial, waits for the scan and prints the main
 * screen. Not a test: surefire does not pick it up by its name.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    public static void main(String[] args) {
        // The test method takes no arguments, so the folder is passed through a system property;
        // with no argument it is empty and nothing is copied.
        System.setProperty("games", args.length > 0 ? args[0] : "");
        // JUnitCore honors @RunWith, so the test runs inside Robolectric.
        Result result = new JUnitCore().run(AppStart.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        // The exit code is 0 only when the test passed, and 1 otherwise.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        String folder = System.getProperty("games", "");
        // listFiles returns null for a path that is not a readable folder, and the next line
        // treats that as no files.
        File[] files = folder.isEmpty() ? new File[0] : new File(folder).listFiles();
        for (File file : files == null ? new File[0] : files) {
            // Only .gba files directly in the folder are copied, matched in any case; sub-folders
            // are skipped.
            if (file.isFile() && file.getName().toLowerCase(Locale.ROOT).endsWith(".gba")) {
                // Files.copy throws if a file with that name already exists in the target.
                Files.copy(file.toPath(), new File(Environment.getExternalStorageDirectory(), file.getName()).toPath());
            }
        }
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View next = activity.findViewById(R.id.tutorial_next);
        // Next is clicked until the tutorial is hidden, however many pages it has; if it is
        // already hidden, no click happens.
        while (activity.findViewById(R.id.tutorial_layout).getVisibility() == View.VISIBLE) {
            next.performClick();
        }
        // The scan is handed to EventBus background delivery; settle waits for it before the
        // screen is read.
        AppCase.settle();
        System.out.println("Toolbar: " + ((Toolbar) activity.findViewById(R.id.scanner_tool_bar)).getTitle());
        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        System.out.println("Tab: " + activity.getString(((BaseRefreshFragment) shown).getTitleRes()));
        TextView emptyText = (TextView) activity.findViewById(R.id.no_gba_games);
        if (emptyText.getVisibility() == View.VISIBLE) {
            System.out.println("Empty: " + emptyText.getText());
        }
        GridView grid = (GridView) activity.findViewById(R.id.scanner_main_grid_view);
        ListAdapter adapter = grid.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Each cell is built fresh by the adapter, with no old view to reuse.
            View cell = adapter.getView(i, null, grid);
            TextView count = (TextView) cell.findViewById(R.id.open_count);
            // When the count view is hidden, 0 is printed.
            System.out.println("Game: " + ((TextView) cell.findViewById(R.id.game_name)).getText()
                    + " (opened " + (count.getVisibility() == View.VISIBLE ? count.getText() : "0") + " times)");
        }
    }
}
