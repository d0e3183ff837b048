package com.syvefen;

/**
 * Grid geometry of the game list; the spacing is in dp.
 */
public class ItemLayout {
	public static final int columnCount = 3;
	public static final int smallColumnCount = 4;
	public static final int spacing = 8;
	public static final int NUM_COLUMNS = columnCount;
}
