/*
 * Concrete Room database holding a single mixes table, built in the same way as the alarms
 * database. SchemaDelegate creates the table and room_master_table, checks the live schema against
 * seven expected columns, drops the table and runs callbacks on open. createOpenHelper ties the
 * delegate, built with version 5, to the identity hash that createAllTables writes; the two must
 * stay equal. mixDao() lazily creates one MixDao_Impl shared by all callers, and clearAllTables
 * deletes every mix in one transaction off the main thread.
 */
package com.elnovo.gigihadid_wallpaper.data.database.mixes;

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

import androidx.room.util.TableInfo;

import app.dao.MixDao;
import mixes.MixDao_Impl;

public final class MixesDatabase_Impl extends MixesDatabase {
    /**
     * Volatile so that the unlocked read in mixDao() sees a fully built instance; it is null until
     * the first call.
     */
    public volatile MixDao_Impl mixDao;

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
            // Only the mixes table is dropped. The loop only null-checks each callback and calls
            // nothing on it.
            db.execSQL("DROP TABLE IF EXISTS `mixes`");
            List<? extends RoomDatabase.Callback> callbacks = MixesDatabase_Impl.this.mCallbacks;
            if (callbacks != null) {
                int size = callbacks.size();
                for (int i = 0; i < size; i++) {
                    Objects.requireNonNull(MixesDatabase_Impl.this.mCallbacks.get(i));
                }
            }
        }
        @Override
        public final void onCreate(SupportSQLiteDatabase db) {
            // No table work happens here; any null entry in the callback list throws
            // NullPointerException.
            List<? extends RoomDatabase.Callback> callbacks = MixesDatabase_Impl.this.mCallbacks;
            if (callbacks != null) {
                int size = callbacks.size();
                for (int i = 0; i < size; i++) {
                    Objects.requireNonNull(MixesDatabase_Impl.this.mCallbacks.get(i));
                }
            }
        }
        @Override
        public final void onOpen(SupportSQLiteDatabase db) {
            // The opened handle is stored before internalInitInvalidationTracker(db) and the
            // callbacks run, so it is already set when they see it.
            MixesDatabase_Impl.this.mDatabase = db;
            MixesDatabase_Impl.this.internalInitInvalidationTracker(db);
            List<? extends RoomDatabase.Callback> callbacks = MixesDatabase_Impl.this.mCallbacks;
            if (callbacks != null) {
                int size = callbacks.size();
                for (int i = 0; i < size; i++) {
                    // Each registered callback receives onOpen with the same handle, in list
                    // order.
                    MixesDatabase_Impl.this.mCallbacks.get(i).onOpen(db);
                }
            }
        }
        @Override
        public final void createAllTables(SupportSQLiteDatabase db) {
            // id is INTEGER PRIMARY KEY AUTOINCREMENT, so SQLite does not reuse the id of a
            // deleted row; soundsEntities is stored as TEXT.
            db.execSQL("CREATE TABLE IF NOT EXISTS `mixes` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT NOT NULL, `soundsEntities` TEXT NOT NULL, `picturePath` TEXT, `category` TEXT, `isPremium` INTEGER NOT NULL, `isCustom` INTEGER NOT NULL)");
            // room_master_table keeps a single row with id 42, which the INSERT OR REPLACE below
            // overwrites on every call.
            db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            // This hash matches the first hash given to the open helper in createOpenHelper(). Keep
            // the two in step when the schema changes.
            db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '30b88095f2fd7c69a3b19f0b40993699')");
        }
        @Override
        public final void onPostMigrate(SupportSQLiteDatabase db) {
        }
        @Override
        public final void onPreMigrate(SupportSQLiteDatabase db) {
            // Drops full-text-search sync triggers before a migration; onPostMigrate does nothing
            // afterwards.
            DBUtil.dropFtsSyncTriggers(db);
        }
        @Override
        public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
            // An initial capacity of 7 equals the seven columns put below.
            HashMap<String, TableInfo.Column> columns = new HashMap<>(7);
            // id is the only column with primary-key position 1, matching its PRIMARY KEY in
            // createAllTables().
            columns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
            columns.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
            columns.put("soundsEntities", new TableInfo.Column("soundsEntities", "TEXT", true, 0, null, 1));
            // picturePath and category are the only columns with false here, matching their lack
            // of NOT NULL in createAllTables().
            columns.put("picturePath", new TableInfo.Column("picturePath", "TEXT", false, 0, null, 1));
            columns.put("category", new TableInfo.Column("category", "TEXT", false, 0, null, 1));
            columns.put("isPremium", new TableInfo.Column("isPremium", "INTEGER", true, 0, null, 1));
            columns.put("isCustom", new TableInfo.Column("isCustom", "INTEGER", true, 0, null, 1));
            HashSet<TableInfo.ForeignKey> foreignKeys = new HashSet<>(0);
            HashSet<TableInfo.Index> indices = new HashSet<>(0);
            // The expected table declares no foreign keys and no indices.
            TableInfo expected = new TableInfo("mixes", columns, foreignKeys, indices);
            // Reads the live table's columns, foreign keys and indices for comparison.
            TableInfo found = TableInfo.read(db, "mixes");
            if (!expected.equals(found)) {
                // A mismatch returns a failed result with both the expected and the found table in
                // the message, rather than throwing.
                return new RoomOpenHelper.ValidationResult(false, "mixes(com.elnovo.gigihadid_wallpaper.data.database.entity.MixEntity).\n Expected:\n" + expected + "\n Found:\n" + found);
            }
            return new RoomOpenHelper.ValidationResult(true, null);
        }
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The first hash must equal the one inserted by createAllTables; the second hash is passed
        // along with it.
        RoomOpenHelper openHelper = new RoomOpenHelper(config, new SchemaDelegate(5), "30b88095f2fd7c69a3b19f0b40993699", "526a3f39febb3d13e5fa1fc468a69036");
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
        HashMap map = new HashMap<>();
        // MixDao is registered with an empty list, so it needs no type converters.
        map.put(MixDao.class, Collections.emptyList());
        return map;
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // Empty maps mean no shadow tables and no views; only mixes is tracked.
        HashMap<String, String> map = new HashMap<>(0);
        HashMap<String, Set<String>> viewTables = new HashMap<>(0);
        return new InvalidationTracker(this, map, viewTables, "mixes");
    }

    @Override
    public final List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // No auto-migrations are declared, so getRequiredAutoMigrationSpecs returns an empty set
        // as well.
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<>();
    }

    @Override
    public final void clearAllTables() {
        // Throws on the main thread. The delete commits only once setTransactionSuccessful runs,
        // and the finally block ends the transaction either way.
        assertNotMainThread();
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        beginTransaction();
        try {
            db.execSQL("DELETE FROM `mixes`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }

    @Override
    public final MixDao mixDao() {
        // Double-checked locking. The unlocked read avoids synchronizing once the DAO exists, and
        // the re-check under the lock keeps it to a single instance.
        if (this.mixDao != null) {
            return this.mixDao;
        }
        synchronized (this) {
            if (this.mixDao == null) {
                this.mixDao = new MixDao_Impl(this);
            }
            return this.mixDao;
        }
    }
}
