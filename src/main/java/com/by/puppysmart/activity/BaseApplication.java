/*
 * Keeps the app-wide state that every screen reaches through getInstance: the greenDAO session
 * over puppysmart.db, the theme flag and the shared BleInfo. onCreate opens the database, then
 * starts the BLE link.
 */
package com.by.puppysmart.activity;

import android.app.Application;

import com.by.ble.BleLink;
import com.by.puppysmart.bean.BleInfo;
import com.by.puppysmart.bean.DaoSession;
import com.by.puppysmart.bean.HappyDogDao;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;

public class BaseApplication extends Application {
    private static BaseApplication instance;
    public DaoSession daoSession;
    /** The programming lists' theme: light by default, flipped by the settings screen. */
    public boolean darkTheme;
    public final BleInfo bleInfo = new BleInfo();

    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // getInstance returns this application from here on, and null before onCreate runs.
        instance = this;
        // The helper's onCreate runs only when the database file is first created, so that is the
        // only time the dog table is made.
        Database db = new DatabaseOpenHelper(this, "puppysmart.db", 1) {
            @Override
            public void onCreate(Database db) {
                HappyDogDao.createTable(db, false);
            }
        }.getWritableDb();
        daoSession = new DaoSession(db);
        BleLink.start(this);
    }
}
