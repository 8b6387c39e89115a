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

import m1.c0_2;
import m1.d0_2;
import m1.l_2;
import m1.r;

import o1.e_2;

import mixes.MixDao;
import mixes.MixDao_Impl;

/**
 * Concrete mixes database. It creates and checks the `mixes` table at schema version 5 and hands
 * out one shared MixDao_Impl.
 */
public final class MixesDatabase_Impl extends MixesDatabase {
    public volatile MixDao_Impl mixDao;

    /**
     * The table SQL in a() and the expected columns in g() must describe the same schema. If they
     * differ, g() reports failure.
     */
    public final class SchemaDelegate extends d0_2.a_2 {
        public SchemaDelegate(int version) {
            super(version);
        }
        /**
         * Drops the mixes table and all stored mixes. The callback loop only null-checks each
         * entry.
         */
        @Override
        public final void b(p1.b_2 db) {
            ((q1.a_2) db).l("DROP TABLE IF EXISTS `mixes`");
            List<c0_2.b_2> callbacks = MixesDatabase_Impl.this.g;
            if (callbacks != null) {
                int size = callbacks.size();
                for (int i = 0; i < size; i++) {
                    Objects.requireNonNull(MixesDatabase_Impl.this.g.get(i));
                }
            }
        }
        @Override
        public final void c() {
            List<c0_2.b_2> callbacks = MixesDatabase_Impl.this.g;
            if (callbacks != null) {
                int size = callbacks.size();
                for (int i = 0; i < size; i++) {
                    Objects.requireNonNull(MixesDatabase_Impl.this.g.get(i));
                }
            }
        }
        @Override
        public final void d(p1.b_2 db) {
            // The opened handle is stored before l(db) and the callbacks run, so it is already set
            // when they see it.
            MixesDatabase_Impl.this.a = db;
            MixesDatabase_Impl.this.l(db);
            List<c0_2.b_2> callbacks = MixesDatabase_Impl.this.g;
            if (callbacks != null) {
                int size = callbacks.size();
                for (int i = 0; i < size; i++) {
                    MixesDatabase_Impl.this.g.get(i).a(db);
                }
            }
        }
        /**
         * id is AUTOINCREMENT, so inserted rows get new ids. picturePath and category may be NULL.
         * soundsEntities is stored as TEXT.
         */
        @Override
        public final void a(p1.b_2 db) {
            q1.a_2 database = (q1.a_2) db;
            database.l("CREATE TABLE IF NOT EXISTS `mixes` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT NOT NULL, `soundsEntities` TEXT NOT NULL, `picturePath` TEXT, `category` TEXT, `isPremium` INTEGER NOT NULL, `isCustom` INTEGER NOT NULL)");
            database.l("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            // This hash matches the first hash given to the open helper in e(). Keep the two in
            // step when the schema changes.
            database.l("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '30b88095f2fd7c69a3b19f0b40993699')");
        }
        @Override
        public final void e() {
        }
        @Override
        public final void f(p1.b_2 db) {
            o1.c_2.a(db);
        }
        /**
         * Compares the live mixes table with 7 expected columns, no foreign keys and no indices.
         * On any difference it returns failure with both descriptions.
         */
        @Override
        public final d0_2.b_2 g(p1.b_2 db) {
            HashMap<String, e_2.a_2> columns = new HashMap<>(7);
            columns.put("id", new e_2.a_2("id", "INTEGER", true, 1, null, 1));
            columns.put("title", new e_2.a_2("title", "TEXT", true, 0, null, 1));
            columns.put("soundsEntities", new e_2.a_2("soundsEntities", "TEXT", true, 0, null, 1));
            // picturePath and category are the only columns with false here, matching their lack
            // of NOT NULL in a().
            columns.put("picturePath", new e_2.a_2("picturePath", "TEXT", false, 0, null, 1));
            columns.put("category", new e_2.a_2("category", "TEXT", false, 0, null, 1));
            columns.put("isPremium", new e_2.a_2("isPremium", "INTEGER", true, 0, null, 1));
            columns.put("isCustom", new e_2.a_2("isCustom", "INTEGER", true, 0, null, 1));
            HashSet<e_2.b_2> foreignKeys = new HashSet<>(0);
            HashSet<e_2.d_2> indices = new HashSet<>(0);
            e_2 expected = new e_2("mixes", columns, foreignKeys, indices);
            e_2 found = e_2.a(db, "mixes");
            if (!expected.equals(found)) {
                return new d0_2.b_2(false, "mixes(com.elnovo.gigihadid_wallpaper.data.database.entity.MixEntity).\n Expected:\n" + expected + "\n Found:\n" + found);
            }
            return new d0_2.b_2(true, null);
        }
    }

    @Override
    public final p1.c_2 e(l_2 config) {
        // Version 5 and the two hashes identify this schema. The database is opened under the name
        // taken from config.
        d0_2 openHelper = new d0_2(config, new SchemaDelegate(5), "30b88095f2fd7c69a3b19f0b40993699", "526a3f39febb3d13e5fa1fc468a69036");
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
        map.put(MixDao.class, Collections.emptyList());
        return map;
    }

    @Override
    public final r d() {
        HashMap<String, String> map = new HashMap<>(0);
        HashMap<String, Set<String>> viewTables = new HashMap<>(0);
        return new r(this, map, viewTables, "mixes");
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
    public final MixDao mixDao() {
        // Double-checked lazy init. The volatile field makes the unlocked read safe, and the
        // locked recheck keeps the DAO to a single instance.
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
