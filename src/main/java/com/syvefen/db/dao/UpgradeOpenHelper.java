/*
 * Open helper whose upgrade step discards every table and rebuilds the empty schema through
 * BaseOpenHelper.onCreate.
 */
package com.syvefen.db.dao;

import android.content.Context;
import android.util.Log;

import org.greenrobot.greendao.database.Database;

public class UpgradeOpenHelper extends BaseOpenHelper {
    public UpgradeOpenHelper(Context context, String name) {
        super(context, name);
    }

    // Schema upgrade: drops every table and creates them again.
    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
        DaoMaster.dropAllTables(db, true);
        // All games and both settings rows are lost, so initDefaults has to run again to bring
        // back row 1 in each settings table.
        onCreate(db);
    }
}
