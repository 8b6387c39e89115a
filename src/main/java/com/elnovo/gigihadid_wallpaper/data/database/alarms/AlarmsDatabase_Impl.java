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

import m1.c0_2;
import m1.d0_2;
import m1.l_2;
import m1.r;

import alarms.AlarmDao;
import alarms.AlarmDao_Impl;

import o1.e_2;

/**
 * Concrete alarms database. It creates and checks the `alarms` table at schema version 5 and hands
 * out one shared AlarmDao_Impl.
 */
public final class AlarmsDatabase_Impl extends AlarmsDatabase {
    public volatile AlarmDao_Impl alarmDao;

    /**
     * The table SQL in a() and the expected columns in g() must describe the same schema. If they
     * differ, g() reports failure.
     */
    public final class SchemaDelegate extends d0_2.a_2 {
        public SchemaDelegate(int version) {
            super(version);
        }
        /**
         * Drops the alarms table and all stored alarms. The callback loop only null-checks each
         * entry.
         */
        @Override
        public final void b(p1.b_2 db) {
            ((q1.a_2) db).l("DROP TABLE IF EXISTS `alarms`");
            List<c0_2.b_2> callbacks = AlarmsDatabase_Impl.this.g;
            if (callbacks != null) {
                int size = callbacks.size();
                for (int i = 0; i < size; i++) {
                    Objects.requireNonNull(AlarmsDatabase_Impl.this.g.get(i));
                }
            }
        }
        @Override
        public final void c() {
            List<c0_2.b_2> callbacks = AlarmsDatabase_Impl.this.g;
            if (callbacks != null) {
                int size = callbacks.size();
                for (int i = 0; i < size; i++) {
                    Objects.requireNonNull(AlarmsDatabase_Impl.this.g.get(i));
                }
            }
        }
        @Override
        public final void d(p1.b_2 db) {
            // The opened handle is stored before l(db) and the callbacks run, so it is already set
            // when they see it.
            AlarmsDatabase_Impl.this.a = db;
            AlarmsDatabase_Impl.this.l(db);
            List<c0_2.b_2> callbacks = AlarmsDatabase_Impl.this.g;
            if (callbacks != null) {
                int size = callbacks.size();
                for (int i = 0; i < size; i++) {
                    // Each registered callback receives the open database, in list order.
                    AlarmsDatabase_Impl.this.g.get(i).a(db);
                }
            }
        }
        /**
         * alarmId is the key and has no AUTOINCREMENT, unlike id in the mixes table. Every column
         * is NOT NULL.
         */
        @Override
        public final void a(p1.b_2 db) {
            q1.a_2 database = (q1.a_2) db;
            database.l("CREATE TABLE IF NOT EXISTS `alarms` (`alarmId` INTEGER NOT NULL, `hour` INTEGER NOT NULL, `minute` INTEGER NOT NULL, `title` TEXT NOT NULL, `started` INTEGER NOT NULL, `isCustom` INTEGER NOT NULL, `monday` INTEGER NOT NULL, `tuesday` INTEGER NOT NULL, `wednesday` INTEGER NOT NULL, `thursday` INTEGER NOT NULL, `friday` INTEGER NOT NULL, `saturday` INTEGER NOT NULL, `sunday` INTEGER NOT NULL, PRIMARY KEY(`alarmId`))");
            database.l("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            // This hash matches the first hash given to the open helper in e(). Keep the two in
            // step when the schema changes.
            database.l("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5f5686cf63ce2b45cec31b149d05594a')");
        }
        @Override
        public final void e() {
        }
        @Override
        public final void f(p1.b_2 db) {
            o1.c_2.a(db);
        }
        /**
         * Compares the live alarms table with 13 expected NOT NULL columns, no foreign keys and no
         * indices. On any difference it returns failure with both descriptions.
         */
        @Override
        public final d0_2.b_2 g(p1.b_2 db) {
            HashMap<String, e_2.a_2> columns = new HashMap<>(13);
            // alarmId is the only column given 1 in the fourth argument, matching its PRIMARY KEY
            // in a().
            columns.put("alarmId", new e_2.a_2("alarmId", "INTEGER", true, 1, null, 1));
            columns.put("hour", new e_2.a_2("hour", "INTEGER", true, 0, null, 1));
            columns.put("minute", new e_2.a_2("minute", "INTEGER", true, 0, null, 1));
            columns.put("title", new e_2.a_2("title", "TEXT", true, 0, null, 1));
            columns.put("started", new e_2.a_2("started", "INTEGER", true, 0, null, 1));
            columns.put("isCustom", new e_2.a_2("isCustom", "INTEGER", true, 0, null, 1));
            columns.put("monday", new e_2.a_2("monday", "INTEGER", true, 0, null, 1));
            columns.put("tuesday", new e_2.a_2("tuesday", "INTEGER", true, 0, null, 1));
            columns.put("wednesday", new e_2.a_2("wednesday", "INTEGER", true, 0, null, 1));
            columns.put("thursday", new e_2.a_2("thursday", "INTEGER", true, 0, null, 1));
            columns.put("friday", new e_2.a_2("friday", "INTEGER", true, 0, null, 1));
            columns.put("saturday", new e_2.a_2("saturday", "INTEGER", true, 0, null, 1));
            columns.put("sunday", new e_2.a_2("sunday", "INTEGER", true, 0, null, 1));
            HashSet<e_2.b_2> foreignKeys = new HashSet<>(0);
            HashSet<e_2.d_2> indices = new HashSet<>(0);
            e_2 expected = new e_2("alarms", columns, foreignKeys, indices);
            e_2 found = e_2.a(db, "alarms");
            if (!expected.equals(found)) {
                return new d0_2.b_2(false, "alarms(com.elnovo.gigihadid_wallpaper.data.database.entity.AlarmEntity).\n Expected:\n" + expected + "\n Found:\n" + found);
            }
            return new d0_2.b_2(true, null);
        }
    }

    @Override
    public final p1.c_2 e(l_2 config) {
        // Version 5 and the two hashes identify this schema. The database is opened under the name
        // taken from config.
        d0_2 openHelper = new d0_2(config, new SchemaDelegate(5), "5f5686cf63ce2b45cec31b149d05594a", "8dab6d60132c1f230fa3221d72c5e08d");
        Context context = config.b;
        String name = config.c;
        if (context != null) {
            p1.c_2.b_2 configuration = new p1.c_2.b_2(context, name, openHelper, false);
            return config.a.a(configuration);
        }
        // Reached only when config carries no Context.
        throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> h() {
        HashMap map = new HashMap<>();
        map.put(AlarmDao.class, Collections.emptyList());
        return map;
    }

    @Override
    public final r d() {
        HashMap<String, String> map = new HashMap<>(0);
        HashMap<String, Set<String>> viewTables = new HashMap<>(0);
        // Both maps are empty, so no view depends on a table. alarms is the only table name given.
        return new r(this, map, viewTables, "alarms");
    }

    @Override
    public final List f() {
        return Arrays.asList(new n1.b_2[0]);
    }

    @Override
    public final Set<Class<? extends n1.a_2>> g() {
        return new HashSet<>();
    }

    @Override
    public final AlarmDao alarmDao() {
        // Double-checked lazy init. The volatile field lets the unlocked first read see a fully
        // built DAO. The second check under the lock stops two threads from each creating one.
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
