/*
 * Runs the favourite queries against a RoomDatabase through coroutines. Reads acquire a pooled
 * RoomSQLiteQuery, run it on Room's executors via CoroutinesRoom.execute, map each cursor row to a
 * Favourite, and free cursor and query in finally. Writes go through either the insertion adapter
 * or the shared delete statement, each inside a transaction that commits only once
 * setTransactionSuccessful is reached. The adapter and statement are built once in the constructor
 * and reused by every call.
 */
package app.history;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class FavouriteDaoImpl implements FavouriteDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter __insertionAdapterOfFavourite;

  public final SharedSQLiteStatement __preparedStmtOfDeleteById;

  public FavouriteDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR REPLACE means a row that clashes with an existing unique key is replaced rather
    // than rejected.
    this.__insertionAdapterOfFavourite = new EntityInsertionAdapter<Favourite>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `favourite` (`id`,`create_time`) VALUES (?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final Favourite entity) {
        // Placeholder indexes are 1-based and follow the column list order: id, then create_time.
        statement.bindLong(1, entity.id);
        statement.bindLong(2, entity.createTime);
      }
    };
    new AtomicBoolean(false);
    new AtomicBoolean(false);
    // The delete statement is compiled on demand and reused across calls, so each acquire must be
    // paired with a release, as deleteById does in finally.
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE  FROM favourite where id=?";
        return _query;
      }
    };
  }

  @Override
  public Object getAll(@NonNull final Continuation<? super List<Favourite>> $completion) {
    // Newest first: rows with times 300, 100 and 200 come back as 300, 200, 100.
    final String _sql = "SELECT * FROM favourite order by create_time desc";
    // The second argument is the bind-argument count, zero here; the query comes from Room's pool
    // and must be released after use.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Favourite>>() {
      @Override
      @NonNull
      public List<Favourite> call() throws Exception {
        // The false flag asks for no copied cursor, so rows are read straight from it and it is
        // closed in finally.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name once before the loop; a missing column throws
          // instead of reading the wrong field.
          final int _columnIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _columnIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
          // Capacity comes from the row count; an empty table yields an empty list, never null.
          final List<Favourite> _result = new ArrayList<Favourite>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Favourite _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_columnIndexOfId);
            final long _tmpCreateTime;
            _tmpCreateTime = _cursor.getLong(_columnIndexOfCreateTime);
            _item = new Favourite(_tmpId,_tmpCreateTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // Closing the cursor and releasing the pooled query happen even if mapping throws.
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getById(final int id, @NonNull final Continuation<? super Favourite> $completion) {
    final String _sql = "SELECT * FROM favourite where id=?";
    // One bind argument: the id, at placeholder index 1.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Favourite>() {
      @Override
      @Nullable
      public Favourite call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _columnIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _columnIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
          final Favourite _result;
          // Only the first row is read; if no row matches, the continuation receives null.
          if (_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_columnIndexOfId);
            final long _tmpCreateTime;
            _tmpCreateTime = _cursor.getLong(_columnIndexOfCreateTime);
            _result = new Favourite(_tmpId,_tmpCreateTime);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object insert(final Favourite favourite, @NonNull final Continuation<? super Unit> $completion) {
    // With true, the callable runs on Room's transaction path; if the adapter throws,
    // setTransactionSuccessful is skipped and endTransaction rolls the insert back.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfFavourite.insert(favourite);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteById(final int id, @NonNull final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The id is bound before the transaction starts, and the shared statement is released in
        // finally so later calls can reuse it.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
        __db.beginTransaction();
        try {
          // Deleting an id that has no row changes nothing and is not an error.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteById.release(_stmt);
        }
      }
    }, $completion);
  }
}
