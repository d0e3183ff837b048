/*
 * Settings tab showing the current sort order and refresh mode, with rows that open dialogs to
 * change them or to show the acknowledgements and about screens. Choices come back as
 * SetRefreshEvent and SetSortEvent on a background thread. The handlers store the new value
 * through DbHelper and update the labels by posting Runnables to the UI thread.
 */
package com.syvefen.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.syvefen.MainActivity;
import com.syvefen.db.DbHelper;
import com.syvefen.events.SetRefreshEvent;
import com.syvefen.events.SetSortEvent;

import gba.emulator.gameboyadvance.vba.free.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SettingFragment extends BaseRefreshFragment {
    TextView sortText;
    TextView refreshText;
    /**
     * Mirrors the stored order mode. SortLabelRunnable reads it, and the sort handler compares
     * against it to skip repeats.
     */
    int sortType = 0;

    /**
     * Posts to the UI thread because the event handlers call this from a background thread.
     */
    private void updateRefreshLabel(final int newMode) {
        getActivity().runOnUiThread(new RefreshLabelRunnable(this, newMode));
    }

    private void updateSortLabel() {
        // Skipped until onCreateView has found the label view.
        if (sortText != null)
            getActivity().runOnUiThread(new SortLabelRunnable(this));
    }


    @Override
    public boolean handleBackPressed() {
        return false;
    }

    @Override
    public int getTitleRes() {
        return R.string.title_settings;
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_setting, null);
        sortText = (TextView) view.findViewById(R.id.sort_content);
        refreshText = (TextView) view.findViewById(R.id.setting_refresh_content);
        // Must be loaded before updateSortLabel, because the posted runnable reads sortType.
        sortType = DbHelper.getOrderMode(this.getActivity());
        updateSortLabel();

        // The stored mode is passed in directly, so the refresh label needs no field.
        updateRefreshLabel(DbHelper.getRefreshMode(this.getActivity()));
        view.findViewById(R.id.setting_sort_type).setOnClickListener(new SortClickListener(this));
        view.findViewById(R.id.setting_refresh_type).setOnClickListener(new RefreshClickListener(this));
        view.findViewById(R.id.setting_ack).setOnClickListener(new AckClickListener(this));
        view.findViewById(R.id.setting_about).setOnClickListener(new AboutClickListener(this));
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onMessageEvent(SetRefreshEvent event) {
        final int newMode = event.newRefresh;
        // The mode is stored before the label changes, so the label always shows a value that is
        // already saved.
        DbHelper.setRefreshMode(this.getActivity(), newMode);
        updateRefreshLabel(newMode);
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onMessageEvent(SetSortEvent event) {
        // Choosing the current sort again does nothing. A new sort is cached, stored and shown,
        // and then resetFirstRun is called on the host, which must be a MainActivity for the cast
        // to work.
        if (event.newSort != sortType) {
            sortType = event.newSort;
            DbHelper.setOrderMode(this.getActivity(), sortType);
            updateSortLabel();

            MainActivity parent = (MainActivity) this.getActivity();
            parent.resetFirstRun();
        }
    }
}
