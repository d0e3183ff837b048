package com.syvefen.db.dao;

import org.greenrobot.greendao.Property;

/**
 * The columns of ORDER_DB, found by greenDAO as OrderDbDao + "$Properties".
 */
public class OrderDbDao$Properties {
    public static final Property ID = new Property(0, Long.class, "id", true, "_id");
    public static final Property ORDER_TYPE = new Property(1, Integer.class, "orderType", false, "ORDER_TYPE");
}
