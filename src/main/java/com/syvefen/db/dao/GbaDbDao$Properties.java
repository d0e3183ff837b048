/*
 * Column descriptors for the game table. The first Property argument is the ordinal, which is also
 * the cursor offset read in GbaDbDao.readEntity and one less than the bind index. Only ID is the
 * primary key, and it is stored in the column _id.
 */
package com.syvefen.db.dao;

import org.greenrobot.greendao.Property;

public class GbaDbDao$Properties {
    public static final Property ID = new Property(0, Long.class, "id", true, "_id");
    public static final Property OPEN_TIMES = new Property(1, Integer.class, "mOpenTimes", false, "M_OPEN_TIMES");
    public static final Property LAST_OPEN_TIME = new Property(2, Long.class, "mLastOpenTime", false, "M_LAST_OPEN_TIME");
    public static final Property GAME_PATH = new Property(3, String.class, "mGamePath", false, "M_GAME_PATH");
    public static final Property CHEAT_PATH = new Property(4, String.class, "mCheatPath", false, "M_CHEAT_PATH");
    public static final Property GAME_NAME = new Property(5, String.class, "mGameName", false, "M_GAME_NAME");
}
