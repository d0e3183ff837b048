package com.syvefen.db.dao;

import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.b_2;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class DaoMaster extends b_2 {

    public DaoMaster(SQLiteDatabase db) {
        this(new org.greenrobot.greendao.a.d(db));
    }

    public DaoMaster(org.greenrobot.greendao.a.a_2 db) {
        // The schema version is 1, the same value BaseOpenHelper passes.
        super(db, 1);
        // The DAO classes registered here are the keys DaoSession later looks up in the config
        // map.
        a(GbaDbDao.class);
        a(OrderDbDao.class);
        a(RefreshDbDao.class);
    }

    public static void createAllTables(org.greenrobot.greendao.a.a_2 db, boolean ifNotExists) {
        GbaDbDao.createTable(db, ifNotExists);
        OrderDbDao.createTable(db, ifNotExists);
        RefreshDbDao.createTable(db, ifNotExists);
    }

    public static void dropAllTables(org.greenrobot.greendao.a.a_2 db, boolean ifExists) {
        GbaDbDao.dropTable(db, ifExists);
        OrderDbDao.dropTable(db, ifExists);
        RefreshDbDao.dropTable(db, ifExists);
    }

    public DaoSession newSession() {
        // Every session from this method uses IdentityScopeType.Session.
        return new DaoSession(this.a, IdentityScopeType.Session, this.c);
    }
}
