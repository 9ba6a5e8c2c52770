/*
 * Runs all tool_history queries for a RoomDatabase through CoroutinesRoom. Reads acquire a pooled
 * RoomSQLiteQuery, map cursor rows to ToolHistory and free the cursor and query in finally. Writes
 * reuse one insert adapter, one update adapter and two shared delete statements built in the
 * constructor, each run inside a transaction that commits only when setTransactionSuccessful is
 * reached. Insert replaces any row with the same tool_id, while update only changes a row that
 * already exists.
 */
package app.history;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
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

public final class ToolHistoryDaoImpl implements ToolHistoryDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter __insertionAdapterOfToolHistory;

  /**
   * Holds the update adapter; its handle call runs the UPDATE below for one entity.
   */
  public final EntityDeletionOrUpdateAdapter __updateAdapterOfToolHistory;

  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public final SharedSQLiteStatement __preparedStmtOfDeleteById;

  public ToolHistoryDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // tool_id is the primary key, so inserting a tool that is already stored replaces its whole
    // row, use_count included, with the values given.
    this.__insertionAdapterOfToolHistory = new EntityInsertionAdapter<ToolHistory>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `tool_history` (`tool_id`,`use_count`,`create_time`) VALUES (?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ToolHistory entity) {
        statement.bindLong(1, entity.toolId);
        // use_count is always bound here, so the column's default of 0 never takes effect for
        // inserts made this way.
        statement.bindLong(2, entity.useCount);
        statement.bindLong(3, entity.createTime);
      }
    };
    // Matches on tool_id; OR ABORT makes a constraint failure cancel this statement instead of
    // replacing rows.
    this.__updateAdapterOfToolHistory = new EntityDeletionOrUpdateAdapter<ToolHistory>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `tool_history` SET `tool_id` = ?,`use_count` = ?,`create_time` = ? WHERE `tool_id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ToolHistory entity) {
        statement.bindLong(1, entity.toolId);
        statement.bindLong(2, entity.useCount);
        statement.bindLong(3, entity.createTime);
        // Index 4 fills the WHERE clause, so the row changed is the one whose tool_id equals the
        // entity's; index 1 writes that same value back.
        statement.bindLong(4, entity.toolId);
      }
    };
    // Deletes every tool_history row; the statement has no arguments.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "delete from tool_history";
        return _query;
      }
    };
    // One argument, the tool_id, bound at index 1 in deleteById.
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "delete from tool_history where tool_id=?";
        return _query;
      }
    };
  }

  @NonNull
  @Override
  public Object insert(@NonNull final ToolHistory toolHistory,
      @NonNull final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // If the adapter throws, endTransaction runs without setTransactionSuccessful and the
          // table is left unchanged.
          __insertionAdapterOfToolHistory.insert(toolHistory);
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
  public Object update(@NonNull final ToolHistory toolHistory,
      @NonNull final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle updates the row matching toolHistory.toolId; if there is none, zero rows change
          // and nothing is inserted, so the row must be inserted first. Example: getById returns
          // use_count 3, the caller sets useCount to 4 and createTime to the current time, and
          // update writes both.
          __updateAdapterOfToolHistory.handle(toolHistory);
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
  public Object getAll(@NonNull final Continuation<? super List<ToolHistory>> $completion) {
    // Most recent first by create_time; since update can change create_time, a tool that was just
    // used moves to the top.
    final String _sql = "SELECT * FROM tool_history order by create_time desc";
    // No bind arguments; the pooled query is released in finally below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ToolHistory>>() {
      @Override
      @NonNull
      public List<ToolHistory> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are resolved by name, so their order in SELECT * does not matter; a missing
          // column throws.
          final int _columnIndexOfToolId = CursorUtil.getColumnIndexOrThrow(_cursor, "tool_id");
          final int _columnIndexOfUseCount = CursorUtil.getColumnIndexOrThrow(_cursor, "use_count");
          final int _columnIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
          // An empty table gives an empty list, never null.
          final List<ToolHistory> _result = new ArrayList<ToolHistory>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ToolHistory _item;
            final int _tmpToolId;
            _tmpToolId = _cursor.getInt(_columnIndexOfToolId);
            final int _tmpUseCount;
            _tmpUseCount = _cursor.getInt(_columnIndexOfUseCount);
            final long _tmpCreateTime;
            _tmpCreateTime = _cursor.getLong(_columnIndexOfCreateTime);
            _item = new ToolHistory(_tmpToolId,_tmpUseCount,_tmpCreateTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @NonNull
  @Override
  public Object getById(final int toolId, @NonNull final Continuation<? super ToolHistory> $completion) {
    final String _sql = "SELECT * FROM tool_history where tool_id=?";
    // One bind argument: toolId, at index 1.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, toolId);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<ToolHistory>() {
      @Override
      @Nullable
      public ToolHistory call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _columnIndexOfToolId = CursorUtil.getColumnIndexOrThrow(_cursor, "tool_id");
          final int _columnIndexOfUseCount = CursorUtil.getColumnIndexOrThrow(_cursor, "use_count");
          final int _columnIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
          final ToolHistory _result;
          // tool_id is the primary key, so at most one row matches; with none the result is null.
          if (_cursor.moveToFirst()) {
            final int _tmpToolId;
            _tmpToolId = _cursor.getInt(_columnIndexOfToolId);
            final int _tmpUseCount;
            _tmpUseCount = _cursor.getInt(_columnIndexOfUseCount);
            final long _tmpCreateTime;
            _tmpCreateTime = _cursor.getLong(_columnIndexOfCreateTime);
            _result = new ToolHistory(_tmpToolId,_tmpUseCount,_tmpCreateTime);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Cleanup runs whether mapping succeeds or throws.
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
        // Acquired outside the try and released after endTransaction, so the shared statement is
        // handed back only once it is no longer executing.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
          // Affects zero rows on an empty table, without error.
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

  @NonNull
  @Override
  public Object deleteById(final int toolId, @NonNull final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // toolId is bound before the transaction begins; because the statement is shared, the
        // binding must happen on every call.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, toolId);
        __db.beginTransaction();
        try {
          // A toolId with no row deletes nothing and is not an error.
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
