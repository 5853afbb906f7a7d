/*
 * Builds the single HappyDogDao from a DaoConfig on the given database and registers it for Dog,
 * so session-level calls on Dog entities reach that DAO.
 */
package com.by.puppysmart.bean;

import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * The app's greenDAO session over its SQLite database.
 */
public class DaoSession extends AbstractDaoSession {
    public final HappyDogDao happyDogDao;

    public DaoSession(Database db) {
        super(db);
        DaoConfig happyDogDaoConfig = new DaoConfig(db, HappyDogDao.class);
        // With no identity scope, each load builds new Dog objects instead of reusing cached ones.
        happyDogDaoConfig.initIdentityScope(IdentityScopeType.None);
        happyDogDao = new HappyDogDao(happyDogDaoConfig, this);
        registerDao(Dog.class, happyDogDao);
    }
}
