/*
 * Shows the scanned game files as a grid, keeps their database records in step with the files on
 * storage, and opens a game in the emulator activity on tap. Rescans, deletes, renames and dialog
 * requests arrive as EventBus events. The rescan, delete and dialog-request handlers run on a
 * background thread and send each view change back through small Runnables posted to the UI
 * thread, which read the package-visible adapter and emptyText fields. The fragment is registered
 * from onCreate to onDestroy, and onViewCreated posts the first rescan whenever pendingScan is
 * set.
 */
package com.syvefen.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.syvefen.BaseActivity;
import com.syvefen.FileUtils;
import com.syvefen.ImagineApplication;
import com.syvefen.ItemLayout;
import com.syvefen.adapter.GameListAdapter;
import com.syvefen.db.DbHelper;
import com.syvefen.db.entity.GbaEntity;
import com.syvefen.dialog.DialogHelper;
import com.syvefen.events.AnalyticsEvent;
import com.syvefen.events.DeleteEvent;
import com.syvefen.events.HideBigEvent;
import com.syvefen.events.RenameEvent;
import com.syvefen.events.RescanRefreshGbaEvent;
import com.syvefen.events.ShowDeleteEvent;
import com.syvefen.events.ShowDetailEvent;
import com.syvefen.events.ShowRenameEvent;
import com.syvefen.RefreshMode;

import gba.emulator.gameboyadvance.vba.free.R;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GameListFragment extends BaseRefreshFragment implements View.OnClickListener, AdapterView.OnItemClickListener {

    /**
     * Package-visible so the helper Runnables in this package can reach them on the UI thread.
     */
    GridView gridView;
    GameListAdapter adapter;
    TextView emptyText;
    /**
     * Starts true so the first view creation triggers a scan. markNeedsScan sets it again, and
     * onViewCreated clears it.
     */
    private boolean pendingScan=true;

    /**
     * Saves the entity, then re-queries the whole list in the stored order mode, so the edited
     * game appears where the current order puts it. Both callers here run on the main thread,
     * which notifyDataSetChanged needs.
     */
    private void saveAndReload(GbaEntity gbaEntity)
    {
        DbHelper.saveGba(getActivity(), gbaEntity);
        int currentOrderMode = DbHelper.getOrderMode(this.getActivity());
        List<GbaEntity> entryList = DbHelper.queryGbaByMode(this.getActivity(), currentOrderMode);
        adapter.setItems(entryList);
        adapter.notifyDataSetChanged();
    }

    @Override
    public boolean handleBackPressed() {
        // Returning false means this fragment consumes no back press.
        return false;
    }

    @Override
    public int getTitleRes() {
        return R.string.title_game;
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh only posts an event. The background handler below does the work and
        // stops the spinner through FinishRefreshRunnable.
        EventBus.getDefault().post(new RescanRefreshGbaEvent(false));
    }

    /**
     * The next onViewCreated will post a rescan event.
     */
    public void markNeedsScan()
    {
        pendingScan = true;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onClick(View v) {
        // Only the nativeads_quit view is handled; its click posts HideBigEvent(0), and other ids
        // fall through.
        switch (v.getId()) {
            case R.id.nativeads_quit:
                EventBus.getDefault().post(new HideBigEvent(0));
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy, so the handlers below stay subscribed for the
        // fragment's whole life, not just its view's.
        EventBus.getDefault().register(this);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_gba, null);
        // The grid starts from what the database already holds; any scan comes later from
        // onViewCreated.
        int currentOrderMode = DbHelper.getOrderMode(this.getActivity());
        List<GbaEntity> entryList = DbHelper.queryGbaByMode(this.getActivity(), currentOrderMode);
        emptyText = (TextView) view.findViewById(R.id.no_gba_games);
        // A null or empty list shows the no-games text.
        if (entryList == null || entryList.size() == 0) {
            emptyText.setVisibility(View.VISIBLE);
        }
        else
        {
            emptyText.setVisibility(View.INVISIBLE);
        }
        gridView = (GridView) view.findViewById(R.id.scanner_main_grid_view);
        adapter = new GameListAdapter(this.getActivity(), entryList);
        gridView.setAdapter(adapter);
        // Captured before the column count and width change, then reapplied by setSelection
        // afterwards.
        int position = gridView.getFirstVisiblePosition();
        // Column count and width come from ItemLayout and ImagineApplication rather than from the
        // layout file.
        gridView.setNumColumns(ItemLayout.NUM_COLUMNS);
        gridView.setColumnWidth(ImagineApplication.itemWidth);
        gridView.setSelection(position);
        gridView.setOnItemClickListener(this);
        // Needs the inflated view, which holds the swipy refresh layout.
        initRefreshLayout(view);
        adapter.notifyDataSetChanged();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        // A position with no entry is ignored before any event is posted or any game is launched.
        GbaEntity gbaEntity = (GbaEntity) adapter.getItem(position);
        if (gbaEntity == null) {
            return;
        }

        // Posted for every tap on an existing entry, whether it opens the menu or the game.
        EventBus.getDefault().post(new AnalyticsEvent("open", gbaEntity.getGameName()));

        // A click reported for the more-option button, the name or the bottom bar opens the
        // per-game menu for that position; any other view launches the game.
        if (view.getId() == R.id.more_option || view.getId() == R.id.game_name || view.getId() == R.id.scanner_bottom_lin) {
            DialogHelper.showScanMenu(this.getActivity(), position);
        } else {
            // The open count and time are saved before launching, so the list order reflects this open.
            gbaEntity.setOpenTimes(gbaEntity.getOpenTimes() + 1);
            gbaEntity.setLastOpenTime(System.currentTimeMillis());
            saveAndReload(gbaEntity);
            Intent intent = new Intent(this.getActivity(), BaseActivity.class);
            intent.setAction(Intent.ACTION_VIEW);
            Uri data = Uri.parse("file://" + gbaEntity.getGamePath());
            intent.setData(data);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            this.getActivity().startActivity(intent);
        }
    }

    /**
     * Runs on a background thread. It deletes the file on storage first, then the database row,
     * and then posts ReloadGamesRunnable so the adapter is refilled on the UI thread. The row is
     * removed whatever File.delete returns.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onMessageEvent(DeleteEvent event) {
        GbaEntity gbaEntity = (GbaEntity) adapter.getItem(event.indexPos);
        if (gbaEntity != null) {
            File fileGba = new File(gbaEntity.getGamePath());
            fileGba.delete();
            DbHelper.deleteGba(getActivity(), gbaEntity);
            getActivity().runOnUiThread(new ReloadGamesRunnable(this));
        }

    }

    /**
     * Runs on the main thread. It finds the record by game path rather than by list position,
     * renames the first match and saves it; only the stored name changes, not the file. A path
     * with no record changes nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RenameEvent event) {
        List<GbaEntity> oldGbaEntityList = DbHelper.queryGbaByPath(getActivity(), event.gamePath);
        if (oldGbaEntityList != null && oldGbaEntityList.size() > 0) {
            GbaEntity oldGbaEntity = oldGbaEntityList.get(0);
            oldGbaEntity.setGameName(event.newName);
            saveAndReload(oldGbaEntity);
        }
    }

    /**
     * Runs on a background thread, and each view change is posted to the UI thread. With isRescan
     * set, it lists the game files, adds a record for each path not yet stored, and then deletes
     * records whose file no longer exists. Either way it re-reads the list in the current order
     * and hands it to the adapter before posting FinishRefreshRunnable.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onMessageEvent(RescanRefreshGbaEvent event) {
        if (event.isShowProgress) {
            // Progress is shown before any scanning and hidden only after the finish runnable is
            // posted.
            getActivity().runOnUiThread(new ShowProgressRunnable(this));
        }
        if (event.isRescan) {
            List<String> docList = FileUtils.findGameFiles();


            // The empty text is decided from the files found, before any records are added or
            // pruned.
            if (docList != null && docList.size() != 0) {
                getActivity().runOnUiThread(new HideEmptyTextRunnable(this));
            } else {
                getActivity().runOnUiThread(new ShowEmptyTextRunnable(this));
            }

            for (String document : docList) {

                // The name is the text after the last slash: /roms/game1.gba gives game1.gba. A
                // path with no slash keeps its whole text, since lastIndexOf returns -1 and
                // substring then starts at 0.
                String gamePath = FileUtils.toGamePath(document);
                List<GbaEntity> checkGbaEntryList = DbHelper.queryGbaByPath(getActivity(), gamePath);
                // The path lookup keeps a rescan from adding a second record for a file already
                // stored.
                if (checkGbaEntryList == null || checkGbaEntryList.size() == 0) {
                    GbaEntity gbaEntry = new GbaEntity();
                    gbaEntry.setOpenTimes(0);
                    gbaEntry.setLastOpenTime(System.currentTimeMillis());
                    gbaEntry.setCheatPath("");
                    gbaEntry.setGamePath(gamePath);
                    gbaEntry.setGameName(gamePath.substring(gamePath.lastIndexOf("/") + 1));
                    DbHelper.saveGba(getActivity(), gbaEntry);

                }
            }

            // Pruning walks every stored record, including any just added, and drops those whose
            // file is gone from storage.
            List<GbaEntity> checkGbaEntryList = DbHelper.queryGbaByLastOpen(getActivity());
            for (GbaEntity tempEntry : checkGbaEntryList) {
                File checkFile = new File(tempEntry.getGamePath());
                if (!checkFile.exists()) {
                    DbHelper.deleteGba(getActivity(), tempEntry);
                }
            }

        }
        int currentOrderMode = DbHelper.getOrderMode(this.getActivity());
        List<GbaEntity> entryList = DbHelper.queryGbaByMode(this.getActivity(), currentOrderMode);
        // setItems runs here on the background thread; the notify that redraws the grid happens
        // later in FinishRefreshRunnable on the UI thread.
        adapter.setItems(entryList);

        getActivity().runOnUiThread(new FinishRefreshRunnable(this));
        if (event.isShowProgress) {
            getActivity().runOnUiThread(new HideProgressRunnable(this));
        }
    }


    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onMessageEvent(ShowDeleteEvent event) {

        // The position is passed on unchanged; the runnable resolves it against the adapter on the
        // UI thread.
        getActivity().runOnUiThread(new DeleteDialogRunnable(this, event.pos));
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onMessageEvent(ShowDetailEvent event) {

        // The position is resolved against the adapter later, on the UI thread, by
        // DetailDialogRunnable.
        getActivity().runOnUiThread(new DetailDialogRunnable(this, event.pos));
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onMessageEvent(ShowRenameEvent event) {

        // The position is resolved against the adapter later, on the UI thread, by
        // RenameDialogRunnable.
        getActivity().runOnUiThread(new RenameDialogRunnable(this, event.pos));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The stored refresh mode picks the event. OPEN_ONCE and AUTO post the same event with
        // both flags true, and OPEN_ONCE first stores MANUAL so later openings take the last
        // branch. Every other mode posts the event with its second flag false.
        if (pendingScan) {
            int refreshMode = DbHelper.getRefreshMode(this.getActivity());


            // scan once, then switch to manual refresh
            if (refreshMode == RefreshMode.OPEN_ONCE) {
                DbHelper.setRefreshMode(this.getActivity(), RefreshMode.MANUAL);
                EventBus.getDefault().post(new RescanRefreshGbaEvent(true, true));
            } else if (refreshMode == RefreshMode.AUTO) {
                EventBus.getDefault().post(new RescanRefreshGbaEvent(true, true));
            } else {
                EventBus.getDefault().post(new RescanRefreshGbaEvent(true, false));
            }
        }
        // Cleared even when no scan ran, so later view creations skip the scan until markNeedsScan
        // sets it again.
        pendingScan = false;
    }
}
