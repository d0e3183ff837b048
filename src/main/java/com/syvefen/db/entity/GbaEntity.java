/*
 * Plain data holder for one stored game, with one field per GBA_DB column. GbaDbDao reads and
 * writes it, and DbHelper sorts on its open count, last open time and name.
 */
package com.syvefen.db.entity;

public class GbaEntity {
    /**
     * Null until the first insert. saveGba tests it to choose between insert and update, and
     * GbaDbDao.updateKeyAfterInsert fills it.
     */
    private Long rowId;
    /**
     * Boxed so that a missing value is stored as SQL NULL rather than 0.
     */
    private Integer openTimes;
    private Long lastOpenTime;
    private String gamePath;
    private String cheatPath;
    private String gameName;

    public GbaEntity() {
    }

    /**
     * The argument order is the table's column order, which GbaDbDao.readEntity relies on when it
     * calls this constructor.
     */
    public GbaEntity(Long rowId, Integer openTimes, Long lastOpenTime, String gamePath, String cheatPath, String gameName) {
        this.rowId = rowId;
        this.openTimes = openTimes;
        this.lastOpenTime = lastOpenTime;
        this.gamePath = gamePath;
        this.cheatPath = cheatPath;
        this.gameName = gameName;
    }

    public Long getRowId() {
        return this.rowId;
    }

    public void setOpenTimes(Integer openTimes) {
        this.openTimes = openTimes;
    }

    public void setRowId(Long rowId) {
        this.rowId = rowId;
    }

    public void setGamePath(String gamePath) {
        this.gamePath = gamePath;
    }

    public Integer getOpenTimes() {
        return this.openTimes;
    }

    public void setLastOpenTime(Long lastOpenTime) {
        this.lastOpenTime = lastOpenTime;
    }

    public void setCheatPath(String cheatPath) {
        this.cheatPath = cheatPath;
    }

    public Long getLastOpenTime() {
        return this.lastOpenTime;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public String getGamePath() {
        return this.gamePath;
    }

    public String getCheatPath() {
        return this.cheatPath;
    }

    public String getGameName() {
        return this.gameName;
    }
}
