package com.syvefen.db.entity;

/**
 * Holds the refresh mode at row id 1. A null refreshMode makes DbHelper.getRefreshMode return FALLBACK.
 */
public class RefreshEntity {
    private Long rowId;
    private Integer refreshMode;

    public RefreshEntity() {
    }

    public RefreshEntity(Long rowId, Integer refreshMode) {
        this.rowId = rowId;
        this.refreshMode = refreshMode;
    }

    public Long getRowId() {
        return this.rowId;
    }

    public void setRowId(Long rowId) {
        this.rowId = rowId;
    }

    public Integer getRefreshMode() {
        return this.refreshMode;
    }

    public void setRefreshMode(Integer refreshMode) {
        this.refreshMode = refreshMode;
    }
}
