package com.syvefen.db.dao;

import org.greenrobot.greendao.f;

/**
 * Each index equals the column's read offset and its bind position minus one; the last string is
 * the column name from createTable. Only ID carries true, matching the _id primary key.
 */
public class GbaDbDao$Properties {
    public static final f ID = new f(0, Long.class, "id", true, "_id");
    public static final f OPEN_TIMES = new f(1, Integer.class, "mOpenTimes", false, "M_OPEN_TIMES");
    public static final f LAST_OPEN_TIME = new f(2, Long.class, "mLastOpenTime", false, "M_LAST_OPEN_TIME");
    public static final f GAME_PATH = new f(3, String.class, "mGamePath", false, "M_GAME_PATH");
    public static final f CHEAT_PATH = new f(4, String.class, "mCheatPath", false, "M_CHEAT_PATH");
    public static final f GAME_NAME = new f(5, String.class, "mGameName", false, "M_GAME_NAME");
}
