/*
 * Implements the sounds Room database. createOpenHelper builds a RoomOpenHelper delegate that
 * creates, validates, drops and opens the single `sounds` table at schema version 5, then hands it
 * to the configured SQLite helper factory. The invalidation tracker watches that same table.
 * clearAllTables empties it inside a transaction. getSoundDao lazily builds one shared DAO
 * instance.
 */
package com.elnovo.gigihadid_wallpaper.data.database.sounds;

import app.dao.SoundDao;
import app.dao.SoundDaoImpl;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import androidx.room.RoomOpenHelper;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import androidx.room.util.TableInfo;

@SuppressWarnings("unchecked")
public final class SoundsDatabase_Impl extends SoundsDatabase {

    /**
     * Volatile so the unsynchronized first check in getSoundDao sees a DAO fully built by another
     * thread.
     */
    public volatile SoundDaoImpl soundDao;

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The 5 is the schema version; RoomOpenHelper compares it with the stored version to
        // choose between creating the tables and running migrations.
        final RoomOpenHelper openHelper = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(5) {

            @Override
            public final void createAllTables(SupportSQLiteDatabase _db) {
                // This column list must match the one built in onValidateSchema() exactly, or
                // validation of the opened table fails.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `sounds` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL, `file` INTEGER NOT NULL, `icon` INTEGER NOT NULL, `volume` INTEGER NOT NULL, `category` TEXT NOT NULL, `isPremium` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Writes the same identity hash that is passed to the RoomOpenHelper constructor
                // below, so a later open can confirm the file holds this schema.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd8c35007279236db23ec9aaa48592448')");
            }


            @Override
            public final void dropAllTables(SupportSQLiteDatabase _db) {
                // Only the `sounds` table is dropped; the master table with the identity hash is
                // left in place.
                _db.execSQL("DROP TABLE IF EXISTS `sounds`");
                if (SoundsDatabase_Impl.this.mCallbacks != null) {
                    final int _size = SoundsDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        Objects.requireNonNull(SoundsDatabase_Impl.this.mCallbacks.get(_i));
                    }
                }
            }


            @Override
            public final void onCreate(SupportSQLiteDatabase db) {
                if (SoundsDatabase_Impl.this.mCallbacks != null) {
                    final int _size = SoundsDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        Objects.requireNonNull(SoundsDatabase_Impl.this.mCallbacks.get(_i));
                    }
                }
            }


            @Override
            public final void onOpen(SupportSQLiteDatabase _db) {
                // The database is stored before internalInitInvalidationTracker() and the callbacks
                // run, so all of them see the opened instance.
                SoundsDatabase_Impl.this.mDatabase = _db;
                // Starts tracking changes on the opened connection before any user callback can
                // issue queries.
                SoundsDatabase_Impl.this.internalInitInvalidationTracker(_db);
                if (SoundsDatabase_Impl.this.mCallbacks != null) {
                    final int _size = SoundsDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        // Callbacks receive the opened database in the order they were registered.
                        SoundsDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }


            @Override
            public final void onPostMigrate(SupportSQLiteDatabase db) {
            }


            @Override
            public final void onPreMigrate(SupportSQLiteDatabase _db) {
                // Runs before any migration so triggers that keep full-text tables in sync cannot
                // fire against tables a migration rewrites.
                DBUtil.dropFtsSyncTriggers(_db);
            }


            @Override
            public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Each Column takes name, type, not-null flag, primary-key position, default value
                // and origin. For example, `id` has position 1 as the sole key column, and every
                // other column has 0, meaning it is not part of the key.
                final HashMap<String, TableInfo.Column> _columnsSound = new HashMap<String, TableInfo.Column>(7);
                _columnsSound.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsSound.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
                _columnsSound.put("file", new TableInfo.Column("file", "INTEGER", true, 0, null, 1));
                _columnsSound.put("icon", new TableInfo.Column("icon", "INTEGER", true, 0, null, 1));
                _columnsSound.put("volume", new TableInfo.Column("volume", "INTEGER", true, 0, null, 1));
                _columnsSound.put("category", new TableInfo.Column("category", "TEXT", true, 0, null, 1));
                _columnsSound.put("isPremium", new TableInfo.Column("isPremium", "INTEGER", true, 0, null, 1));
                // The table has no foreign keys and no indices, so both sets stay empty and must
                // also be empty in the existing table.
                final HashSet<TableInfo.ForeignKey> _foreignKeysSound = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesSound = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoSound = new TableInfo("sounds", _columnsSound, _foreignKeysSound, _indicesSound);
                // Reads the live table's actual layout from the opened database so it can be
                // compared field by field with the expected one.
                final TableInfo _existingSound = TableInfo.read(_db, "sounds");
                if (!_infoSound.equals(_existingSound)) {
                    // A false result makes the open fail; the message names the entity and prints
                    // both layouts so the differing column is visible.
                    return new RoomOpenHelper.ValidationResult(false, "sounds(com.elnovo.gigihadid_wallpaper.data.database.entity.SoundEntity).\n"
                            + " Expected:\n" + _infoSound + "\n"
                            + " Found:\n" + _existingSound);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "d8c35007279236db23ec9aaa48592448", "4d171d28b9aafe6535d31c4c6963f22a");
        // The check runs before the factory is used, so a missing context fails here rather than
        // inside the SQLite helper.
        if (config.context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        final SupportSQLiteOpenHelper.Configuration configuration = new SupportSQLiteOpenHelper.Configuration(config.context, config.name, openHelper, false, false);
        return config.sqliteOpenHelperFactory.create(configuration);
    }


    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // No full-text shadow tables and no views exist, so only `sounds` itself is observed.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "sounds");
    }


    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConv = new HashMap<Class<?>, List<Class<?>>>();
        // SoundDao needs no type converters, since every column is a plain INTEGER or TEXT.
        _typeConv.put(SoundDao.class, Collections.emptyList());
        return _typeConv;
    }


    @Override
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecs = new HashSet<Class<? extends AutoMigrationSpec>>();
        return _autoMigrationSpecs;
    }

    @Override
    public final List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // No automatic migrations are generated, so any upgrade path must come from migrations
        // supplied in the configuration.
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public final void clearAllTables() {
        // Throws when called on the main thread, unless the builder allowed main-thread queries.
        assertNotMainThread();
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        beginTransaction();
        try {
            db.execSQL("DELETE FROM `sounds`");
            // If the DELETE throws, this line is skipped and endTransaction rolls the deletion
            // back.
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }

    @Override
    public final SoundDao getSoundDao() {
        // Fast path without locking once the DAO exists.
        if (this.soundDao != null) {
            return this.soundDao;
        } else {
            synchronized (this) {
                // A second check under the lock, so two threads racing past the first check still
                // create only one SoundDaoImpl.
                if (soundDao == null) {
                    soundDao = new SoundDaoImpl(this);
                }

                return this.soundDao;
            }
        }
    }

}
