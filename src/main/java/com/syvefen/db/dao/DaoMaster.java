/*
 * Entry point of the greenDAO schema: it wraps a database, registers the three DAO classes under
 * schema version 1, and hands out DaoSession objects built from the registered configs. The static
 * helpers create or drop the three tables in one fixed order, and the open helpers call them when
 * the database is created or upgraded.
 */
package com.syvefen.db.dao;

import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class DaoMaster extends AbstractDaoMaster {

    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, 1);
        registerDaoClass(GbaDbDao.class);
        registerDaoClass(OrderDbDao.class);
        registerDaoClass(RefreshDbDao.class);
    }

    public static void createAllTables(Database db, boolean ifNotExists) {
        GbaDbDao.createTable(db, ifNotExists);
        OrderDbDao.createTable(db, ifNotExists);
        RefreshDbDao.createTable(db, ifNotExists);
    }

    public static void dropAllTables(Database db, boolean ifExists) {
        GbaDbDao.dropTable(db, ifExists);
        OrderDbDao.dropTable(db, ifExists);
        RefreshDbDao.dropTable(db, ifExists);
    }

    public DaoSession newSession() {
        // The Session identity scope caches loaded entities by key, so reading the same row twice
        // in one session returns the same object.
        return new DaoSession(this.db, IdentityScopeType.Session, this.daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(this.db, type, this.daoConfigMap);
    }
}
