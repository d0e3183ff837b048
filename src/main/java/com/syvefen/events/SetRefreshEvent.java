/*
 * Carries the chosen refresh setting as an int.
 */
package com.syvefen.events;

public class SetRefreshEvent {
    public final int newRefresh;

    public SetRefreshEvent(int newRefresh) {
        this.newRefresh = newRefresh;
    }
}
