/*
 * Implements JobReadStatusDao with Room over a JobReadStatus table with the columns jobUniqueId
 * and latestReadStatusCode. The constructor prepares one insertion adapter and two reusable delete
 * statements, all tied to the RoomDatabase kept in __db. Each write method asserts it is not
 * inside a suspending transaction, runs in its own transaction and ends that transaction in
 * finally. If the write throws, setTransactionSuccessful is never reached and the work is rolled
 * back. The read method returns an RxJava Flowable that Room re-runs whenever the table changes.
 */
package com.dalverex.dayworkapp.data.work;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class JobReadStatusDao_Impl implements JobReadStatusDao {
  private final RoomDatabase __db;

  /**
   * Uses INSERT OR REPLACE, so a row that clashes with an existing key replaces the old row
   * instead of raising a constraint error.
   */
  private final EntityInsertionAdapter<JobReadStatus> __insertionAdapterOfJobReadStatus;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllJobReadStatus;

  private final SharedSQLiteStatement __preparedStmtOfDeleteJobReadStatusById;

  public JobReadStatusDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfJobReadStatus = new EntityInsertionAdapter<JobReadStatus>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `JobReadStatus` (`jobUniqueId`,`latestReadStatusCode`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, JobReadStatus value) {
        // A null id is bound as SQL NULL, because bindString does not accept null.
        if (value.getJobUniqueId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getJobUniqueId());
        }
        // The int status code is widened to long for binding. Indexes 1 and 2 must follow the
        // column order in the INSERT text above.
        stmt.bindLong(2, value.getLatestReadStatusCode());
      }
    };
    // A SharedSQLiteStatement compiles its query once and lends the statement out through acquire.
    // Every acquire therefore needs a matching release.
    this.__preparedStmtOfDeleteAllJobReadStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM JobReadStatus";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteJobReadStatusById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM JobReadStatus WHERE jobUniqueId = ?";
        return _query;
      }
    };
  }

  @Override
  public long insertJobReadStatus(final JobReadStatus readStatus) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id SQLite reports for the inserted row.
      long _result = __insertionAdapterOfJobReadStatus.insertAndReturnId(readStatus);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Long[] insertJobsReadStatus(final List<JobReadStatus> readStatuses) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All rows share one transaction, so a failure part way through discards the whole list. The
      // boxed ids come back one per input element, in list order.
      Long[] _result = __insertionAdapterOfJobReadStatus.insertAndReturnIdsArrayBox(readStatuses);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllJobReadStatus() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in finally after it ends. This
    // returns it to the shared slot even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllJobReadStatus.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllJobReadStatus.release(_stmt);
    }
  }

  @Override
  public void deleteJobReadStatusById(final String id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteJobReadStatusById.acquire();
    // Index 1 is the query's only placeholder. A null id binds NULL, and in SQL jobUniqueId = NULL
    // is never true, so such a call deletes no rows.
    int _argIndex = 1;
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteJobReadStatusById.release(_stmt);
    }
  }

  @Override
  public Flowable<List<JobReadStatus>> retrieveJobReadStatus() {
    // The query selects every column. The reader below looks columns up by name, so a missing
    // column throws instead of being misread.
    final String _sql = "SELECT * FROM JobReadStatus";
    // Zero bound arguments. The query object is created once per Flowable and released only in
    // finalize, when the Callable is garbage collected.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room observes the JobReadStatus table and calls call again after each invalidation, emitting
    // a new list every time.
    return RxRoom.createFlowable(__db, new String[]{"JobReadStatus"},new Callable<List<JobReadStatus>>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public List<JobReadStatus> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfJobUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "jobUniqueId");
          final int _cursorIndexOfLatestReadStatusCode = CursorUtil.getColumnIndexOrThrow(_cursor, "latestReadStatusCode");
          // Sized to the row count. An empty table gives an empty list, never null.
          final List<JobReadStatus> _result = new ArrayList<JobReadStatus>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final JobReadStatus _item;
            final String _tmpJobUniqueId;
            // getString yields null for a NULL jobUniqueId, and that null is passed to the
            // JobReadStatus constructor unchanged.
            _tmpJobUniqueId = _cursor.getString(_cursorIndexOfJobUniqueId);
            final int _tmpLatestReadStatusCode;
            _tmpLatestReadStatusCode = _cursor.getInt(_cursorIndexOfLatestReadStatusCode);
            _item = new JobReadStatus(_tmpJobUniqueId,_tmpLatestReadStatusCode);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor even if reading a row throws.
          _cursor.close();
        }
      }
    });
  }
}
