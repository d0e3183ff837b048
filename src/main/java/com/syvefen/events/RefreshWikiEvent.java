/*
 * Carries no data; its type alone tells subscribers what happened.
 */
package com.syvefen.events;

public class RefreshWikiEvent {
}
