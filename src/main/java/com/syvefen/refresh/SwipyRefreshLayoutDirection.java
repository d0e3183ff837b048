package com.syvefen.refresh;

/**
 * The edge a refresh was pulled from; the layout is pulled down from its top.
 */
public enum SwipyRefreshLayoutDirection {
    TOP
}
