/*
 * Stores and reads chat channel rows in the ChatChannelEntity table through Room. The constructor
 * builds two reusable statements over the shared database: an insert adapter that maps each entity
 * field to a bind slot, and a delete statement that clears the table. Each write runs inside its
 * own transaction, which commits only after the statement succeeds. The two lookups by workId
 * share one query and one cursor-to-entity mapping. One returns a Flowable that reruns whenever
 * the table changes; the other returns a Single that fails when no row matches.
 */
package com.dalverex.dayworkapp.data.chat_channel;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.dalverex.dayworkapp.domain.chat_channel.ChatChannelEntity;

import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class ChatChannelDao_Impl implements ChatChannelDao {
  /**
   * Shared database handle; every statement, query and transaction in this class runs against it.
   */
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused for every insert.
   */
  private final EntityInsertionAdapter<ChatChannelEntity> __insertionAdapterOfChatChannelEntity;

  /**
   * Pooled DELETE statement; each use must acquire it and release it afterwards, as
   * deleteAllChannels does.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllChannels;

  public ChatChannelDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Values are bound in the order of the column list in createQuery, slots 1 to 7; changing one
    // side without the other puts values in the wrong columns.
    this.__insertionAdapterOfChatChannelEntity = new EntityInsertionAdapter<ChatChannelEntity>(__db) {
      @Override
      public String createQuery() {
        // With OR IGNORE, a row that conflicts with a uniqueness constraint is skipped silently
        // and the stored row stays unchanged.
        return "INSERT OR IGNORE INTO `ChatChannelEntity` (`channelId`,`channelName`,`channelType`,`workId`,`workName`,`companyImageUrl`,`isVerifiedByDW`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChatChannelEntity value) {
        stmt.bindLong(1, value.getChannelId());
        // Each nullable field is checked first so that NULL is bound in place of a null String or
        // Integer.
        if (value.getChannelName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getChannelName());
        }
        stmt.bindLong(3, value.getChannelType());
        if (value.getWorkId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getWorkId());
        }
        if (value.getWorkName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getWorkName());
        }
        if (value.getCompanyImageUrl() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCompanyImageUrl());
        }
        // The Boolean is stored as an integer: true becomes 1, false becomes 0, and null stays
        // NULL, so all three states survive a round trip.
        final Integer _tmp;
        if (value.isVerifiedByDW() == null) {
          _tmp = null;
        } else {
          _tmp = value.isVerifiedByDW() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp);
        }
      }
    };
    // The DELETE has no WHERE clause, so every channel row is removed.
    this.__preparedStmtOfDeleteAllChannels = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ChatChannelEntity";
        return _query;
      }
    };
  }

  @Override
  public long insertChatChannel(ChatChannelEntity chatChannel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Yields the new row ID, or -1 when OR IGNORE skipped the row, so a caller can tell a
      // conflicting row from a fresh insert.
      long _result = __insertionAdapterOfChatChannelEntity.insertAndReturnId(chatChannel);
      // Marking success before endTransaction is what commits; if the insert throws, this line is
      // skipped and endTransaction rolls back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllChannels() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction so the finally block can always hand the same statement
    // back.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllChannels.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction, even when the delete fails, so the shared statement is free
      // for the next call.
      __preparedStmtOfDeleteAllChannels.release(_stmt);
    }
  }

  @Override
  public Flowable<ChatChannelEntity> retrieveChatChannelByWorkId(int workId) {
    // LIMIT 1 with no ORDER BY: if several rows share a workId, the query does not fix which one
    // comes back.
    final String _sql = "SELECT * FROM ChatChannelEntity WHERE ChatChannelEntity.workId = ? LIMIT 1";
    // The query is bound once, when the method is called, and every rerun of the callable below
    // reuses this same bound statement. That is why it is not released after each query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, workId);
    // Room reruns the callable each time the ChatChannelEntity table is written, so observers see
    // the current row for this workId.
    return RxRoom.createFlowable(__db, new String[]{"ChatChannelEntity"}, new Callable<ChatChannelEntity>() {
      @Override
      public ChatChannelEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name on each run, so SELECT * works whatever the
          // column order; a missing column throws here before any row is read.
          final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
          final int _cursorIndexOfChannelName = CursorUtil.getColumnIndexOrThrow(_cursor, "channelName");
          final int _cursorIndexOfChannelType = CursorUtil.getColumnIndexOrThrow(_cursor, "channelType");
          final int _cursorIndexOfWorkId = CursorUtil.getColumnIndexOrThrow(_cursor, "workId");
          final int _cursorIndexOfWorkName = CursorUtil.getColumnIndexOrThrow(_cursor, "workName");
          final int _cursorIndexOfCompanyImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "companyImageUrl");
          final int _cursorIndexOfIsVerifiedByDW = CursorUtil.getColumnIndexOrThrow(_cursor, "isVerifiedByDW");
          final ChatChannelEntity _result;
          // Only the first row is read; an empty cursor leaves the result null.
          if(_cursor.moveToFirst()) {
            final int _tmpChannelId;
            _tmpChannelId = _cursor.getInt(_cursorIndexOfChannelId);
            final String _tmpChannelName;
            _tmpChannelName = _cursor.getString(_cursorIndexOfChannelName);
            final int _tmpChannelType;
            _tmpChannelType = _cursor.getInt(_cursorIndexOfChannelType);
            final Integer _tmpWorkId;
            if (_cursor.isNull(_cursorIndexOfWorkId)) {
              _tmpWorkId = null;
            } else {
              _tmpWorkId = _cursor.getInt(_cursorIndexOfWorkId);
            }
            final String _tmpWorkName;
            _tmpWorkName = _cursor.getString(_cursorIndexOfWorkName);
            final String _tmpCompanyImageUrl;
            _tmpCompanyImageUrl = _cursor.getString(_cursorIndexOfCompanyImageUrl);
            final Boolean _tmpIsVerifiedByDW;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfIsVerifiedByDW)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfIsVerifiedByDW);
            }
            // Any non-zero stored value reads as true: 1 or 2 gives true, 0 gives false, and NULL
            // gives null.
            _tmpIsVerifiedByDW = _tmp == null ? null : _tmp != 0;
            _result = new ChatChannelEntity(_tmpChannelId,_tmpChannelName,_tmpChannelType,_tmpWorkId,_tmpWorkName,_tmpCompanyImageUrl,_tmpIsVerifiedByDW);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closed in finally so the cursor is freed even if mapping a row throws.
          _cursor.close();
        }
      }

      // Returns the pooled query once the callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<ChatChannelEntity> getChatChannelByWorkId(int workId) {
    final String _sql = "SELECT * FROM ChatChannelEntity WHERE ChatChannelEntity.workId = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, workId);
    // Unlike the Flowable version, this runs the query once per subscription and does not watch
    // the table for changes.
    return Single.fromCallable(new Callable<ChatChannelEntity>() {
      @Override
      public ChatChannelEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
          final int _cursorIndexOfChannelName = CursorUtil.getColumnIndexOrThrow(_cursor, "channelName");
          final int _cursorIndexOfChannelType = CursorUtil.getColumnIndexOrThrow(_cursor, "channelType");
          final int _cursorIndexOfWorkId = CursorUtil.getColumnIndexOrThrow(_cursor, "workId");
          final int _cursorIndexOfWorkName = CursorUtil.getColumnIndexOrThrow(_cursor, "workName");
          final int _cursorIndexOfCompanyImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "companyImageUrl");
          final int _cursorIndexOfIsVerifiedByDW = CursorUtil.getColumnIndexOrThrow(_cursor, "isVerifiedByDW");
          final ChatChannelEntity _result;
          if(_cursor.moveToFirst()) {
            final int _tmpChannelId;
            _tmpChannelId = _cursor.getInt(_cursorIndexOfChannelId);
            final String _tmpChannelName;
            _tmpChannelName = _cursor.getString(_cursorIndexOfChannelName);
            final int _tmpChannelType;
            _tmpChannelType = _cursor.getInt(_cursorIndexOfChannelType);
            final Integer _tmpWorkId;
            if (_cursor.isNull(_cursorIndexOfWorkId)) {
              _tmpWorkId = null;
            } else {
              _tmpWorkId = _cursor.getInt(_cursorIndexOfWorkId);
            }
            final String _tmpWorkName;
            _tmpWorkName = _cursor.getString(_cursorIndexOfWorkName);
            final String _tmpCompanyImageUrl;
            _tmpCompanyImageUrl = _cursor.getString(_cursorIndexOfCompanyImageUrl);
            final Boolean _tmpIsVerifiedByDW;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfIsVerifiedByDW)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfIsVerifiedByDW);
            }
            _tmpIsVerifiedByDW = _tmp == null ? null : _tmp != 0;
            _result = new ChatChannelEntity(_tmpChannelId,_tmpChannelName,_tmpChannelType,_tmpWorkId,_tmpWorkName,_tmpCompanyImageUrl,_tmpIsVerifiedByDW);
          } else {
            _result = null;
          }
          // An empty result becomes an EmptyResultSetException that carries the SQL text, and
          // Single.fromCallable delivers it as onError instead of emitting null.
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Returns the pooled query once the callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
