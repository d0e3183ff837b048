/*
 * Base for the tab fragments. It wires the swipe-refresh layout in a subclass's view to that
 * subclass's onRefresh, and lets subclasses stop the spinner when their work ends. Subclasses also
 * say whether they consume a back press and which string resource is their title.
 */
package com.syvefen.fragment;

import android.support.v4.app.Fragment;
import android.view.View;

import com.syvefen.refresh.SwipyRefreshLayout;

import gba.emulator.gameboyadvance.vba.free.R;

public abstract class BaseRefreshFragment extends Fragment {
    private SwipyRefreshLayout refreshLayout;
    private int refreshDirection = 3;

    /**
     * Must run after the view is inflated, because the layout is looked up by id in that view.
     */
    protected void initRefreshLayout(View view) {
        refreshLayout = (SwipyRefreshLayout) view.findViewById(R.id.swipyrefreshlayout);
        refreshLayout.setOnRefreshListener(new RefreshListener(this));
    }

    public abstract boolean handleBackPressed();

    public abstract int getTitleRes();

    /**
     * Does nothing before initRefreshLayout has run, since the layout field is still null then.
     */
    protected void stopRefreshing() {
        if (refreshLayout != null)
            refreshLayout.setRefreshing(false);
    }

    public abstract void onRefresh();
}
