/*
 * Carries no data; posting it is the whole message.
 */
package com.syvefen.events;

public class QuitEvent {
}
