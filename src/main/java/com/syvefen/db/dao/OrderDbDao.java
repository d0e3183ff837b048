/*
 * Maps rows of the sort-order table to entities. bindValues writes an entity into an insert or
 * update statement by column position, and readEntity builds or refills one from a cursor at a
 * given column offset. The key methods let greenDAO tell new entities from stored ones. ORDER_TYPE
 * may be null in both the row and the entity.
 */
package com.syvefen.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.syvefen.db.entity.OrderEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Maps OrderEntity to ORDER_DB: the row id and one OrderType column.
 */
public class OrderDbDao extends AbstractDao<OrderEntity, Long> {
    public static final String TABLENAME = "ORDER_DB";

    public OrderDbDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // Because _id is an INTEGER PRIMARY KEY, SQLite assigns the row id when an insert leaves
        // it unbound.
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"ORDER_DB\" (\"_id\" INTEGER PRIMARY KEY ,\"ORDER_TYPE\" INTEGER);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ORDER_DB\"");
    }

    protected final void bindValues(SQLiteStatement stmt, OrderEntity entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    protected final void bindValues(DatabaseStatement stmt, OrderEntity entity) {
        // greenDAO reuses compiled statements, so bindings are cleared first; a null field then
        // binds as NULL instead of keeping the previous row's value.
        stmt.clearBindings();
        Long rowId = entity.getRowId();
        if (rowId != null) {
            // Bind indexes 1 and 2 follow the column order in createTable.
            stmt.bindLong(1, rowId.longValue());
        }
        Integer value = entity.getOrderType();
        if (value != null) {
            stmt.bindLong(2, value.intValue());
        }
    }

    public Long readKey(Cursor cursor, int offset) {
        // Column offset+0 is _id and offset+1 is ORDER_TYPE, so a query whose entity columns start
        // at 5 reads columns 5 and 6.
        return cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0));
    }

    public OrderEntity readEntity(Cursor cursor, int offset) {
        return new OrderEntity(readKey(cursor, offset), cursor.isNull(offset + 1) ? null : Integer.valueOf(cursor.getInt(offset + 1)));
    }

    public void readEntity(Cursor cursor, OrderEntity entity, int offset) {
        entity.setRowId(readKey(cursor, offset));
        entity.setOrderType(cursor.isNull(offset + 1) ? null : Integer.valueOf(cursor.getInt(offset + 1)));
    }

    public Long getKey(OrderEntity entity) {
        return entity != null ? entity.getRowId() : null;
    }

    public boolean hasKey(OrderEntity entity) {
        // An entity without a row id counts as new, so it is inserted rather than updated.
        return entity.getRowId() != null;
    }

    protected final Long updateKeyAfterInsert(OrderEntity entity, long rowId) {
        // The id that SQLite chose is written back into the entity, so later updates and deletes
        // target that row.
        entity.setRowId(Long.valueOf(rowId));
        return Long.valueOf(rowId);
    }

    protected final boolean isEntityUpdateable() {
        return true;
    }
}
