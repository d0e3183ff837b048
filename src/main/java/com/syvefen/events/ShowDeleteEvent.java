/*
 * Carries the list position of the game the dialog is for.
 */
package com.syvefen.events;

public class ShowDeleteEvent {
    public final int pos;

    public ShowDeleteEvent(int pos) {
        this.pos = pos;
    }
}
