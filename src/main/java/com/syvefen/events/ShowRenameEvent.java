/*
 * Carries the list position of the game to rename.
 */
package com.syvefen.events;

public class ShowRenameEvent {
    public final int pos;

    public ShowRenameEvent(int pos) {
        this.pos = pos;
    }
}
