/*
 * Implements SoundDao against a Room database. Inserts go through an insertion adapter that binds
 * each SoundEntity into a seven-column INSERT OR REPLACE statement inside one transaction. Reads
 * query the whole sounds table and rebuild an entity for each row. The category enum is stored as
 * text through a pair of switch mappings that use the constant names unchanged, and isPremium is
 * stored as 1 or 0.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import app.entities.SoundEntity;

import app.model.SoundCategory;

public final class SoundDaoImpl implements SoundDao {
    public final RoomDatabase __db;
    public final EntityInsertionAdapter<SoundEntity> __insertionAdapterOfSoundEntity;

    public SoundDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        // The adapter's statement replaces any existing row whose key conflicts, so inserting a
        // sound with an existing id overwrites it instead of failing.
        this.__insertionAdapterOfSoundEntity = new EntityInsertionAdapter<SoundEntity>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `sounds` (`id`,`title`,`file`,`icon`,`volume`,`category`,`isPremium`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final SoundEntity entity) {
                // Bind positions 1 to 7 follow the column order in createQuery, so the two must
                // change together.
                statement.bindLong(1, entity.id);
                if (entity.title == null) {
                  statement.bindNull(2);
                } else {
                  statement.bindString(2, entity.title);
                }
                statement.bindLong(3, entity.file);
                statement.bindLong(4, entity.icon);
                statement.bindLong(5, entity.volume);
                // A null category binds SQL NULL; a non-null category binds its constant name, for
                // example WhiteNoise becomes "WhiteNoise".
                final String _tmp = SoundDaoImpl.this.__SoundCategory_enumToString(entity.category);
                if (_tmp == null) {
                  statement.bindNull(6);
                } else {
                  statement.bindString(6, _tmp);
                }
                final int _tmp_1 = entity.isPremium ? 1 : 0;
                statement.bindLong(7, _tmp_1);
              }
            };
        new AtomicBoolean(false);
    }

    @Override
    public void insertSounds(final List<SoundEntity> sounds) {
        // Room's assertion throws if this is called on the main thread.
        __db.assertNotMainThread();
        // The whole list is written in one transaction. If any row throws,
        // setTransactionSuccessful is skipped and endTransaction rolls every row back. An empty
        // list commits nothing.
        __db.beginTransaction();
        try {
            __insertionAdapterOfSoundEntity.insert(sounds);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<SoundEntity> getAllSounds() {
        final String _sql = "SELECT * FROM sounds";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotMainThread();
        final Cursor _cursor = __db.query(_statement);
        try {
            // Column positions are resolved by name once, before the loop. A missing column throws
            // instead of reading the wrong data.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfFile = CursorUtil.getColumnIndexOrThrow(_cursor, "file");
            final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
            final int _cursorIndexOfVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "volume");
            final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
            final int _cursorIndexOfIsPremium = CursorUtil.getColumnIndexOrThrow(_cursor, "isPremium");
            // The list is sized to the row count, so an empty table returns an empty list, never
            // null.
            final List<SoundEntity> _result = new ArrayList<SoundEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final SoundEntity _item;
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final String _tmpTitle;
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                  _tmpTitle = null;
                } else {
                  _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                }
                final int _tmpFile;
                _tmpFile = _cursor.getInt(_cursorIndexOfFile);
                final int _tmpIcon;
                _tmpIcon = _cursor.getInt(_cursorIndexOfIcon);
                final int _tmpVolume;
                _tmpVolume = _cursor.getInt(_cursorIndexOfVolume);
                final SoundCategory _tmpCategory;
                final String _tmp;
                // A NULL category column reads as null here, and the mapping then returns a null
                // category.
                _tmp = _cursor.getString(_cursorIndexOfCategory);
                _tmpCategory = __SoundCategory_stringToEnum(_tmp);
                final boolean _tmpIsPremium;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsPremium);
                // Any nonzero value counts as premium; for example, a stored 1 or 2 both give
                // true, and 0 gives false.
                _tmpIsPremium = _tmp_1 != 0;
                _item = new SoundEntity(_tmpId,_tmpTitle,_tmpFile,_tmpIcon,_tmpVolume,_tmpCategory,_tmpIsPremium);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed and the query released in finally, so both happen even if a row
            // conversion throws.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Maps each category constant to its own name. A null category gives null, which the adapter
     * binds as SQL NULL.
     */
    private String __SoundCategory_enumToString(final SoundCategory _value) {
        if (_value == null) {
          return null;
        } else {
          switch (_value) {
            case Rain: {
              return "Rain";
            }
            case Nature: {
              return "Nature";
            }
            case Animal: {
              return "Animal";
            }
            case Transport: {
              return "Transport";
            }
            case CityAndInstrument: {
              return "CityAndInstrument";
            }
            case WhiteNoise: {
              return "WhiteNoise";
            }
            case Meditation: {
              return "Meditation";
            }
            default: {
              throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
            }
          }
        }
      }

      /**
       * Reverses the name mapping exactly. Text that matches no constant, such as "rain" in
       * lowercase, throws IllegalArgumentException, which aborts the whole getAllSounds read.
       */
      public final SoundCategory __SoundCategory_stringToEnum(final String _value) {
        if (_value == null) {
          return null;
        } else {
          switch (_value) {
            case "Rain": {
              return SoundCategory.Rain;
            }
            case "Nature": {
              return SoundCategory.Nature;
            }
            case "Animal": {
              return SoundCategory.Animal;
            }
            case "Transport": {
              return SoundCategory.Transport;
            }
            case "CityAndInstrument": {
              return SoundCategory.CityAndInstrument;
            }
            case "WhiteNoise": {
              return SoundCategory.WhiteNoise;
            }
            case "Meditation": {
              return SoundCategory.Meditation;
            }
            default: {
              throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
            }
          }
        }
    }
}
