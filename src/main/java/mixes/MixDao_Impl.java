/*
 * Implements MixDao on Room with one insertion adapter for writes, one pooled delete statement,
 * and one query helper that maps cursor rows for every read. Blocking calls assert that they are
 * off the main thread and wrap writes in a transaction that commits only if no exception escapes.
 * The LiveData reads hand the same query helper to Room's invalidation tracker, which re-runs it
 * after any write to the mixes table.
 */
package mixes;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import app.entities.MixEntity;
import app.dao.MixDao;
import model.MixCategory;

/**
 * The mixes table through Room. The sounds of a mix travel as the JSON text of MixEntity, the
 * category as its enum name; an id of 0 lets SQLite pick the next id.
 */
public final class MixDao_Impl implements MixDao {
    public final RoomDatabase __db;
    public final EntityInsertionAdapter<MixEntity> __insertionAdapterOfMixEntity;
    public final SharedSQLiteStatement __preparedStmtOfDeleteMix;

    public MixDao_Impl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfMixEntity = new EntityInsertionAdapter<MixEntity>(__db) {
            @Override
            public String createQuery() {
                // OR REPLACE makes an insert with an existing non-zero id overwrite that row, so
                // saving an edited mix updates it in place.
                return "INSERT OR REPLACE INTO `mixes` (`id`,`title`,`soundsEntities`,`picturePath`,`category`,`isPremium`,`isCustom`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final MixEntity entity) {
                // Bind positions follow the column list in createQuery; reordering either one
                // breaks the mapping.
                statement.bindLong(1, entity.id);
                statement.bindString(2, entity.title);
                statement.bindString(3, MixEntity.soundsToText(entity.soundsEntities));
                // Only picturePath and category may be NULL in the row; the query helper reads
                // both back as null.
                if (entity.picturePath == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.picturePath);
                }
                if (entity.category == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.category.name());
                }
                // Booleans go in as 1 or 0 and come back true for any non-zero value.
                statement.bindLong(6, entity.isPremium ? 1 : 0);
                statement.bindLong(7, entity.isCustom ? 1 : 0);
            }
        };
        // One compiled statement is reused across calls: acquire takes it, and release hands it
        // back.
        this.__preparedStmtOfDeleteMix = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM mixes WHERE id = ?";
            }
        };
    }

    @Override
    public void insertMix(final MixEntity mix) {
        // Room throws here when this is called on the main thread, since DatabaseModule does not
        // allow main-thread queries.
        __db.assertNotMainThread();
        __db.beginTransaction();
        try {
            __insertionAdapterOfMixEntity.insert(mix);
            // Marking success before endTransaction commits the write; an exception skips this
            // line, so endTransaction rolls back.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void insertMixes(final List<MixEntity> mixes) {
        // All rows go in one transaction, so a failing row rolls back the whole list.
        __db.assertNotMainThread();
        __db.beginTransaction();
        try {
            __insertionAdapterOfMixEntity.insert(mixes);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteMix(final long id) {
        __db.assertNotMainThread();
        // The statement is acquired before the transaction and released in the finally after it,
        // so it returns to the pool even if the delete fails.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteMix.acquire();
        _stmt.bindLong(1, id);
        __db.beginTransaction();
        try {
            // An id with no row deletes nothing and raises no error.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteMix.release(_stmt);
        }
    }

    @Override
    public List<MixEntity> getAllMixes() {
        __db.assertNotMainThread();
        return query(RoomSQLiteQuery.acquire("SELECT * FROM mixes", 0));
    }

    @Override
    public LiveData<List<MixEntity>> getAllMixesLiveData() {
        // The query runs on Room's background executor each time the table changes.
        return __db.getInvalidationTracker().createLiveData(new String[]{"mixes"}, false,
                () -> query(RoomSQLiteQuery.acquire("SELECT * FROM mixes", 0)));
    }

    @Override
    public MixEntity getMix(final long id) {
        __db.assertNotMainThread();
        // Returns null when no row has that id; if several rows match, it returns the first one
        // the cursor gives.
        return first(query(byId(id)));
    }

    @Override
    public LiveData<MixEntity> getMixLiveData(final long id) {
        // A missing row yields null.
        return __db.getInvalidationTracker().createLiveData(new String[]{"mixes"}, false, () -> first(query(byId(id))));
    }

    private static RoomSQLiteQuery byId(final long id) {
        // A pooled query with one argument; query() releases it when done, so it must not be
        // reused afterwards.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM mixes WHERE id = ?", 1);
        _statement.bindLong(1, id);
        return _statement;
    }

    private static MixEntity first(final List<MixEntity> mixes) {
        return mixes.isEmpty() ? null : mixes.get(0);
    }

    private List<MixEntity> query(final RoomSQLiteQuery _statement) {
        final Cursor _cursor = __db.query(_statement);
        try {
            // Columns are found by name once per query, so the column order of SELECT * does not
            // matter; a missing column throws.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfSoundsEntities = CursorUtil.getColumnIndexOrThrow(_cursor, "soundsEntities");
            final int _cursorIndexOfPicturePath = CursorUtil.getColumnIndexOrThrow(_cursor, "picturePath");
            final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
            final int _cursorIndexOfIsPremium = CursorUtil.getColumnIndexOrThrow(_cursor, "isPremium");
            final int _cursorIndexOfIsCustom = CursorUtil.getColumnIndexOrThrow(_cursor, "isCustom");
            final List<MixEntity> _result = new ArrayList<MixEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                // If a stored category name matches no MixCategory constant, valueOf throws and
                // the whole read fails, so renaming a constant breaks older rows.
                final String _tmpCategory = _cursor.isNull(_cursorIndexOfCategory) ? null : _cursor.getString(_cursorIndexOfCategory);
                _result.add(new MixEntity(_cursor.getLong(_cursorIndexOfId), _cursor.getString(_cursorIndexOfTitle),
                        MixEntity.soundsFromText(_cursor.getString(_cursorIndexOfSoundsEntities)),
                        _cursor.isNull(_cursorIndexOfPicturePath) ? null : _cursor.getString(_cursorIndexOfPicturePath),
                        _tmpCategory == null ? null : MixCategory.valueOf(_tmpCategory),
                        _cursor.getInt(_cursorIndexOfIsPremium) != 0, _cursor.getInt(_cursorIndexOfIsCustom) != 0));
            }
            return _result;
        } finally {
            // Closing the cursor and releasing the statement sit in finally, so both happen even
            // when a row fails to map.
            _cursor.close();
            _statement.release();
        }
    }
}
