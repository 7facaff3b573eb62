/*
 * Stores and reads which users belong to which chat channel in a Room table whose rows hold a uid,
 * channelId, role and rowId. Writes go through an insertion adapter that skips conflicting rows
 * and through a shared delete-all statement, each wrapped in its own transaction. Reads return
 * Flowables that re-run their query whenever the table changes, either for every row or for one
 * channel.
 */
package com.dalverex.dayworkapp.data.chat_person_in_channel;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.dalverex.dayworkapp.domain.chat_person_in_channel.ChatPersonInChannelEntity;

import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class ChatPersonInChannelDao_Impl implements ChatPersonInChannelDao {
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused for every insert. It binds the four columns in the
   * order the INSERT lists them.
   */
  private final EntityInsertionAdapter<ChatPersonInChannelEntity> __insertionAdapterOfChatPersonInChannelEntity;

  /**
   * Shared DELETE statement that each caller acquires and then releases, so Room can hand it out
   * again.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllPersonInChannels;

  public ChatPersonInChannelDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfChatPersonInChannelEntity = new EntityInsertionAdapter<ChatPersonInChannelEntity>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE means a row conflicting on a unique key is skipped, leaving the existing one,
        // instead of failing.
        return "INSERT OR IGNORE INTO `ChatPersonInChannelEntity` (`uid`,`channelId`,`role`,`rowId`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChatPersonInChannelEntity value) {
        // uid and rowId are reference types, so a null is bound as SQL NULL. channelId and role
        // are primitives and are always bound as numbers.
        if (value.getUid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUid());
        }
        stmt.bindLong(2, value.getChannelId());
        stmt.bindLong(3, value.getRole());
        if (value.getRowId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getRowId());
        }
      }
    };
    this.__preparedStmtOfDeleteAllPersonInChannels = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ChatPersonInChannelEntity";
        return _query;
      }
    };
  }

  @Override
  public long insertChatPersonInChannel(final ChatPersonInChannelEntity channel) {
    // Throws if the caller is inside one of Room's suspending transactions, where this blocking
    // call is not allowed.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the new row id. With OR IGNORE, a skipped conflicting row reports -1.
      long _result = __insertionAdapterOfChatPersonInChannelEntity.insertAndReturnId(channel);
      // Marking success before returning lets endTransaction commit. If the insert throws, this
      // step is skipped and endTransaction rolls back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Long[] insertChatPersonInChannels(final List<ChatPersonInChannelEntity> channels) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All rows go in one transaction, so an exception part-way rolls back the rows already
      // inserted. The array holds one id per input entity in list order, with -1 for each ignored
      // row.
      Long[] _result = __insertionAdapterOfChatPersonInChannelEntity.insertAndReturnIdsArrayBox(channels);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllPersonInChannels() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in finally after endTransaction, so the
    // statement returns to the pool even when the delete fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllPersonInChannels.acquire();
    __db.beginTransaction();
    try {
      // Removes every row in the table, whatever its channel.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllPersonInChannels.release(_stmt);
    }
  }

  @Override
  public Flowable<List<ChatPersonInChannelEntity>> retrieveAll() {
    // The statement takes no arguments, and Room re-runs it on each change to
    // ChatPersonInChannelEntity.
    final String _sql = "SELECT * FROM ChatPersonInChannelEntity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createFlowable(__db, new String[]{"ChatPersonInChannelEntity"}, new Callable<List<ChatPersonInChannelEntity>>() {
      @Override
      public List<ChatPersonInChannelEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
          final int _cursorIndexOfRole = CursorUtil.getColumnIndexOrThrow(_cursor, "role");
          final int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "rowId");
          final List<ChatPersonInChannelEntity> _result = new ArrayList<ChatPersonInChannelEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ChatPersonInChannelEntity _item;
            final String _tmpUid;
            _tmpUid = _cursor.getString(_cursorIndexOfUid);
            final int _tmpChannelId;
            _tmpChannelId = _cursor.getInt(_cursorIndexOfChannelId);
            final int _tmpRole;
            _tmpRole = _cursor.getInt(_cursorIndexOfRole);
            final Integer _tmpRowId;
            // rowId is kept as null when stored as NULL; otherwise it is read as an int.
            if (_cursor.isNull(_cursorIndexOfRowId)) {
              _tmpRowId = null;
            } else {
              _tmpRowId = _cursor.getInt(_cursorIndexOfRowId);
            }
            _item = new ChatPersonInChannelEntity(_tmpUid,_tmpChannelId,_tmpRole,_tmpRowId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flowable<List<ChatPersonInChannelEntity>> retrieveChatPersonInChannels(final int channelId) {
    final String _sql = "SELECT * FROM ChatPersonInChannelEntity WHERE ChatPersonInChannelEntity.channelId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Bound once here, so every re-run filters on the same channelId. Another channel needs a new
    // call and a new Flowable.
    _statement.bindLong(_argIndex, channelId);
    return RxRoom.createFlowable(__db, new String[]{"ChatPersonInChannelEntity"}, new Callable<List<ChatPersonInChannelEntity>>() {
      @Override
      public List<ChatPersonInChannelEntity> call() throws Exception {
        // Uses the same per-row mapping as retrieveAll. A channel with no members gives an empty
        // list.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
          final int _cursorIndexOfRole = CursorUtil.getColumnIndexOrThrow(_cursor, "role");
          final int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "rowId");
          final List<ChatPersonInChannelEntity> _result = new ArrayList<ChatPersonInChannelEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ChatPersonInChannelEntity _item;
            final String _tmpUid;
            _tmpUid = _cursor.getString(_cursorIndexOfUid);
            final int _tmpChannelId;
            _tmpChannelId = _cursor.getInt(_cursorIndexOfChannelId);
            final int _tmpRole;
            _tmpRole = _cursor.getInt(_cursorIndexOfRole);
            final Integer _tmpRowId;
            if (_cursor.isNull(_cursorIndexOfRowId)) {
              _tmpRowId = null;
            } else {
              _tmpRowId = _cursor.getInt(_cursorIndexOfRowId);
            }
            _item = new ChatPersonInChannelEntity(_tmpUid,_tmpChannelId,_tmpRole,_tmpRowId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
