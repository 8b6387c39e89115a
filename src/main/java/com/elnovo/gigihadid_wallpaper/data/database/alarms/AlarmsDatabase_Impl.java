/*
 * Concrete Room database holding a single alarms table. It builds the SQLite open helper, creates,
 * validates and drops the table through SchemaDelegate, and hands out one shared AlarmDao_Impl.
 * Room's RoomOpenHelper drives the delegate: createAllTables for a new file, onValidateSchema to
 * compare the live table with the expected columns, and onOpen when the database is ready. The
 * identity hash written into room_master_table must equal the first hash passed to RoomOpenHelper,
 * and the delegate is built with version 5. clearAllTables empties the table in one transaction
 * and refuses to run on the main thread.
 */
package com.elnovo.gigihadid_wallpaper.data.database.alarms;

import android.content.Context;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.dao.AlarmDao;
import alarms.AlarmDao_Impl;

import androidx.room.util.TableInfo;

public final class AlarmsDatabase_Impl extends AlarmsDatabase {
    /**
     * Volatile so that the unlocked read in alarmDao() sees a fully built instance; it is null
     * until the first call.
     */
    public volatile AlarmDao_Impl alarmDao;

    /**
     * The table SQL in createAllTables() and the expected columns in onValidateSchema() must
     * describe the same schema. If they differ, onValidateSchema() reports failure.
     */
    public final class SchemaDelegate extends RoomOpenHelper.Delegate {
        /**
         * version is the schema version handed to Room; createOpenHelper passes 5.
         */
        public SchemaDelegate(int version) {
            super(version);
        }
        @Override
        public final void dropAllTables(SupportSQLiteDatabase db) {
            // Only the alarms table is dropped. The loop that follows just checks that each
            // registered callback is non-null, throwing NullPointerException on a null entry.
            db.execSQL("DROP TABLE IF EXISTS `alarms`");
            List<? extends RoomDatabase.Callback> callbacks = AlarmsDatabase_Impl.this.mCallbacks;
            if (callbacks != null) {
                int size = callbacks.size();
                for (int i = 0; i < size; i++) {
                    Objects.requireNonNull(AlarmsDatabase_Impl.this.mCallbacks.get(i));
                }
            }
        }
        @Override
        public final void onCreate(SupportSQLiteDatabase db) {
            // No table work happens here; the loop throws NullPointerException if any registered
            // callback is null.
            List<? extends RoomDatabase.Callback> callbacks = AlarmsDatabase_Impl.this.mCallbacks;
            if (callbacks != null) {
                int size = callbacks.size();
                for (int i = 0; i < size; i++) {
                    Objects.requireNonNull(AlarmsDatabase_Impl.this.mCallbacks.get(i));
                }
            }
        }
        @Override
        public final void onOpen(SupportSQLiteDatabase db) {
            // The opened handle is stored before internalInitInvalidationTracker(db) and the
            // callbacks run, so it is already set when they see it.
            AlarmsDatabase_Impl.this.mDatabase = db;
            AlarmsDatabase_Impl.this.internalInitInvalidationTracker(db);
            List<? extends RoomDatabase.Callback> callbacks = AlarmsDatabase_Impl.this.mCallbacks;
            if (callbacks != null) {
                int size = callbacks.size();
                for (int i = 0; i < size; i++) {
                    // Each registered callback receives onOpen with the same handle, in list
                    // order.
                    AlarmsDatabase_Impl.this.mCallbacks.get(i).onOpen(db);
                }
            }
        }
        @Override
        public final void createAllTables(SupportSQLiteDatabase db) {
            // All thirteen columns are NOT NULL, and alarmId is the primary key without
            // AUTOINCREMENT.
            db.execSQL("CREATE TABLE IF NOT EXISTS `alarms` (`alarmId` INTEGER NOT NULL, `hour` INTEGER NOT NULL, `minute` INTEGER NOT NULL, `title` TEXT NOT NULL, `started` INTEGER NOT NULL, `isCustom` INTEGER NOT NULL, `monday` INTEGER NOT NULL, `tuesday` INTEGER NOT NULL, `wednesday` INTEGER NOT NULL, `thursday` INTEGER NOT NULL, `friday` INTEGER NOT NULL, `saturday` INTEGER NOT NULL, `sunday` INTEGER NOT NULL, PRIMARY KEY(`alarmId`))");
            // room_master_table keeps a single row with id 42; INSERT OR REPLACE below overwrites
            // that row instead of adding a second one.
            db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            // This hash matches the first hash given to the open helper in createOpenHelper(). Keep
            // the two in step when the schema changes.
            db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5f5686cf63ce2b45cec31b149d05594a')");
        }
        @Override
        public final void onPostMigrate(SupportSQLiteDatabase db) {
        }
        @Override
        public final void onPreMigrate(SupportSQLiteDatabase db) {
            // Drops full-text-search sync triggers before a migration runs; onPostMigrate does
            // nothing afterwards.
            DBUtil.dropFtsSyncTriggers(db);
        }
        @Override
        public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
            // An initial capacity of 13 matches the thirteen columns put below.
            HashMap<String, TableInfo.Column> columns = new HashMap<>(13);
            // alarmId is the only column given 1 in the fourth argument, matching its PRIMARY KEY
            // in createAllTables().
            columns.put("alarmId", new TableInfo.Column("alarmId", "INTEGER", true, 1, null, 1));
            // Each remaining column has primary-key position 0, notNull set to true and a null
            // default value, matching its NOT NULL definition.
            columns.put("hour", new TableInfo.Column("hour", "INTEGER", true, 0, null, 1));
            columns.put("minute", new TableInfo.Column("minute", "INTEGER", true, 0, null, 1));
            columns.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
            columns.put("started", new TableInfo.Column("started", "INTEGER", true, 0, null, 1));
            columns.put("isCustom", new TableInfo.Column("isCustom", "INTEGER", true, 0, null, 1));
            columns.put("monday", new TableInfo.Column("monday", "INTEGER", true, 0, null, 1));
            columns.put("tuesday", new TableInfo.Column("tuesday", "INTEGER", true, 0, null, 1));
            columns.put("wednesday", new TableInfo.Column("wednesday", "INTEGER", true, 0, null, 1));
            columns.put("thursday", new TableInfo.Column("thursday", "INTEGER", true, 0, null, 1));
            columns.put("friday", new TableInfo.Column("friday", "INTEGER", true, 0, null, 1));
            columns.put("saturday", new TableInfo.Column("saturday", "INTEGER", true, 0, null, 1));
            columns.put("sunday", new TableInfo.Column("sunday", "INTEGER", true, 0, null, 1));
            // The expected table declares no foreign keys and no indices.
            HashSet<TableInfo.ForeignKey> foreignKeys = new HashSet<>(0);
            HashSet<TableInfo.Index> indices = new HashSet<>(0);
            TableInfo expected = new TableInfo("alarms", columns, foreignKeys, indices);
            // Reads the live table's columns, foreign keys and indices from the opened database
            // for comparison.
            TableInfo found = TableInfo.read(db, "alarms");
            if (!expected.equals(found)) {
                // A mismatch returns a failed result carrying both the expected and the found
                // table in the message, instead of throwing here.
                return new RoomOpenHelper.ValidationResult(false, "alarms(com.elnovo.gigihadid_wallpaper.data.database.entity.AlarmEntity).\n Expected:\n" + expected + "\n Found:\n" + found);
            }
            return new RoomOpenHelper.ValidationResult(true, null);
        }
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The first hash must equal the one inserted by createAllTables; the second hash is passed
        // along with it.
        RoomOpenHelper openHelper = new RoomOpenHelper(config, new SchemaDelegate(5), "5f5686cf63ce2b45cec31b149d05594a", "8dab6d60132c1f230fa3221d72c5e08d");
        Context context = config.context;
        String name = config.name;
        // A null context ends in IllegalArgumentException; otherwise the configured factory builds
        // the helper for the named database.
        if (context != null) {
            SupportSQLiteOpenHelper.Configuration configuration = new SupportSQLiteOpenHelper.Configuration(context, name, openHelper, false, false);
            return config.sqliteOpenHelperFactory.create(configuration);
        }
        throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // AlarmDao is registered with an empty list, so it needs no type converters.
        HashMap map = new HashMap<>();
        map.put(AlarmDao.class, Collections.emptyList());
        return map;
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // Empty maps mean no shadow tables and no views; the tracker watches only alarms.
        HashMap<String, String> map = new HashMap<>(0);
        HashMap<String, Set<String>> viewTables = new HashMap<>(0);
        return new InvalidationTracker(this, map, viewTables, "alarms");
    }

    @Override
    public final List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // No auto-migrations are declared, which is why getRequiredAutoMigrationSpecs returns an
        // empty set.
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<>();
    }

    @Override
    public final void clearAllTables() {
        // Throws if called on the main thread. The delete commits only if setTransactionSuccessful
        // is reached, and the finally block always ends the transaction, even when the delete
        // fails.
        assertNotMainThread();
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        beginTransaction();
        try {
            db.execSQL("DELETE FROM `alarms`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }

    @Override
    public final AlarmDao alarmDao() {
        // Double-checked locking. The fast path skips the lock once the DAO exists, and the
        // re-check inside the lock stops two threads from each creating one.
        if (this.alarmDao != null) {
            return this.alarmDao;
        }
        synchronized (this) {
            if (this.alarmDao == null) {
                this.alarmDao = new AlarmDao_Impl(this);
            }
            return this.alarmDao;
        }
    }
}
