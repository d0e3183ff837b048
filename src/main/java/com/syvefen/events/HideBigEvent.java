/*
 * Carries no data; the type given to the constructor is not stored.
 */
package com.syvefen.events;

public class HideBigEvent {
    public HideBigEvent(int type) {
    }
}
