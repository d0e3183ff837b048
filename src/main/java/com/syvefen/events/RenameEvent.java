/*
 * Holds a game's old and new display names and the path by which the game is identified.
 */
package com.syvefen.events;

public class RenameEvent {
    public final String originalName;
    public final String newName;
    public final String gamePath;

    public RenameEvent(String originalName, String newName, String gamePath) {
        this.originalName = originalName;
        this.newName = newName;
        this.gamePath = gamePath;
    }
}
