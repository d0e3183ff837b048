/*
 * Zero-based indexes of the five tutorial pages, from FIRST = 0 to FIFTH = 4.
 */
package com.syvefen;

public class TutorialPage {
	public static final int FIRST = 0;
	public static final int SECOND = 1;
	public static final int THIRD = 2;
	public static final int FOURTH = 3;
	public static final int FIFTH = 4;
}
