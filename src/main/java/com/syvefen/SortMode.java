/*
 * Plain int constants matching the integers kept in the database column.
 */
package com.syvefen;

/**
 * Sort orders of the game grid, as stored in ORDER_DB. 0–2 are descending, 3–5 ascending.
 */
public class SortMode {
	public static final int NAME_DOWN = 0;
	public static final int TIMES_DOWN = 1;
	public static final int LAST_OPEN_DOWN = 2;
	public static final int NAME_UP = 3;
	public static final int TIMES_UP = 4;
	public static final int LAST_OPEN_UP = 5;

	/**
	 * The BY_ names are aliases with the same values: BY_NAME_REVERSED is NAME_UP, which is 3 and
	 * so an ascending order.
	 */
	public static final int BY_NAME = NAME_DOWN;
	public static final int BY_OPEN_TIMES = TIMES_DOWN;
	public static final int BY_LAST_OPEN = LAST_OPEN_DOWN;
	public static final int BY_NAME_REVERSED = NAME_UP;
	public static final int BY_OPEN_TIMES_REVERSED = TIMES_UP;
	public static final int BY_LAST_OPEN_REVERSED = LAST_OPEN_UP;
}
