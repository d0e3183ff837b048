package com.syvefen.db.dao;

import java.util.Map;

import com.syvefen.db.entity.GbaEntity;
import com.syvefen.db.entity.OrderEntity;
import com.syvefen.db.entity.RefreshEntity;
import org.greenrobot.greendao.c_2;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class DaoSession extends c_2 {
    private final org.greenrobot.greendao.b.a_2 gbaDbDaoConfig;
    private final org.greenrobot.greendao.b.a_2 orderDbDaoConfig;
    private final org.greenrobot.greendao.b.a_2 refreshDbDaoConfig;
    private final GbaDbDao gbaDbDao;
    private final OrderDbDao orderDbDao;
    private final RefreshDbDao refreshDbDao;

    public DaoSession(org.greenrobot.greendao.a.a_2 db, IdentityScopeType type, Map daoConfigMap) {
        super(db);
        // A DAO class missing from daoConfigMap makes this line throw NullPointerException. The
        // classes needed are the ones DaoMaster's constructor passes to a().
        this.gbaDbDaoConfig = ((org.greenrobot.greendao.b.a_2) daoConfigMap.get(GbaDbDao.class)).a();
        this.gbaDbDaoConfig.a(type);
        this.orderDbDaoConfig = ((org.greenrobot.greendao.b.a_2) daoConfigMap.get(OrderDbDao.class)).a();
        this.orderDbDaoConfig.a(type);
        this.refreshDbDaoConfig = ((org.greenrobot.greendao.b.a_2) daoConfigMap.get(RefreshDbDao.class)).a();
        this.refreshDbDaoConfig.a(type);

        // Each DAO is built only after its config has been given the identity scope type.
        this.gbaDbDao = new GbaDbDao(this.gbaDbDaoConfig, this);
        this.orderDbDao = new OrderDbDao(this.orderDbDaoConfig, this);
        this.refreshDbDao = new RefreshDbDao(this.refreshDbDaoConfig, this);

        // Links each entity class to its DAO. A new entity needs its own config, DAO and entry
        // here.
        a(GbaEntity.class, this.gbaDbDao);
        a(OrderEntity.class, this.orderDbDao);
        a(RefreshEntity.class, this.refreshDbDao);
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
