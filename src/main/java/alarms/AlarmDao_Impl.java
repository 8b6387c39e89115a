/*
 * Saves and loads AlarmEntity rows of the alarms table by hand against Room's runtime classes.
 * insertAlarm binds an entity into one prepared INSERT OR REPLACE inside a transaction.
 * getAlarmById runs a pooled one-argument query and maps the first row back by column name. Both
 * methods refuse to run on the main thread.
 */
package alarms;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.dao.AlarmDao;
import app.entities.AlarmEntity;

/**
 * The alarms table through Room. Booleans are stored as 1 and 0; saving an alarm id again
 * replaces its row.
 */
public final class AlarmDao_Impl implements AlarmDao {
    /**
     * The database that every query and transaction of this class runs against.
     */
    public final RoomDatabase __db;
    /**
     * Built once in the constructor and reused by every insertAlarm call.
     */
    public final EntityInsertionAdapter<AlarmEntity> __insertionAdapterOfAlarmEntity;

    public AlarmDao_Impl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfAlarmEntity = new EntityInsertionAdapter<AlarmEntity>(__db) {
            @Override
            public String createQuery() {
                // The thirteen placeholders are numbered in this column order, which bind must
                // follow exactly.
                return "INSERT OR REPLACE INTO `alarms` (`alarmId`,`hour`,`minute`,`title`,`started`,`isCustom`,`monday`,`tuesday`,`wednesday`,`thursday`,`friday`,`saturday`,`sunday`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final AlarmEntity entity) {
                statement.bindLong(1, entity.alarmId);
                statement.bindLong(2, entity.hour);
                statement.bindLong(3, entity.minute);
                statement.bindString(4, entity.title);
                // The array order matches columns 5 to 13. For example, started binds at 5 + 0 =
                // 5, monday at 5 + 2 = 7 and sunday at 5 + 8 = 13. Reordering either side silently
                // stores a flag under the wrong day.
                final boolean[] flags = {entity.started, entity.isCustom, entity.monday, entity.tuesday, entity.wednesday,
                        entity.thursday, entity.friday, entity.saturday, entity.sunday};
                for (int i = 0; i < flags.length; i++) {
                    statement.bindLong(5 + i, flags[i] ? 1 : 0);
                }
            }
        };
    }

    @Override
    public void insertAlarm(final AlarmEntity alarm) {
        // Room throws here when called on the main thread, so callers must be on a background
        // thread or coroutine dispatcher.
        __db.assertNotMainThread();
        // If insert throws, setTransactionSuccessful is skipped and endTransaction in the finally
        // block rolls the write back.
        __db.beginTransaction();
        try {
            __insertionAdapterOfAlarmEntity.insert(alarm);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public AlarmEntity getAlarmById(final int alarmId) {
        // Takes a pooled statement sized for one argument; the finally block must release it to
        // return it to the pool.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM alarms WHERE alarmId = ?", 1);
        _statement.bindLong(1, alarmId);
        __db.assertNotMainThread();
        final Cursor _cursor = __db.query(_statement);
        try {
            // No row with that id gives null rather than an exception.
            if (!_cursor.moveToFirst()) {
                return null;
            }
            // Columns are found by name, so the column order of SELECT * does not matter. A column
            // missing from the table makes getColumnIndexOrThrow throw.
            return new AlarmEntity(_cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "alarmId")),
                    _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "hour")),
                    _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "minute")),
                    _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "title")),
                    flag(_cursor, "started"), flag(_cursor, "isCustom"), flag(_cursor, "monday"), flag(_cursor, "tuesday"),
                    flag(_cursor, "wednesday"), flag(_cursor, "thursday"), flag(_cursor, "friday"), flag(_cursor, "saturday"),
                    flag(_cursor, "sunday"));
        } finally {
            // The cursor is closed before the statement goes back to the pool, on both the null
            // and the found path.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Any nonzero stored value reads as true, not only 1.
     */
    private static boolean flag(final Cursor cursor, final String column) {
        return cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, column)) != 0;
    }
}
