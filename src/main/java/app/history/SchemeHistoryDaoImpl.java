/*
 * Runs scheme_history reads and writes on a RoomDatabase through CoroutinesRoom. Inserts use a
 * reused insertion adapter and clearing uses one shared delete statement, each inside a
 * transaction committed by setTransactionSuccessful. getAll maps cursor rows to SchemeHistory
 * objects and frees the cursor and pooled query in finally.
 */
package app.history;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class SchemeHistoryDaoImpl implements SchemeHistoryDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter __insertionAdapterOfSchemeHistory;

  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public SchemeHistoryDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // Because scheme is the primary key, inserting a scheme that is already stored replaces that
    // row, so a revisited scheme keeps one entry carrying its newer create_time.
    this.__insertionAdapterOfSchemeHistory = new EntityInsertionAdapter<SchemeHistory>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `scheme_history` (`scheme`,`create_time`) VALUES (?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final SchemeHistory entity) {
        // A null scheme binds SQL NULL, which leaves the column's NOT NULL constraint to decide
        // the outcome.
        if (entity.scheme == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.scheme);
        }
        statement.bindLong(2, entity.createTime);
      }
    };
    // The statement takes no arguments, so the shared compiled instance can be reused without any
    // binding.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "delete from scheme_history";
        return _query;
      }
    };
  }

  @NonNull
  @Override
  public Object insert(@NonNull final SchemeHistory history,
      @NonNull final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls the
        // insert back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfSchemeHistory.insert(history);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @NonNull
  @Override
  public Object getAll(
      @NonNull final Continuation<? super List<SchemeHistory>> $completion) {
    // Example: schemes stored at times 5 and 9 come back with the time-9 row first.
    final String _sql = "SELECT * FROM scheme_history order by create_time desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<SchemeHistory>>() {
      @Override
      @NonNull
      public List<SchemeHistory> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _columnIndexOfScheme = CursorUtil.getColumnIndexOrThrow(_cursor, "scheme");
          final int _columnIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
          // Capacity comes from the row count; no rows gives an empty list.
          final List<SchemeHistory> _result = new ArrayList<SchemeHistory>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final SchemeHistory _item;
            final String _tmpScheme;
            // A SQL NULL scheme maps to a null Java field rather than throwing.
            if (_cursor.isNull(_columnIndexOfScheme)) {
              _tmpScheme = null;
            } else {
              _tmpScheme = _cursor.getString(_columnIndexOfScheme);
            }
            final long _tmpCreateTime;
            _tmpCreateTime = _cursor.getLong(_columnIndexOfCreateTime);
            _item = new SchemeHistory(_tmpScheme,_tmpCreateTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Release happens on both success and failure, so the pooled query can be reused.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @NonNull
  @Override
  public Object deleteAll(@NonNull final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Acquired before the transaction and released only after endTransaction, so the shared
        // statement is never handed back while still executing.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
          // Removes every row; on an empty table it simply affects zero rows.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, $completion);
  }
}
