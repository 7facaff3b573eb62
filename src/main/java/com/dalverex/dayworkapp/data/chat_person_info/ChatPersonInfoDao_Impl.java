/*
 * Stores and reads chat people in a Room database: inserts skip rows whose uid already exists, a
 * delete empties the whole table, one lookup by uid returns an RxJava Single, and a channel lookup
 * returns a Flowable by joining with ChatPersonInChannelEntity. Writes run blocking on the calling
 * thread inside a transaction. Reads bind their argument into a pooled RoomSQLiteQuery when the
 * method is called, but run the SQL only on subscription. Rows map to ChatPersonInfoEntity by
 * column name, and the verified flag is kept as a nullable 0/1 integer.
 */
package com.dalverex.dayworkapp.data.chat_person_info;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dalverex.dayworkapp.domain.chat_person_info.ChatPersonInfoEntity;

import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class ChatPersonInfoDao_Impl implements ChatPersonInfoDao {
  /**
   * Database shared by every statement and transaction in this class.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ChatPersonInfoEntity> __insertionAdapterOfChatPersonInfoEntity;

  /**
   * Compiled delete statement that is reused across calls; each acquire must be matched by a
   * release so the statement can be handed out again.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllChatPersons;

  public ChatPersonInfoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The insert uses INSERT OR IGNORE, so a row whose uid already exists is kept as it is instead
    // of failing. The bind indexes 1 to 5 must match the column order in createQuery.
    this.__insertionAdapterOfChatPersonInfoEntity = new EntityInsertionAdapter<ChatPersonInfoEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `ChatPersonInfoEntity` (`uid`,`firstName`,`lastName`,`profileImageUrl`,`isVerifiedByDW`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChatPersonInfoEntity value) {
        if (value.getUid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUid());
        }
        if (value.getFirstName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFirstName());
        }
        if (value.getLastName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLastName());
        }
        if (value.getProfileImageUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getProfileImageUrl());
        }
        // The nullable Boolean becomes an integer: true binds 1, false binds 0 and null binds SQL
        // NULL, so all three states survive a round trip.
        final Integer _tmp;
        _tmp = value.isVerifiedByDW() == null ? null : (value.isVerifiedByDW() ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp);
        }
      }
    };
    // When this statement is already in use, acquire compiles a new one for the concurrent caller
    // instead of sharing it.
    this.__preparedStmtOfDeleteAllChatPersons = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ChatPersonInfoEntity";
        return _query;
      }
    };
  }

  /**
   * Returns the rowid of the inserted row, or -1 when the uid is already stored. A failed insert
   * rolls back, because the transaction is closed in finally without being marked successful.
   */
  @Override
  public long insertChatPersonInfo(final ChatPersonInfoEntity chatPersonInfoEntity) {
    // Rejects the call when a suspending transaction is active, before this blocking transaction
    // is opened.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfChatPersonInfoEntity.insertAndReturnId(chatPersonInfoEntity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Inserts the whole list in one transaction and returns one boxed id per element in list order,
   * with -1 for each element whose uid is already stored. An exception on any element rolls back
   * the entire batch, and an empty list returns an empty array.
   */
  @Override
  public Long[] insertChatPersonsInfo(final List<ChatPersonInfoEntity> chatPersonsInfoEntities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Long[] _result = __insertionAdapterOfChatPersonInfoEntity.insertAndReturnIdsArrayBox(chatPersonsInfoEntities);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Removes every row in the table, not just the people of one channel.
   */
  @Override
  public void deleteAllChatPersons() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction begins and released in finally once it
    // ends, so it goes back for reuse even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllChatPersons.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllChatPersons.release(_stmt);
    }
  }

  /**
   * Emits the person with the given uid, or ends with EmptyResultSetException when no row matches.
   * A null uid binds NULL, and because uid = NULL never matches in SQL, that case always ends in
   * the error. The query runs once per subscription on the subscribing thread and does not follow
   * later table changes.
   */
  @Override
  public Single<ChatPersonInfoEntity> getChatPersonInfo(final String chatPersonUid) {
    final String _sql = "SELECT * FROM ChatPersonInfoEntity WHERE ChatPersonInfoEntity.uid = ? LIMIT 1";
    // Pooled query with one bind slot; the uid is bound now, when the method is called, not at
    // subscription.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (chatPersonUid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, chatPersonUid);
    }
    return Single.fromCallable(new Callable<ChatPersonInfoEntity>() {
      @Override
      public ChatPersonInfoEntity call() throws Exception {
        // false skips copying the cursor into memory, and null passes no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name, so their order in the table does not matter; a missing
          // column throws IllegalArgumentException.
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
          final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
          final int _cursorIndexOfProfileImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "profileImageUrl");
          final int _cursorIndexOfIsVerifiedByDW = CursorUtil.getColumnIndexOrThrow(_cursor, "isVerifiedByDW");
          final ChatPersonInfoEntity _result;
          if(_cursor.moveToFirst()) {
            final String _tmpUid;
            _tmpUid = _cursor.getString(_cursorIndexOfUid);
            final String _tmpFirstName;
            _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
            final String _tmpLastName;
            _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
            final String _tmpProfileImageUrl;
            _tmpProfileImageUrl = _cursor.getString(_cursorIndexOfProfileImageUrl);
            final Boolean _tmpIsVerifiedByDW;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfIsVerifiedByDW)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfIsVerifiedByDW);
            }
            // Any nonzero stored value reads as true: 1 gives true, 0 gives false, and NULL gives
            // null.
            _tmpIsVerifiedByDW = _tmp == null ? null : _tmp != 0;
            _result = new ChatPersonInfoEntity(_tmpUid,_tmpFirstName,_tmpLastName,_tmpProfileImageUrl,_tmpIsVerifiedByDW);
          } else {
            _result = null;
          }
          // Single cannot emit null, so a missing row becomes an error instead.
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled query is released only when this Callable is garbage collected, so every
      // subscription to the same Single can run the already bound query.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Emits the people whose uid is listed in ChatPersonInChannelEntity for the given channel, then
   * emits again whenever either joined table is invalidated. An unknown channel emits an empty
   * list, not an error. If the join table holds the same uid twice for one channel, that person
   * appears twice.
   */
  @Override
  public Flowable<List<ChatPersonInfoEntity>> retrieveChatPersonalsInfoByChannelId(final int channelId) {
    final String _sql = "SELECT * FROM ChatPersonInfoEntity INNER JOIN ChatPersonInChannelEntity ON ChatPersonInChannelEntity.uid = ChatPersonInfoEntity.uid WHERE ChatPersonInChannelEntity.channelId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, channelId);
    // Both tables are observed, so a change to the people or to channel membership re-runs the
    // query.
    return RxRoom.createFlowable(__db, new String[] {"ChatPersonInfoEntity","ChatPersonInChannelEntity"}, new Callable<List<ChatPersonInfoEntity>>() {
      @Override
      public List<ChatPersonInfoEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // SELECT * over the join returns a uid column from each table; the name lookup picks
          // one, and the ON condition makes both hold the same value.
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
          final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
          final int _cursorIndexOfProfileImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "profileImageUrl");
          final int _cursorIndexOfIsVerifiedByDW = CursorUtil.getColumnIndexOrThrow(_cursor, "isVerifiedByDW");
          final int _cursorIndexOfUid_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          // Sized from the row count so the list does not grow while it is filled.
          final List<ChatPersonInfoEntity> _result = new ArrayList<ChatPersonInfoEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ChatPersonInfoEntity _item;
            final String _tmpUid;
            _tmpUid = _cursor.getString(_cursorIndexOfUid);
            final String _tmpFirstName;
            _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
            final String _tmpLastName;
            _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
            final String _tmpProfileImageUrl;
            _tmpProfileImageUrl = _cursor.getString(_cursorIndexOfProfileImageUrl);
            final Boolean _tmpIsVerifiedByDW;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfIsVerifiedByDW)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfIsVerifiedByDW);
            }
            _tmpIsVerifiedByDW = _tmp == null ? null : _tmp != 0;
            _item = new ChatPersonInfoEntity(_tmpUid,_tmpFirstName,_tmpLastName,_tmpProfileImageUrl,_tmpIsVerifiedByDW);
            final String _tmpUid_1;
            _tmpUid_1 = _cursor.getString(_cursorIndexOfUid_1);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // As in getChatPersonInfo, the query is released only when this Callable is collected, so
      // each new subscription can run it again.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
