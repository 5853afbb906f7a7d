/*
 * Maps Dog objects to rows of the SQLite table HAPPY_DOG for greenDAO's AbstractDao, which calls
 * these hooks when it inserts, loads, updates or deletes. The thirteen columns appear in one order
 * in Properties, createTable, bindValues and readEntity, and that order must stay the same in all
 * four: statement position n+1 and cursor column offset+n both belong to the property with ordinal
 * n. The _id key starts null on a new Dog and is filled from SQLite's row id after insert.
 */
package com.by.puppysmart.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * greenDAO access to table HAPPY_DOG, one row per Dog.
 */
public class HappyDogDao extends AbstractDao<Dog, Long> {
    public static final String TABLENAME = "HAPPY_DOG";

    /** The columns in table order; greenDAO reads them by reflection. */
    public static class Properties {
        /**
         * The only property marked as primary key; it is a boxed Long so that null can mean the
         * Dog has not been inserted yet.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Growth = new Property(1, float.class, "growth", false, "GROWTH");
        public final static Property Hunger = new Property(2, int.class, "hunger", false, "HUNGER");
        public final static Property Healthy = new Property(3, int.class, "healthy", false, "HEALTHY");
        public final static Property Mood = new Property(4, int.class, "mood", false, "MOOD");
        public final static Property AdoptTime = new Property(5, long.class, "adoptTime", false, "ADOPT_TIME");
        /**
         * Stored as INTEGER 1 or 0, since SQLite has no boolean type; readEntity turns it back
         * into a boolean.
         */
        public final static Property Alive = new Property(6, boolean.class, "alive", false, "ALIVE");
        public final static Property Time = new Property(7, long.class, "time", false, "TIME");
        public final static Property HungerTicks = new Property(8, int.class, "hungerTicks", false, "HUNGER_TICKS");
        public final static Property HealthyTicks = new Property(9, int.class, "healthyTicks", false, "HEALTHY_TICKS");
        public final static Property MoodTicks = new Property(10, int.class, "moodTicks", false, "MOOD_TICKS");
        public final static Property GrowthTicks = new Property(11, int.class, "growthTicks", false, "GROWTH_TICKS");
        public final static Property Level = new Property(12, int.class, "level", false, "LEVEL");
    }

    public HappyDogDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists false, SQLite rejects the statement when HAPPY_DOG already exists, so
        // pass true when the table may be there. _id is INTEGER PRIMARY KEY, so it is the row id
        // itself.
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"HAPPY_DOG\" (\"_id\" INTEGER PRIMARY KEY,"
                + "\"GROWTH\" REAL NOT NULL,\"HUNGER\" INTEGER NOT NULL,\"HEALTHY\" INTEGER NOT NULL,\"MOOD\" INTEGER NOT NULL,"
                + "\"ADOPT_TIME\" INTEGER NOT NULL,\"ALIVE\" INTEGER NOT NULL,\"TIME\" INTEGER NOT NULL,"
                + "\"HUNGER_TICKS\" INTEGER NOT NULL,\"HEALTHY_TICKS\" INTEGER NOT NULL,\"MOOD_TICKS\" INTEGER NOT NULL,"
                + "\"GROWTH_TICKS\" INTEGER NOT NULL,\"LEVEL\" INTEGER NOT NULL);");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Dog entity) {
        // Clears the old values first, so a reused statement does not keep the previous Dog's id
        // when this one has none.
        stmt.clearBindings();
        // A null id leaves position 1 NULL, and SQLite then assigns the next row id to the INTEGER
        // PRIMARY KEY.
        if (entity.id != null) {
            stmt.bindLong(1, entity.id);
        }
        // Positions are one past each ordinal: growth has ordinal 1 and binds at 2, and level has
        // ordinal 12 and binds at 13.
        stmt.bindDouble(2, entity.growth);
        stmt.bindLong(3, entity.hunger);
        stmt.bindLong(4, entity.healthy);
        stmt.bindLong(5, entity.mood);
        stmt.bindLong(6, entity.adoptTime);
        stmt.bindLong(7, entity.alive ? 1L : 0L);
        stmt.bindLong(8, entity.time);
        stmt.bindLong(9, entity.hungerTicks);
        stmt.bindLong(10, entity.healthyTicks);
        stmt.bindLong(11, entity.moodTicks);
        stmt.bindLong(12, entity.growthTicks);
        stmt.bindLong(13, entity.level);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Dog entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public Dog readEntity(Cursor cursor, int offset) {
        // Column offset+n holds the property with ordinal n, and the values go to the Dog
        // constructor in that same order; with offset 0, HUNGER is read from column 2.
        return new Dog(readKey(cursor, offset), cursor.getFloat(offset + 1), cursor.getInt(offset + 2),
                cursor.getInt(offset + 3), cursor.getInt(offset + 4), cursor.getLong(offset + 5),
                cursor.getShort(offset + 6) != 0, cursor.getLong(offset + 7), cursor.getInt(offset + 8),
                cursor.getInt(offset + 9), cursor.getInt(offset + 10), cursor.getInt(offset + 11),
                cursor.getInt(offset + 12));
    }

    @Override
    public void readEntity(Cursor cursor, Dog entity, int offset) {
        // Reads into a new Dog and then copies every field over, so the caller's instance is
        // refreshed in place.
        Dog read = readEntity(cursor, offset);
        entity.id = read.id;
        entity.growth = read.growth;
        entity.hunger = read.hunger;
        entity.healthy = read.healthy;
        entity.mood = read.mood;
        entity.adoptTime = read.adoptTime;
        entity.alive = read.alive;
        entity.time = read.time;
        entity.hungerTicks = read.hungerTicks;
        entity.healthyTicks = read.healthyTicks;
        entity.moodTicks = read.moodTicks;
        entity.growthTicks = read.growthTicks;
        entity.level = read.level;
    }

    @Override
    protected final Long updateKeyAfterInsert(Dog entity, long rowId) {
        // Keeps the new row id on the entity so later update and delete calls can find the row.
        entity.id = rowId;
        return rowId;
    }

    @Override
    public Long getKey(Dog entity) {
        return entity != null ? entity.id : null;
    }

    @Override
    public boolean hasKey(Dog entity) {
        return entity.id != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
