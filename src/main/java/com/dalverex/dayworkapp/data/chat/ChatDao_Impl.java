/*
 * Implements ChatDao against one RoomDatabase. The constructor builds an insertion adapter, an
 * update adapter and a shared DELETE statement once, and both adapters fill their statements
 * through bindMessage, so the column order is set in one place. Each write marks its transaction
 * successful only after the statement ran and ends it in finally, so a thrown error rolls the
 * write back. The channel read binds its argument into a pooled query that every re-run of the
 * callable reuses.
 */
package com.dalverex.dayworkapp.data.chat;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dalverex.dayworkapp.domain.chat.MessageEntity;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room DAO for MessageEntity rows. Writes run inside a transaction, and the channel read is a
 * Flowable that re-runs whenever the table changes.
 */
@SuppressWarnings("unchecked")
public final class ChatDao_Impl implements ChatDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<MessageEntity> __insertionAdapterOfMessageEntity;

  private final EntityDeletionOrUpdateAdapter<MessageEntity> __updateAdapterOfMessageEntity;

  /**
   * Compiled once and handed out by acquire; every acquire must be matched by a release, as
   * deleteAllMessages does in its finally block.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllMessages;

  public ChatDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The column order in the INSERT must match bind indexes 1 to 7 below.
    this.__insertionAdapterOfMessageEntity = new EntityInsertionAdapter<MessageEntity>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE skips a row that breaks a uniqueness constraint instead of failing, so syncing
        // the same remote message twice is not an error.
        return "INSERT OR IGNORE INTO `MessageEntity` (`messageId`,`data`,`messageType`,`channelId`,`senderUid`,`sendingTime`,`isRead`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MessageEntity value) {
        bindMessage(stmt, value);
      }
    };
    // Every column is written again; the WHERE binds the key after them, at index 8.
    this.__updateAdapterOfMessageEntity = new EntityDeletionOrUpdateAdapter<MessageEntity>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint failure throw; updateMessages then skips
        // setTransactionSuccessful, so rows already updated in that batch roll back too.
        return "UPDATE OR ABORT `MessageEntity` SET `messageId` = ?,`data` = ?,`messageType` = ?,`channelId` = ?,`senderUid` = ?,`sendingTime` = ?,`isRead` = ? WHERE `messageId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MessageEntity value) {
        bindMessage(stmt, value);
        // Index 8 repeats the messageId from index 1, so the key is written back to itself; a null
        // id compares as NULL in the WHERE, matches no row and counts 0.
        if (value.getMessageId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getMessageId());
        }
      }
    };
    this.__preparedStmtOfDeleteAllMessages = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM MessageEntity";
        return _query;
      }
    };
  }

  /**
   * Binds the seven columns in table order. Nullable columns bind NULL, and the Boolean is stored
   * as INTEGER 1 or 0.
   */
  private static void bindMessage(SupportSQLiteStatement stmt, MessageEntity value) {
    if (value.getMessageId() == null) {
      stmt.bindNull(1);
    } else {
      stmt.bindString(1, value.getMessageId());
    }
    if (value.getData() == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, value.getData());
    }
    // Both ints are bound as longs, so an unknown type mapped to -1 is stored as -1.
    stmt.bindLong(3, value.getMessageType());
    stmt.bindLong(4, value.getChannelId());
    if (value.getSenderUid() == null) {
      stmt.bindNull(5);
    } else {
      stmt.bindString(5, value.getSenderUid());
    }
    if (value.getSendingTime() == null) {
      stmt.bindNull(6);
    } else {
      // Epoch milliseconds as RawToEntityMessageMapper produces them; a null time stays NULL so
      // the read can give null back.
      stmt.bindLong(6, value.getSendingTime());
    }
    final int _tmp;
    _tmp = value.isRead() ? 1 : 0;
    stmt.bindLong(7, _tmp);
  }

  /**
   * Gives the new rowid, or -1 when OR IGNORE skipped a message already stored.
   */
  @Override
  public long insertMessage(final MessageEntity message) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfMessageEntity.insertAndReturnId(message);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // An exception skips setTransactionSuccessful, and endTransaction then rolls the insert
      // back.
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllMessages() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released after it ends in finally, so the statement
    // returns to its shared slot even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllMessages.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllMessages.release(_stmt);
    }
  }

  /**
   * All rows are updated in one transaction; the result counts the rows that matched a key.
   */
  @Override
  public int updateMessages(final List<MessageEntity> messages) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // handleMultiple runs the UPDATE once per entity and adds up the changed-row counts: three
      // messages of which two are stored give 2, and an empty list gives 0.
      _total +=__updateAdapterOfMessageEntity.handleMultiple(messages);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Flowable<List<MessageEntity>> retrieveMessagesByChannelId(final int channelId) {
    final String _sql = "SELECT * FROM MessageEntity WHERE MessageEntity.channelId = ? ORDER BY MessageEntity.sendingTime ASC";
    // Takes a pooled query with one argument slot; it is bound once here and not again, because
    // every re-run of the callable reads through this same statement.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, channelId);
    // Room's invalidation tracker watches the tables named here, so a write to MessageEntity in
    // any channel re-runs the callable, not only a write to this channel.
    return RxRoom.createFlowable(__db, new String[]{"MessageEntity"}, new Callable<List<MessageEntity>>() {
      @Override
      public List<MessageEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indexes are looked up by name on every run, so the column order of SELECT * does not
          // matter; a missing column throws IllegalArgumentException.
          final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "messageId");
          final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
          final int _cursorIndexOfMessageType = CursorUtil.getColumnIndexOrThrow(_cursor, "messageType");
          final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
          final int _cursorIndexOfSenderUid = CursorUtil.getColumnIndexOrThrow(_cursor, "senderUid");
          final int _cursorIndexOfSendingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sendingTime");
          final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
          // Sized from the row count; a channel with no messages emits an empty list rather than
          // nothing.
          final List<MessageEntity> _result = new ArrayList<MessageEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final MessageEntity _item;
            final String _tmpMessageId;
            _tmpMessageId = _cursor.getString(_cursorIndexOfMessageId);
            final String _tmpData;
            _tmpData = _cursor.getString(_cursorIndexOfData);
            final int _tmpMessageType;
            _tmpMessageType = _cursor.getInt(_cursorIndexOfMessageType);
            final int _tmpChannelId;
            _tmpChannelId = _cursor.getInt(_cursorIndexOfChannelId);
            final String _tmpSenderUid;
            _tmpSenderUid = _cursor.getString(_cursorIndexOfSenderUid);
            final Long _tmpSendingTime;
            // The isNull check is needed because getLong would turn a NULL time into 0.
            if (_cursor.isNull(_cursorIndexOfSendingTime)) {
              _tmpSendingTime = null;
            } else {
              _tmpSendingTime = _cursor.getLong(_cursorIndexOfSendingTime);
            }
            final boolean _tmpIsRead;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsRead);
            _tmpIsRead = _tmp != 0;
            // Arguments must follow the MessageEntity constructor order; swapping two of the
            // String columns would still compile.
            _item = new MessageEntity(_tmpMessageId,_tmpData,_tmpMessageType,_tmpChannelId,_tmpSenderUid,_tmpSendingTime,_tmpIsRead);
            _result.add(_item);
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
