/*
 * Carries an analytics event as a category name and its value text.
 */
package com.syvefen.events;

public class AnalyticsEvent {
    public final String category;
    public final String values;

    public AnalyticsEvent(String category, String values) {
        this.category = category;
        this.values = values;
    }
}
