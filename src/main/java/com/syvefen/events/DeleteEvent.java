/*
 * Carries the list position of the game to delete.
 */
package com.syvefen.events;

public class DeleteEvent {
    public final int indexPos;

    public DeleteEvent(int indexPos) {
        this.indexPos = indexPos;
    }
}
