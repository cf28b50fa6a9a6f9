package com.obleno.mercury.plugin.internal.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.mercury.db.MercuryEventOpenHelperDelegate;

/**
 * Room's implementation of {@link MercuryEventDatabase} (found by Room.databaseBuilder through its
 * name); the schema is app.mercury.db.MercuryEventOpenHelperDelegate, which reaches the protected
 * state of the database through the static accessors below.
 */
public final class MercuryEventDatabase_Impl extends MercuryEventDatabase {
    private volatile MercuryEventDao _mercuryEventDao;

    public static List<? extends RoomDatabase.Callback> getCallbacksForDrop(MercuryEventDatabase_Impl db) {
        return db.mCallbacks;
    }

    public static List<? extends RoomDatabase.Callback> getCallbacksForCreate(MercuryEventDatabase_Impl db) {
        return db.mCallbacks;
    }

    public static List<? extends RoomDatabase.Callback> getCallbacksForOpen(MercuryEventDatabase_Impl db) {
        return db.mCallbacks;
    }

    public static void attachDatabase(MercuryEventDatabase_Impl db, SupportSQLiteDatabase sqLiteDatabase) {
        db.mDatabase = sqLiteDatabase;
    }

    public static void initInvalidationTracker(MercuryEventDatabase_Impl db, SupportSQLiteDatabase sqLiteDatabase) {
        db.internalInitInvalidationTracker(sqLiteDatabase);
    }

    @Override
    @NonNull
    protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config,
                new MercuryEventOpenHelperDelegate(this), "49a567bfcd92712ab01f3d43e62d8778", "a4c2e1f0b9d8c7e6f5a4b3c2d1e0f9a8");
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
        return config.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    @NonNull
    protected InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "mercury_event");
    }

    @Override
    public void clearAllTables() {
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `mercury_event`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    @NonNull
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(MercuryEventDao.class, MercuryEventDao_Impl.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override
    @NonNull
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<Class<? extends AutoMigrationSpec>>();
    }

    @Override
    @NonNull
    public List<Migration> getAutoMigrations(@NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        return new ArrayList<Migration>();
    }

    @Override
    public MercuryEventDao mercuryEventDao() {
        if (_mercuryEventDao != null) {
            return _mercuryEventDao;
        } else {
            synchronized (this) {
                if (_mercuryEventDao == null) {
                    _mercuryEventDao = new MercuryEventDao_Impl(this);
                }
                return _mercuryEventDao;
            }
        }
    }
}
