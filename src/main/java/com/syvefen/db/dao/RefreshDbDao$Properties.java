package com.syvefen.db.dao;

import org.greenrobot.greendao.Property;

/**
 * The columns of REFRESH_DB, found by greenDAO as RefreshDbDao + "$Properties".
 */
public class RefreshDbDao$Properties {
    public static final Property ID = new Property(0, Long.class, "id", true, "_id");
    public static final Property REFRESH_MODE = new Property(1, Integer.class, "refreshMode", false, "REFRESH_MODE");
}
