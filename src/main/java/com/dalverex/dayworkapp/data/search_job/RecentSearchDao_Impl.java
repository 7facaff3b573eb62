/*
 * Stores and reads RecentSearchRaw rows in the Room database passed to the constructor. Writes go
 * through one insertion adapter that binds the five columns, turning null fields into SQL NULL and
 * the Boolean into 1 or 0. Reads come back as an RxJava Flowable that re-runs the query whenever
 * the RecentSearchRaw table changes. Each row is mapped back into a RecentSearchRaw, undoing the
 * same null and Boolean encodings.
 */
package com.dalverex.dayworkapp.data.search_job;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class RecentSearchDao_Impl implements RecentSearchDao {
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused for every insert; it owns the INSERT statement text
   * and the binding of each field to its placeholder.
   */
  private final EntityInsertionAdapter<RecentSearchRaw> __insertionAdapterOfRecentSearchRaw;

  public RecentSearchDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRecentSearchRaw = new EntityInsertionAdapter<RecentSearchRaw>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row that clashes with an existing key overwrites that row instead of
        // failing the insert.
        return "INSERT OR REPLACE INTO `RecentSearchRaw` (`recent_search_query_name`,`recent_search_query_image`,`work_id`,`branch_id`,`is_verified_by_daywork`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RecentSearchRaw value) {
        // Placeholders are numbered from 1 in the same order as the column list above, so the
        // indexes 1 to 5 here must stay in step with that list.
        if (value.getRecent_search_query_name() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getRecent_search_query_name());
        }
        if (value.getRecent_search_query_image() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getRecent_search_query_image());
        }
        if (value.getWork_id() == null) {
          stmt.bindNull(3);
        } else {
          // The Integer id is unboxed and widened to a long for binding; the null check above
          // keeps the unboxing from throwing.
          stmt.bindLong(3, value.getWork_id());
        }
        if (value.getBranch_id() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getBranch_id());
        }
        // SQLite has no Boolean type, so the flag is stored as an integer: true binds 1, false
        // binds 0, and null binds SQL NULL.
        final Integer _tmp;
        if (value.is_verified_by_daywork() == null) {
          _tmp = null;
        } else {
          _tmp = value.is_verified_by_daywork() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp);
        }
      }
    };
  }

  @Override
  public long insertRecentSearch(RecentSearchRaw recentSearch) {
    // Insert inside a transaction and return the new row id.
    __db.assertNotSuspendingTransaction();
    // The insert runs between begin and end so that it is committed only if it completes.
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfRecentSearchRaw.insertAndReturnId(recentSearch);
      // Marking success before endTransaction in the finally block commits the insert; if
      // insertAndReturnId throws, this line is skipped and endTransaction rolls the transaction
      // back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Flowable<List<RecentSearchRaw>> retrieveRecentSearch() {
    final String _sql = "SELECT * FROM RecentSearchRaw";
    // The query has no bind arguments, so it is acquired with a count of 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table name array tells Room which table to watch; each change to RecentSearchRaw makes
    // the Callable run again and emit a fresh full list.
    return RxRoom.createFlowable(__db, new String[]{"RecentSearchRaw"}, new Callable<List<RecentSearchRaw>>() {
      @Override
      public List<RecentSearchRaw> call() {
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name once per query rather than once per row; a
          // missing column throws instead of reading the wrong data.
          final int _cursorIndexOfRecentSearchQueryName = CursorUtil.getColumnIndexOrThrow(_cursor, "recent_search_query_name");
          final int _cursorIndexOfRecentSearchQueryImage = CursorUtil.getColumnIndexOrThrow(_cursor, "recent_search_query_image");
          final int _cursorIndexOfWorkId = CursorUtil.getColumnIndexOrThrow(_cursor, "work_id");
          final int _cursorIndexOfBranchId = CursorUtil.getColumnIndexOrThrow(_cursor, "branch_id");
          final int _cursorIndexOfIsVerifiedByDaywork = CursorUtil.getColumnIndexOrThrow(_cursor, "is_verified_by_daywork");
          // The list is sized to the cursor's row count up front; an empty table yields an empty
          // list, not null.
          final List<RecentSearchRaw> _result = new ArrayList<RecentSearchRaw>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final RecentSearchRaw _item;
            final String _tmpRecent_search_query_name;
            _tmpRecent_search_query_name = _cursor.getString(_cursorIndexOfRecentSearchQueryName);
            final String _tmpRecent_search_query_image;
            _tmpRecent_search_query_image = _cursor.getString(_cursorIndexOfRecentSearchQueryImage);
            final Integer _tmpWork_id;
            // The ids are read as nullable Integers, so an explicit isNull check is needed because
            // getInt cannot return null.
            if (_cursor.isNull(_cursorIndexOfWorkId)) {
              _tmpWork_id = null;
            } else {
              _tmpWork_id = _cursor.getInt(_cursorIndexOfWorkId);
            }
            final Integer _tmpBranch_id;
            if (_cursor.isNull(_cursorIndexOfBranchId)) {
              _tmpBranch_id = null;
            } else {
              _tmpBranch_id = _cursor.getInt(_cursorIndexOfBranchId);
            }
            final Boolean _tmpIs_verified_by_daywork;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfIsVerifiedByDaywork)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfIsVerifiedByDaywork);
            }
            // Undoes the 1/0 encoding used on insert: 1 gives true, 0 gives false, any other
            // nonzero value such as 2 also gives true, and NULL stays null.
            _tmpIs_verified_by_daywork = _tmp == null ? null : _tmp != 0;
            _item = new RecentSearchRaw(_tmpRecent_search_query_name,_tmpRecent_search_query_image,_tmpWork_id,_tmpBranch_id,_tmpIs_verified_by_daywork);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed even if mapping a row throws, so each emission releases its
          // cursor.
          _cursor.close();
        }
      }

      // The acquired query is given back with release only when this Callable is
      // garbage-collected, because the Flowable may re-run the same statement many times.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
