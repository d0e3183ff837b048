/*
 * Static helpers that reach the greenDAO DaoSession through the application context and run the
 * queries and writes for stored games and for the two one-row settings tables, order and refresh.
 * Game rows can be listed in one of several sort orders, looked up by exact path, inserted or
 * updated depending on whether they have an id, and deleted. The settings are read from the
 * highest-id row, with a default on any failure. They are written by updating row id 1, so that
 * row must exist, as initDefaults makes sure, before setOrderMode or setRefreshMode has a row to
 * change. Each call fetches the session afresh, and this class keeps no state of its own.
 */
package com.syvefen.db;

import android.content.Context;

import com.syvefen.ImagineApplication;
import com.syvefen.RefreshMode;
import com.syvefen.SortMode;
import com.syvefen.db.dao.GbaDbDao$Properties;
import com.syvefen.db.dao.OrderDbDao$Properties;
import com.syvefen.db.dao.RefreshDbDao$Properties;
import com.syvefen.db.entity.GbaEntity;
import com.syvefen.db.entity.OrderEntity;
import com.syvefen.db.entity.RefreshEntity;

import java.util.List;

public class DbHelper {

    /**
     * The reversed modes use orderAsc on the same column where the plain modes use orderDesc. Any mode not
     * listed takes the same chain as BY_LAST_OPEN.
     */
    public static List queryGbaByMode(Context context, int mode) {
        // Each branch builds a fresh query on the game table with one ORDER BY, and list() loads
        // every row, giving an empty list for an empty table. For example, BY_OPEN_TIMES puts a
        // game opened 9 times before one opened 2 times, and BY_OPEN_TIMES_REVERSED gives 2 then
        // 9. SQLite puts NULLs first in ascending and last in descending order, so rows with a
        // null in the sort column move to the other end in the reversed modes.
        return (mode == SortMode.BY_NAME ? ((ImagineApplication) context
                .getApplicationContext()).getDaoSession().getGbaDbDao().queryBuilder()
                .orderDesc(GbaDbDao$Properties.GAME_NAME).build() : (mode == SortMode.BY_LAST_OPEN ? ((ImagineApplication) context
                .getApplicationContext()).getDaoSession().getGbaDbDao().queryBuilder()
                .orderDesc(GbaDbDao$Properties.LAST_OPEN_TIME).build() : (mode == SortMode.BY_OPEN_TIMES ? ((ImagineApplication) context
                .getApplicationContext()).getDaoSession().getGbaDbDao().queryBuilder()
                .orderDesc(GbaDbDao$Properties.OPEN_TIMES).build() : (mode == SortMode.BY_NAME_REVERSED ? ((ImagineApplication) context
                .getApplicationContext()).getDaoSession().getGbaDbDao().queryBuilder()
                .orderAsc(GbaDbDao$Properties.GAME_NAME).build() : (mode == SortMode.BY_LAST_OPEN_REVERSED ? ((ImagineApplication) context
                .getApplicationContext()).getDaoSession().getGbaDbDao().queryBuilder()
                .orderAsc(GbaDbDao$Properties.LAST_OPEN_TIME).build() : (mode == SortMode.BY_OPEN_TIMES_REVERSED ? ((ImagineApplication) context
                .getApplicationContext()).getDaoSession().getGbaDbDao().queryBuilder()
                .orderAsc(GbaDbDao$Properties.OPEN_TIMES).build()
                : ((ImagineApplication) context
                .getApplicationContext()).getDaoSession().getGbaDbDao().queryBuilder()
                .orderDesc(GbaDbDao$Properties.LAST_OPEN_TIME).build())))))).list();
    }

    /**
     * Returns every game row whose stored path equals path exactly, with the most-opened row first
     * when the same path was saved more than once. An empty list means no row has that path.
     */
    public static List queryGbaByPath(Context context, String path) {
        return ((ImagineApplication) context
                .getApplicationContext()).getDaoSession().getGbaDbDao().queryBuilder()
                .where(GbaDbDao$Properties.GAME_PATH.eq(path)).orderDesc(GbaDbDao$Properties.OPEN_TIMES).build().list();
    }

    /**
     * Uses the same ordering as the default branch of queryGbaByMode: newest LAST_OPEN_TIME first.
     */
    public static List queryGbaByLastOpen(Context context) {
        return ((ImagineApplication) context
                .getApplicationContext()).getDaoSession().getGbaDbDao().queryBuilder()
                .orderDesc(GbaDbDao$Properties.LAST_OPEN_TIME).build().list();
    }

    /**
     * A null row id sends the entity to insert and a set id sends it to update. GbaDbDao.updateKeyAfterInsert is
     * where an id is written back into an entity.
     */
    public static void saveGba(Context context, GbaEntity game) {
        // An entity loaded from the database carries its _id, which an INTEGER PRIMARY KEY column
        // never leaves NULL, so such an entity always takes the update branch.
        if (game.getRowId() == null) {
            ((ImagineApplication) context
                    .getApplicationContext()).getDaoSession().getGbaDbDao()
                    .insert(game);
        } else {
            ((ImagineApplication) context
                    .getApplicationContext()).getDaoSession().getGbaDbDao()
                    .update(game);
        }
    }

    public static void deleteGba(Context context, GbaEntity game) {
        // Exceptions thrown by the delete end here, and the method returns normally either way.
        try {
            ((ImagineApplication) context
                    .getApplicationContext()).getDaoSession().getGbaDbDao()
                    .delete(game);
        } catch (Exception ex) {
        }
    }

    /**
     * Reads all order-setting rows, highest ID first; initDefaults only checks whether this list
     * is empty.
     */
    private static List queryOrders(Context context) {
        return ((ImagineApplication) context
                .getApplicationContext()).getDaoSession().getOrderDbDao().queryBuilder()
                .orderDesc(OrderDbDao$Properties.ID).build().list();
    }

    /**
     * Reads all refresh-setting rows in the same order, also used only for the emptiness check in
     * initDefaults.
     */
    private static List queryRefreshes(Context context) {
        return ((ImagineApplication) context
                .getApplicationContext()).getDaoSession().getRefreshDbDao()
                .queryBuilder().orderDesc(RefreshDbDao$Properties.ID).build().list();
    }

    /**
     * Writes every column of order to the row with the same rowId.
     */
    private static void updateOrder(Context context, OrderEntity order) {
        ((ImagineApplication) context
                .getApplicationContext()).getDaoSession().getOrderDbDao()
                .update(order);
    }

    public static void updateRefresh(Context context, RefreshEntity refresh) {
        ((ImagineApplication) context
                .getApplicationContext()).getDaoSession().getRefreshDbDao()
                .update(refresh);
    }

    /**
     * Returns the stored sort mode as an int, or BY_LAST_OPEN when none can be read.
     */
    public static int getOrderMode(Context context) {
        int res = SortMode.BY_LAST_OPEN;
        try {
            // Takes the highest-id row. An empty table makes get(0) throw
            // IndexOutOfBoundsException, and a null orderType throws NullPointerException when it
            // is unboxed into the int res; both cases land in the catch.
            res = ((OrderEntity) ((ImagineApplication) context
                    .getApplicationContext()).getDaoSession()
                    .getOrderDbDao().queryBuilder()
                    .orderDesc(OrderDbDao$Properties.ID).build().list().get(0))
                    .getOrderType();
        } catch (Exception ex) {
            res = SortMode.BY_LAST_OPEN;
        }
        return res;
    }

    public static int getRefreshMode(Context context) {
        // An empty or unreadable refresh table yields FALLBACK, not the INITIAL value that
        // initDefaults stores.
        int res = RefreshMode.FALLBACK;
        try {
            res = ((RefreshEntity) ((ImagineApplication) context
                    .getApplicationContext()).getDaoSession()
                    .getRefreshDbDao().queryBuilder()
                    .orderDesc(RefreshDbDao$Properties.ID).build().list().get(0))
                    .getRefreshMode();
        } catch (Exception ex) {
            res = RefreshMode.FALLBACK;
        }
        return res;
    }

    public static void setOrderMode(Context context, int orderMode) {
        // Always targets row id 1, the row that initDefaults creates, and replaces its stored mode
        // with orderMode.
        updateOrder(context, new OrderEntity(Long.valueOf(1L), orderMode));
    }

    public static void setRefreshMode(Context context, int refreshMode) {
        // Uses the same fixed row id 1 for the refresh setting.
        updateRefresh(context, new RefreshEntity(Long.valueOf(1L), Integer
                .valueOf(refreshMode)));
    }

    // The order and refresh settings are each kept in a single row with id 1.
    public static void initDefaults(Context context) {
        // Order rows are handled first, then refresh rows. Each table is seeded on its own, so if
        // one table has rows and the other is empty, only the missing row is added.
        List orders = queryOrders(context);
        // A table holding any row, whatever its id, counts as set up, so a second call inserts
        // nothing.
        if ((orders == null) || (orders.size() == 0)) {
            // The id is given as 1 so that the row matches the fixed id that setOrderMode updates.
            OrderEntity oe = new OrderEntity(Long.valueOf(1L),
                    Integer.valueOf(SortMode.BY_LAST_OPEN));
            ((ImagineApplication) context
                    .getApplicationContext()).getDaoSession()
                    .getOrderDbDao().insert(oe);
        }

        List refreshes = queryRefreshes(context);
        if ((refreshes == null) || (refreshes.size() == 0)) {
            RefreshEntity re = new RefreshEntity(Long.valueOf(1L),
                    Integer.valueOf(RefreshMode.INITIAL));
            ((ImagineApplication) context
                    .getApplicationContext()).getDaoSession()
                    .getRefreshDbDao().insert(re);
        }
    }
}
