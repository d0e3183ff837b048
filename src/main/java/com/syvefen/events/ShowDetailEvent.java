/*
 * Carries the list position of the game whose details to show.
 */
package com.syvefen.events;

public class ShowDetailEvent {
    public final int pos;

    public ShowDetailEvent(int pos) {
        this.pos = pos;
    }
}
