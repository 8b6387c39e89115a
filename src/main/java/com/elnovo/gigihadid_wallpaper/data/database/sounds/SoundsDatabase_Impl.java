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

import m1.d0_2;
import m1.l_2;
import m1.r;

import o1.e_2;

@SuppressWarnings("unchecked")
public final class SoundsDatabase_Impl extends SoundsDatabase {

    public volatile SoundDaoImpl soundDao;

    @Override
    public final p1.c_2 e(l_2 config) {
        // The first hash must stay equal to the identity_hash inserted below; a change to the
        // sounds schema has to update both.
        final d0_2 openHelper = new d0_2(config, new m1.d0_2.a_2(5) {

            @Override
            public final void a(p1.b_2 _db) {
                final q1.a_2 _sqlDB = (q1.a_2) _db;
                // This column list must match the one built in g() exactly, or validation of the
                // opened table fails.
                _sqlDB.l("CREATE TABLE IF NOT EXISTS `sounds` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL, `file` INTEGER NOT NULL, `icon` INTEGER NOT NULL, `volume` INTEGER NOT NULL, `category` TEXT NOT NULL, `isPremium` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                _sqlDB.l("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE on the fixed id 42 keeps one master row however often this
                // runs.
                _sqlDB.l("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd8c35007279236db23ec9aaa48592448')");
            }


            @Override
            public final void b(p1.b_2 _db) {
                final q1.a_2 _sqlDB = (q1.a_2) _db;
                // Only the sounds table is dropped. Registered entries are just null-checked, so a
                // null entry throws NullPointerException.
                _sqlDB.l("DROP TABLE IF EXISTS `sounds`");
                if (SoundsDatabase_Impl.this.g != null) {
                    final int _size = SoundsDatabase_Impl.this.g.size();
                    for (int _i = 0; _i < _size; _i++) {
                        Objects.requireNonNull(SoundsDatabase_Impl.this.g.get(_i));
                    }
                }
            }


            @Override
            public final void c() {
                if (SoundsDatabase_Impl.this.g != null) {
                    final int _size = SoundsDatabase_Impl.this.g.size();
                    for (int _i = 0; _i < _size; _i++) {
                        Objects.requireNonNull(SoundsDatabase_Impl.this.g.get(_i));
                    }
                }
            }


            @Override
            public final void d(p1.b_2 _db) {
                // The database is stored before l() and the callbacks run, so all of them see the
                // opened instance.
                SoundsDatabase_Impl.this.a = _db;
                SoundsDatabase_Impl.this.l(_db);
                if (SoundsDatabase_Impl.this.g != null) {
                    final int _size = SoundsDatabase_Impl.this.g.size();
                    for (int _i = 0; _i < _size; _i++) {
                        SoundsDatabase_Impl.this.g.get(_i).a(_db);
                    }
                }
            }


            @Override
            public final void e() {
            }


            @Override
            public final void f(p1.b_2 _db) {
                o1.c_2.a(_db);
            }


            @Override
            public final d0_2.b_2 g(p1.b_2 _db) {
                // Seven entries for seven columns. Type, NOT NULL and primary-key position (1 for
                // id, 0 otherwise) must mirror the CREATE statement.
                final HashMap<String, e_2.a_2> _columnsSound = new HashMap<String, e_2.a_2>(7);
                _columnsSound.put("id", new e_2.a_2("id", "INTEGER", true, 1, null, 1));
                _columnsSound.put("title", new e_2.a_2("title", "TEXT", true, 0, null, 1));
                _columnsSound.put("file", new e_2.a_2("file", "INTEGER", true, 0, null, 1));
                _columnsSound.put("icon", new e_2.a_2("icon", "INTEGER", true, 0, null, 1));
                _columnsSound.put("volume", new e_2.a_2("volume", "INTEGER", true, 0, null, 1));
                _columnsSound.put("category", new e_2.a_2("category", "TEXT", true, 0, null, 1));
                _columnsSound.put("isPremium", new e_2.a_2("isPremium", "INTEGER", true, 0, null, 1));
                final HashSet<e_2.b_2> _foreignKeysSound = new HashSet<e_2.b_2>(0);
                final HashSet<e_2.d_2> _indicesSound = new HashSet<e_2.d_2>(0);
                final e_2 _infoSound = new e_2("sounds", _columnsSound, _foreignKeysSound, _indicesSound);
                final e_2 _existingSound = e_2.a(_db, "sounds");
                // Any difference from the table on disk, such as an extra index, fails validation,
                // and the message shows both forms.
                if (!_infoSound.equals(_existingSound)) {
                    return new m1.d0_2.b_2(false, "sounds(com.elnovo.gigihadid_wallpaper.data.database.entity.SoundEntity).\n"
                            + " Expected:\n" + _infoSound + "\n"
                            + " Found:\n" + _existingSound);
                }
                return new m1.d0_2.b_2(true, null);
            }
        }, "d8c35007279236db23ec9aaa48592448", "4d171d28b9aafe6535d31c4c6963f22a");
        // The check runs after the helper is built, but it still throws before anything is opened.
        if (config.b == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        final p1.c_2.b_2 configuration = new p1.c_2.b_2(config.b, config.c, openHelper, false);
        return config.a.a(configuration);
    }


    @Override
    public final r d() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // sounds is the only tracked table. There are no shadow tables or views.
        return new r(this, _shadowTablesMap, _viewTables, "sounds");
    }


    @Override
    public final Map<Class<?>, List<Class<?>>> h() {
        final HashMap<Class<?>, List<Class<?>>> _typeConv = new HashMap<Class<?>, List<Class<?>>>();
        _typeConv.put(SoundDao.class, Collections.emptyList());
        return _typeConv;
    }


    @Override
    public final Set<Class<? extends n1.a_2>> g() {
        final HashSet<Class<? extends n1.a_2>> _autoMigrationSpecs = new HashSet<Class<? extends n1.a_2>>();
        return _autoMigrationSpecs;
    }

    @Override
    public final List f() {
        // No migrations are registered.
        return Arrays.asList(new n1.b_2[0]);
    }

    @Override
    public final SoundDao getSoundDao() {
        // Double-checked locking: the volatile read skips the lock once the field is set, and the
        // recheck under the lock keeps it to one SoundDaoImpl.
        if (this.soundDao != null) {
            return this.soundDao;
        } else {
            synchronized (this) {
                if (soundDao == null) {
                    soundDao = new SoundDaoImpl(this);
                }

                return this.soundDao;
            }
        }
    }

}
