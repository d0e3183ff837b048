package com.syvefen.events;

/**
 * Reloads the game list; isRescan first scans the storage, isShowProgress shows the loading view.
 */
public class RescanRefreshGbaEvent {
    public final boolean isShowProgress;
    public final boolean isRescan;

    public RescanRefreshGbaEvent(boolean isShowProgress) {
        this(isShowProgress, true);
    }

    public RescanRefreshGbaEvent(boolean isShowProgress, boolean isRescan) {
        this.isShowProgress = isShowProgress;
        this.isRescan = isRescan;
    }
}
