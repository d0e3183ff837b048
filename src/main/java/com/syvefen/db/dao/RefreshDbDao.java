/*
 * Maps rows of the refresh-setting table to entities, using the same layout as the sort table.
 * bindValues fills a statement from an entity by column position, and both readEntity forms read
 * the columns at an offset back into a new or existing entity. The key methods decide insert
 * versus update. REFRESH_MODE may be null in the row and in the entity.
 */
package com.syvefen.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.syvefen.db.entity.RefreshEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Maps RefreshEntity to REFRESH_DB: the row id and one RefreshMode column.
 */
public class RefreshDbDao extends AbstractDao<RefreshEntity, Long> {
    public static final String TABLENAME = "REFRESH_DB";

    public RefreshDbDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // _id is an INTEGER PRIMARY KEY, so an insert with no id bound gets a new row id from
        // SQLite.
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"REFRESH_DB\" (\"_id\" INTEGER PRIMARY KEY ,\"REFRESH_MODE\" INTEGER);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"REFRESH_DB\"");
    }

    protected final void bindValues(SQLiteStatement stmt, RefreshEntity entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    protected final void bindValues(DatabaseStatement stmt, RefreshEntity entity) {
        // Statements are reused, so bindings are cleared first; otherwise an unbound null field
        // would keep an earlier row's value.
        stmt.clearBindings();
        Long rowId = entity.getRowId();
        if (rowId != null) {
            // Positions 1 and 2 are _id and REFRESH_MODE, in the order createTable declares them.
            stmt.bindLong(1, rowId.longValue());
        }
        Integer value = entity.getRefreshMode();
        if (value != null) {
            stmt.bindLong(2, value.intValue());
        }
    }

    public Long readKey(Cursor cursor, int offset) {
        // The entity's columns start at offset: offset+0 is the id and offset+1 is REFRESH_MODE; a
        // SQL NULL becomes Java null.
        return cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0));
    }

    public RefreshEntity readEntity(Cursor cursor, int offset) {
        return new RefreshEntity(readKey(cursor, offset), cursor.isNull(offset + 1) ? null : Integer.valueOf(cursor.getInt(offset + 1)));
    }

    public void readEntity(Cursor cursor, RefreshEntity entity, int offset) {
        entity.setRowId(readKey(cursor, offset));
        entity.setRefreshMode(cursor.isNull(offset + 1) ? null : Integer.valueOf(cursor.getInt(offset + 1)));
    }

    public Long getKey(RefreshEntity entity) {
        return entity != null ? entity.getRowId() : null;
    }

    public boolean hasKey(RefreshEntity entity) {
        // A null row id marks the entity as not yet stored.
        return entity.getRowId() != null;
    }

    protected final Long updateKeyAfterInsert(RefreshEntity entity, long rowId) {
        // Stores the new row id in the entity after an insert, so a second save updates that row
        // instead of adding another.
        entity.setRowId(Long.valueOf(rowId));
        return Long.valueOf(rowId);
    }

    protected final boolean isEntityUpdateable() {
        // Returning true allows update calls on this table's entities.
        return true;
    }
}
