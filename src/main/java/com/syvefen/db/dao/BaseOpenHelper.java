/*
 * Abstract greenDAO open helper that fixes the schema version at 1 and, for a new database file,
 * creates the game, order and refresh tables. UpgradeOpenHelper adds the upgrade step.
 */
package com.syvefen.db.dao;

import android.content.Context;
import android.util.Log;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;

public abstract class BaseOpenHelper extends DatabaseOpenHelper {
    public BaseOpenHelper(Context context, String name) {
        super(context, name, 1);
    }

    // Creates all tables for a new database.
    @Override
    public void onCreate(Database db) {
        Log.i("greenDAO", "Creating tables for schema version 1");
        // ifNotExists is false, so CREATE TABLE fails if a table already exists.
        DaoMaster.createAllTables(db, false);
    }
}
