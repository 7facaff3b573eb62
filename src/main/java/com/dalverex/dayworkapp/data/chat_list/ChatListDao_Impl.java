/*
 * Reads the chat list from the Room database as a reactive stream. retrieveChatList runs one SQL
 * query that joins messages with sender info and channel info, keeps one row per channel, and maps
 * each cursor row to a ChatListEntity. The Flowable re-runs the query whenever any of the three
 * joined tables changes. Its prepared statement lives as long as the query callback and is
 * released only when that callback is garbage collected.
 */
package com.dalverex.dayworkapp.data.chat_list;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.dalverex.dayworkapp.domain.chat_list.ChatListEntity;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class ChatListDao_Impl implements ChatListDao {
  /**
   * Database the query runs against; Room also takes its table change notifications from here.
   */
  private final RoomDatabase __db;

  public ChatListDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  public Flowable<List<ChatListEntity>> retrieveChatList() {
    // SQLite takes bare columns from the row that holds the maximum when a query has a single MAX
    // aggregate, so each channelId yields the message with the latest sendingTime. The LEFT OUTER
    // JOINs keep messages that have no matching person or channel row and fill those columns with
    // NULL. The aliases senderName and senderImageUrl must match the names looked up below.
    final String _sql = "SELECT  MessageEntity.messageId, MessageEntity.channelId, MessageEntity.data, MessageEntity.messageType, MessageEntity.isRead, MessageEntity.sendingTime, MessageEntity.senderUid, ChatPersonInfoEntity.firstName AS senderName, ChatPersonInfoEntity.profileImageUrl As senderImageUrl, ChatChannelEntity.workId, ChatChannelEntity.workName, ChatChannelEntity.companyImageUrl, ChatChannelEntity.isVerifiedByDW, MAX(MessageEntity.sendingTime)  FROM MessageEntity LEFT OUTER JOIN ChatPersonInfoEntity  ON MessageEntity.senderUid = ChatPersonInfoEntity.uid  LEFT OUTER JOIN ChatChannelEntity ON MessageEntity.channelId = ChatChannelEntity.channelId  GROUP BY  MessageEntity.channelId";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Listing all three tables makes Room re-query when any of them changes, not only
    // MessageEntity.
    return RxRoom.createFlowable(__db, new String[]{"MessageEntity",
        "ChatPersonInfoEntity","ChatChannelEntity"}, new Callable<List<ChatListEntity>>() {
      @Override
      public List<ChatListEntity> call() throws Exception {
        // Every re-run queries this same bound statement, so it must not be released here.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indices are resolved by column name on each run, and a missing column throws instead
          // of reading the wrong value. The trailing MAX column is never read.
          final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "messageId");
          final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
          final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
          final int _cursorIndexOfMessageType = CursorUtil.getColumnIndexOrThrow(_cursor, "messageType");
          final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
          final int _cursorIndexOfSendingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sendingTime");
          final int _cursorIndexOfSenderUid = CursorUtil.getColumnIndexOrThrow(_cursor, "senderUid");
          final int _cursorIndexOfSenderName = CursorUtil.getColumnIndexOrThrow(_cursor, "senderName");
          final int _cursorIndexOfSenderImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "senderImageUrl");
          final int _cursorIndexOfWorkId = CursorUtil.getColumnIndexOrThrow(_cursor, "workId");
          final int _cursorIndexOfWorkName = CursorUtil.getColumnIndexOrThrow(_cursor, "workName");
          final int _cursorIndexOfCompanyImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "companyImageUrl");
          final int _cursorIndexOfIsVerifiedByDW = CursorUtil.getColumnIndexOrThrow(_cursor, "isVerifiedByDW");
          // The list is sized to the row count. An empty MessageEntity table gives an empty list,
          // not null.
          final List<ChatListEntity> _result = new ArrayList<ChatListEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ChatListEntity _item;
            final String _tmpMessageId;
            _tmpMessageId = _cursor.getString(_cursorIndexOfMessageId);
            final int _tmpChannelId;
            _tmpChannelId = _cursor.getInt(_cursorIndexOfChannelId);
            final String _tmpData;
            _tmpData = _cursor.getString(_cursorIndexOfData);
            final int _tmpMessageType;
            _tmpMessageType = _cursor.getInt(_cursorIndexOfMessageType);
            final boolean _tmpIsRead;
            final int _tmp;
            // isRead is stored as an integer: 0 becomes false, and any other value, such as 1 or
            // 2, becomes true.
            _tmp = _cursor.getInt(_cursorIndexOfIsRead);
            _tmpIsRead = _tmp != 0;
            final long _tmpSendingTime;
            _tmpSendingTime = _cursor.getLong(_cursorIndexOfSendingTime);
            final String _tmpSenderUid;
            _tmpSenderUid = _cursor.getString(_cursorIndexOfSenderUid);
            final String _tmpSenderName;
            _tmpSenderName = _cursor.getString(_cursorIndexOfSenderName);
            final String _tmpSenderImageUrl;
            _tmpSenderImageUrl = _cursor.getString(_cursorIndexOfSenderImageUrl);
            final Integer _tmpWorkId;
            // workId comes from the outer-joined channel table, so it is NULL when a message has
            // no channel row. The isNull check keeps that as null, where getInt would give 0.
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
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfIsVerifiedByDW)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsVerifiedByDW);
            }
            // Three-way mapping: NULL stays null, 0 becomes false, and any nonzero value becomes
            // true.
            _tmpIsVerifiedByDW = _tmp_1 == null ? null : _tmp_1 != 0;
            _item = new ChatListEntity(_tmpMessageId,_tmpChannelId,_tmpData,_tmpMessageType,_tmpIsRead,_tmpSendingTime,_tmpSenderUid,_tmpSenderName,_tmpSenderImageUrl,_tmpWorkId,_tmpWorkName,_tmpCompanyImageUrl,_tmpIsVerifiedByDW);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor even when mapping a row throws.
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
