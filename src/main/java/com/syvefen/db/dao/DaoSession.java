/*
 * Holds one DAO per table for a single session. The constructor clones each config registered by
 * DaoMaster, gives the clone an identity scope of the requested type, builds the DAO on it and
 * registers that DAO under its entity class. The getters then return those same DAO instances for
 * the life of the session.
 */
package com.syvefen.db.dao;

import java.util.Map;

import com.syvefen.db.entity.GbaEntity;
import com.syvefen.db.entity.OrderEntity;
import com.syvefen.db.entity.RefreshEntity;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {
    private final DaoConfig gbaDbDaoConfig;
    private final DaoConfig orderDbDaoConfig;
    private final DaoConfig refreshDbDaoConfig;
    private final GbaDbDao gbaDbDao;
    private final OrderDbDao orderDbDao;
    private final RefreshDbDao refreshDbDao;

    public DaoSession(Database db, IdentityScopeType type, Map daoConfigMap) {
        super(db);
        // A DAO class missing from daoConfigMap makes this line throw NullPointerException. The
        // classes needed are the ones DaoMaster's constructor passes to registerDaoClass().
        this.gbaDbDaoConfig = ((DaoConfig) daoConfigMap.get(GbaDbDao.class)).clone();
        // Cloning first keeps each session's identity scope separate, so two sessions from one
        // DaoMaster do not share cached entities.
        this.gbaDbDaoConfig.initIdentityScope(type);
        this.orderDbDaoConfig = ((DaoConfig) daoConfigMap.get(OrderDbDao.class)).clone();
        this.orderDbDaoConfig.initIdentityScope(type);
        this.refreshDbDaoConfig = ((DaoConfig) daoConfigMap.get(RefreshDbDao.class)).clone();
        this.refreshDbDaoConfig.initIdentityScope(type);

        this.gbaDbDao = new GbaDbDao(this.gbaDbDaoConfig, this);
        this.orderDbDao = new OrderDbDao(this.orderDbDaoConfig, this);
        this.refreshDbDao = new RefreshDbDao(this.refreshDbDaoConfig, this);

        // Maps each entity class to its DAO so that greenDAO's generic session methods, such as
        // insert(entity), find the right one.
        registerDao(GbaEntity.class, this.gbaDbDao);
        registerDao(OrderEntity.class, this.orderDbDao);
        registerDao(RefreshEntity.class, this.refreshDbDao);
    }

    public GbaDbDao getGbaDbDao() {
        return this.gbaDbDao;
    }

    public OrderDbDao getOrderDbDao() {
        return this.orderDbDao;
    }

    public RefreshDbDao getRefreshDbDao() {
        return this.refreshDbDao;
    }
}
