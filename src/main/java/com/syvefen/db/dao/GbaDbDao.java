/*
 * Maps GbaEntity objects to the GBA_DB table for greenDAO. It creates and drops the table, binds
 * an entity's six fields into insert and update statements, and builds or refreshes entities from
 * cursor rows. All of these share one column order: id, open times, last open time, path, cheat
 * path, name. That order appears as ordinals 0 to 5 in GbaDbDao$Properties, as cursor offsets
 * offset+0 to offset+5, and as bind indexes 1 to 6. Changing a column means changing it in each of
 * these places and in createTable.
 */
package com.syvefen.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.syvefen.db.entity.GbaEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class GbaDbDao extends AbstractDao<GbaEntity, Long> {
    public static final String TABLENAME = "GBA_DB";

    public GbaDbDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id is INTEGER PRIMARY KEY, which in SQLite is an alias for the rowid, so an insert with
        // no bound id gets a new id; updateKeyAfterInsert stores that id back. With ifNotExists
        // set, the statement reads CREATE TABLE IF NOT EXISTS "GBA_DB" (...).
        db.execSQL(new StringBuilder().append("CREATE TABLE ").append(constraint).append("\"GBA_DB\" (").append("\"_id\" INTEGER PRIMARY KEY ,").append("\"M_OPEN_TIMES\" INTEGER,").append("\"M_LAST_OPEN_TIME\" INTEGER,").append("\"M_GAME_PATH\" TEXT,").append("\"M_CHEAT_PATH\" TEXT,").append("\"M_GAME_NAME\" TEXT);").toString());
    }

    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists set, this gives DROP TABLE IF EXISTS "GBA_DB", which does not fail when
        // the table is absent.
        String sql = new StringBuilder().append("DROP TABLE ").append(ifExists ? "IF EXISTS " : "").append("\"GBA_DB\"").toString();
        db.execSQL(sql);
    }

    protected final void bindValues(SQLiteStatement stmt, GbaEntity entity) {
        // Clearing first matters when a statement is reused: a field that is null now must not
        // keep the value bound for the previous entity. Unbound parameters are stored as SQL NULL.
        stmt.clearBindings();

        Long rowId = entity.getRowId();
        if (rowId != null) {
            // A new entity has no id to bind, which leaves _id NULL so that SQLite assigns one.
            stmt.bindLong(1, rowId.longValue());
        }

        Integer mOpenTimes = entity.getOpenTimes();
        if (mOpenTimes != null) {
            stmt.bindLong(2, mOpenTimes.intValue());
        }

        Long mLastOpenTime = entity.getLastOpenTime();
        if (mLastOpenTime != null) {
            stmt.bindLong(3, mLastOpenTime.longValue());
        }

        String mGamePath = entity.getGamePath();
        if (mGamePath != null) {
            stmt.bindString(4, mGamePath);
        }

        String mCheatPath = entity.getCheatPath();
        if (mCheatPath != null) {
            stmt.bindString(5, mCheatPath);
        }

        String mGameName = entity.getGameName();
        if (mGameName != null)
            stmt.bindString(6, mGameName);
    }

    /**
     * Binds the same values for greenDAO's DatabaseStatement wrapper and must stay identical to
     * the SQLiteStatement version above.
     */
    protected final void bindValues(DatabaseStatement stmt, GbaEntity entity) {
        stmt.clearBindings();

        Long rowId = entity.getRowId();
        if (rowId != null) {
            stmt.bindLong(1, rowId.longValue());
        }

        Integer mOpenTimes = entity.getOpenTimes();
        if (mOpenTimes != null) {
            stmt.bindLong(2, mOpenTimes.intValue());
        }

        Long mLastOpenTime = entity.getLastOpenTime();
        if (mLastOpenTime != null) {
            stmt.bindLong(3, mLastOpenTime.longValue());
        }

        String mGamePath = entity.getGamePath();
        if (mGamePath != null) {
            stmt.bindString(4, mGamePath);
        }

        String mCheatPath = entity.getCheatPath();
        if (mCheatPath != null) {
            stmt.bindString(5, mCheatPath);
        }

        String mGameName = entity.getGameName();
        if (mGameName != null)
            stmt.bindString(6, mGameName);
    }

    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of the row section that starts at offset, and a NULL there
        // gives a null key.
        return cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0));
    }

    public GbaEntity readEntity(Cursor cursor, int offset) {
        // The constructor arguments follow the column order, and each NULL column becomes a null
        // field; for example, a row with no cheat path yields getCheatPath() == null.
        GbaEntity entity = new GbaEntity(cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0)), cursor.isNull(offset + 1) ? null : Integer.valueOf(cursor.getInt(offset + 1)), cursor.isNull(offset + 2) ? null : Long.valueOf(cursor.getLong(offset + 2)), cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));

        return entity;
    }

    public Long getKey(GbaEntity entity) {
        // A null entity yields a null key rather than an exception.
        return entity != null ? entity.getRowId() : null;
    }

    /**
     * Stores the database id in the entity, so a later saveGba sees a non-null id and takes the
     * update branch.
     */
    protected final Long updateKeyAfterInsert(GbaEntity entity, long rowId) {
        entity.setRowId(Long.valueOf(rowId));
        return Long.valueOf(rowId);
    }

    /**
     * Fills an existing entity in place instead of creating one, overwriting every field, nulls
     * included.
     */
    public void readEntity(Cursor cursor, GbaEntity entity, int offset) {
        entity.setRowId(cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0)));
        entity.setOpenTimes(cursor.isNull(offset + 1) ? null : Integer.valueOf(cursor.getInt(offset + 1)));
        entity.setLastOpenTime(cursor.isNull(offset + 2) ? null : Long.valueOf(cursor.getLong(offset + 2)));
        entity.setGamePath(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCheatPath(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setGameName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
    }

    public boolean hasKey(GbaEntity entity) {
        // Applies the same null-id test that DbHelper.saveGba uses to choose between insert and
        // update.
        return entity.getRowId() != null;
    }

    protected final boolean isEntityUpdateable() {
        // GbaEntity has a setter for every field, so entities can be changed in place, as
        // updateKeyAfterInsert and the in-place readEntity do.
        return true;
    }
}
