/*
 * Carries the chosen sort order as an int.
 */
package com.syvefen.events;

public class SetSortEvent {
    public final int newSort;

    public SetSortEvent(int newSort) {
        this.newSort = newSort;
    }
}
