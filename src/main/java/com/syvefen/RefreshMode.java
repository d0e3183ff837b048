package com.syvefen;

/**
 * When the Games tab scans the storage, as stored in REFRESH_DB.
 */
public class RefreshMode {
	public static final int MANUAL = 0;
	public static final int AUTO = 1;
	public static final int ON_OPEN = AUTO;
	public static final int OPEN_ONCE = 2;
	public static final int INITIAL = OPEN_ONCE;
	public static final int FALLBACK = AUTO;
}
