/*
 * Creates, opens, checks and empties the SQLite file behind the app's Room database. The file
 * holds seven data tables: user rows, chat messages, chat people, channels, channel memberships,
 * job read states and recent searches. The class also hands out eight lazily built DAOs.
 * createOpenHelper installs a RoomOpenHelper whose delegate creates the tables on first run, turns
 * on foreign keys and invalidation tracking on every open, and compares the on-disk schema with
 * the expected one. The DAO getters and clearAllTables all work through the helper that
 * createOpenHelper returns. The invalidation tracker names the same seven tables, so DAO observers
 * hear about writes to any of them.
 */
package com.dalverex.dayworkapp.core.data.local;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.dalverex.dayworkapp.data.chat.ChatDao;
import com.dalverex.dayworkapp.data.chat.ChatDao_Impl;
import com.dalverex.dayworkapp.data.chat_channel.ChatChannelDao;
import com.dalverex.dayworkapp.data.chat_channel.ChatChannelDao_Impl;
import com.dalverex.dayworkapp.data.chat_list.ChatListDao;
import com.dalverex.dayworkapp.data.chat_list.ChatListDao_Impl;
import com.dalverex.dayworkapp.data.chat_person_in_channel.ChatPersonInChannelDao;
import com.dalverex.dayworkapp.data.chat_person_in_channel.ChatPersonInChannelDao_Impl;
import com.dalverex.dayworkapp.data.chat_person_info.ChatPersonInfoDao;
import com.dalverex.dayworkapp.data.chat_person_info.ChatPersonInfoDao_Impl;
import com.dalverex.dayworkapp.data.search_job.RecentSearchDao;
import com.dalverex.dayworkapp.data.search_job.RecentSearchDao_Impl;
import com.dalverex.dayworkapp.data.user.UserDao;
import com.dalverex.dayworkapp.data.user.UserDao_Impl;
import com.dalverex.dayworkapp.data.work.JobReadStatusDao;
import com.dalverex.dayworkapp.data.work.JobReadStatusDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Supplies AppDatabase's abstract DAO getters plus the open-helper, invalidation-tracker and
 * table-clearing hooks that the Room base class calls during its lifecycle.
 */
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Each DAO field starts null and is filled at most once by its getter. volatile makes a fully
   * built instance visible to threads that read the field on the unlocked fast path.
   */
  private volatile UserDao _userDao;

  private volatile ChatDao _chatDao;

  private volatile ChatPersonInfoDao _chatPersonInfoDao;

  private volatile ChatChannelDao _chatChannelDao;

  private volatile ChatPersonInChannelDao _chatPersonInChannelDao;

  private volatile ChatListDao _chatListDao;

  private volatile JobReadStatusDao _jobReadStatusDao;

  private volatile RecentSearchDao _recentSearchDao;

  /**
   * Returns one shared RecentSearchDao for this database, using double-checked locking so that
   * concurrent first calls still build only one instance.
   */
  @Override
  public RecentSearchDao recentSearchDao() {
    // Fast path: once the field is set, it is read without taking the lock.
    if (_recentSearchDao != null) {
      return _recentSearchDao;
    } else {
      // Every DAO getter locks on the database itself, so first-time creation of different DAOs is
      // serialized as well.
      synchronized(this) {
        // Re-check under the lock, because another thread may have built the DAO between the
        // unlocked check and entering the monitor. Without this, two instances could be built and
        // one of them lost.
        if(_recentSearchDao == null) {
          // The DAO is bound to this database instance and runs its statements through it.
          _recentSearchDao = new RecentSearchDao_Impl(this);
        }
        // Returning inside the lock guarantees that the caller sees the instance stored by
        // whichever thread won.
        return _recentSearchDao;
      }
    }
  }

  /**
   * Builds the UserDao on the first call and returns the same object afterwards; all eight getters
   * share this scheme.
   */
  @Override
  public UserDao userDao() {
    if (_userDao != null) {
      return _userDao;
    } else {
      synchronized(this) {
        if(_userDao == null) {
          _userDao = new UserDao_Impl(this);
        }
        return _userDao;
      }
    }
  }

  /** Empties every table, children before the tables their foreign keys point at. */
  @Override
  public void clearAllTables() {
    // Room rejects this call on the main thread unless main-thread queries were allowed when the
    // database was built, because the deletes below block on disk I/O.
    super.assertNotMainThread();
    // Getting the writable database may open the file first, which runs the delegate's create,
    // migrate or open steps before any delete.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All seven deletes share one transaction, so if any delete fails, the rollback leaves every
      // table as it was.
      super.beginTransaction();
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      _db.execSQL("DELETE FROM `MessageEntity`");
      _db.execSQL("DELETE FROM `ChatPersonInChannelEntity`");
      _db.execSQL("DELETE FROM `ChatPersonInfoEntity`");
      _db.execSQL("DELETE FROM `ChatChannelEntity`");
      _db.execSQL("DELETE FROM `UserRaw`");
      _db.execSQL("DELETE FROM `JobReadStatus`");
      _db.execSQL("DELETE FROM `RecentSearchRaw`");
      // Without this success mark, the endTransaction in finally would roll every delete back.
      super.setTransactionSuccessful();
    } finally {
      // Runs even when a delete throws, so the transaction is always closed; if the success mark
      // was never set, closing it becomes a rollback.
      super.endTransaction();
    }
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // The schema has no FTS shadow tables and no views, so both maps are empty.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // A write to any of these seven tables marks that table invalid, so DAO queries observing it
    // run again. A table added to createAllTables but not listed here would never notify its
    // observers.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "UserRaw","MessageEntity","ChatPersonInfoEntity","ChatChannelEntity","ChatPersonInChannelEntity","JobReadStatus","RecentSearchRaw");
  }

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration _config) {
    // Schema version 11. When the file's version differs, RoomOpenHelper runs the configured
    // migrations, or the destructive path through dropAllTables, before onOpen. The two strings
    // after the delegate are the identity hash and the legacy hash that are checked against
    // room_master_table.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(_config, new RoomOpenHelper.Delegate(11) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // UserRaw is keyed by user_id. gender, is_first, otp_verified, ios, android, rating and
        // work_completed_count are NOT NULL, so inserting a null into any of them fails.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `UserRaw` (`user_id` TEXT NOT NULL, `prefix` TEXT, `first_name` TEXT, `last_name` TEXT, `email` TEXT, `gender` TEXT NOT NULL, `phone_number` TEXT, `image_url` TEXT, `birth_date` TEXT, `address` TEXT, `education` TEXT, `is_first` INTEGER NOT NULL, `otp_verified` INTEGER NOT NULL, `fcm_token` TEXT, `ios` INTEGER NOT NULL, `android` INTEGER NOT NULL, `ios_version` TEXT, `android_version` TEXT, `points` INTEGER, `rating` REAL NOT NULL, `work_completed_count` INTEGER NOT NULL, `nickname` TEXT, `line_id` TEXT, `android_app_version` TEXT, `referral_code` TEXT, PRIMARY KEY(`user_id`))");
        // Each message points at a channel through channelId, and deleting a channel cascades to
        // its messages once onOpen has enabled foreign keys. ChatChannelEntity is created later in
        // this method, which SQLite allows because a reference is resolved when rows are written,
        // not when the table is declared.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MessageEntity` (`messageId` TEXT NOT NULL, `data` TEXT NOT NULL, `messageType` INTEGER NOT NULL, `channelId` INTEGER NOT NULL, `senderUid` TEXT, `sendingTime` INTEGER, `isRead` INTEGER NOT NULL, PRIMARY KEY(`messageId`), FOREIGN KEY(`channelId`) REFERENCES `ChatChannelEntity`(`channelId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Indexes the child key, so a cascade from a deleted channel does not have to scan every
        // message.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_MessageEntity_channelId` ON `MessageEntity` (`channelId`)");
        // ChatPersonInfoEntity has uid as its text key; every other column may be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ChatPersonInfoEntity` (`uid` TEXT NOT NULL, `firstName` TEXT, `lastName` TEXT, `profileImageUrl` TEXT, `isVerifiedByDW` INTEGER, PRIMARY KEY(`uid`))");
        // channelId is an INTEGER primary key, and workId is an optional column that has no
        // foreign key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ChatChannelEntity` (`channelId` INTEGER NOT NULL, `channelName` TEXT NOT NULL, `channelType` INTEGER NOT NULL, `workId` INTEGER, `workName` TEXT, `companyImageUrl` TEXT, `isVerifiedByDW` INTEGER, PRIMARY KEY(`channelId`))");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_ChatChannelEntity_workId` ON `ChatChannelEntity` (`workId`)");
        // A membership row links a person's uid to a channelId with a role, and removing either
        // the person or the channel deletes it. The key is an AUTOINCREMENT rowId with no unique
        // constraint on the uid and channel pair, so that pair may be stored more than once.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ChatPersonInChannelEntity` (`uid` TEXT NOT NULL, `channelId` INTEGER NOT NULL, `role` INTEGER NOT NULL, `rowId` INTEGER PRIMARY KEY AUTOINCREMENT, FOREIGN KEY(`uid`) REFERENCES `ChatPersonInfoEntity`(`uid`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`channelId`) REFERENCES `ChatChannelEntity`(`channelId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Both foreign-key columns get their own index, so a cascade from either parent avoids a
        // full scan.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_ChatPersonInChannelEntity_uid` ON `ChatPersonInChannelEntity` (`uid`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_ChatPersonInChannelEntity_channelId` ON `ChatPersonInChannelEntity` (`channelId`)");
        // One row per jobUniqueId; writing a second row for the same id conflicts on the primary
        // key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `JobReadStatus` (`jobUniqueId` TEXT NOT NULL, `latestReadStatusCode` INTEGER NOT NULL, PRIMARY KEY(`jobUniqueId`))");
        // The query name text is the primary key, so storing the same name twice conflicts on the
        // key instead of adding a second row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `RecentSearchRaw` (`recent_search_query_name` TEXT NOT NULL, `recent_search_query_image` TEXT, `work_id` INTEGER, `branch_id` INTEGER, `is_verified_by_daywork` INTEGER, PRIMARY KEY(`recent_search_query_name`))");
        // Room's bookkeeping table. Its single row, with id 42, holds the identity hash that later
        // opens compare with the expected hash to detect a schema that changed without a version
        // bump.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '7963f2603bb095b56315193e34fe4e4b')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops every data table during a destructive migration. room_master_table is left in
        // place, and the createAllTables call that Room makes next rewrites its row with INSERT OR
        // REPLACE.
        _db.execSQL("DROP TABLE IF EXISTS `UserRaw`");
        _db.execSQL("DROP TABLE IF EXISTS `MessageEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `ChatPersonInfoEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `ChatChannelEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `ChatPersonInChannelEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `JobReadStatus`");
        _db.execSQL("DROP TABLE IF EXISTS `RecentSearchRaw`");
        // mCallbacks holds the callbacks registered while the database was built and is null when
        // none were added. Each callback hears about the destructive migration only after all the
        // drops.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // Runs on the file's first creation only, after createAllTables, so the callbacks see the
        // full schema.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Records the connection in the base class's mDatabase field before anything else on this
        // path uses it.
        mDatabase = _db;
        // SQLite leaves foreign-key enforcement off on each new connection unless it is enabled,
        // so without this line none of the CASCADE clauses above would fire.
        _db.execSQL("PRAGMA foreign_keys = ON");
        // Sets up invalidation tracking on this connection, so the tracker from
        // createInvalidationTracker can see writes made through it.
        internalInitInvalidationTracker(_db);
        // User callbacks run last, when foreign keys and tracking are already active.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes Room's FTS content-sync triggers before migrations run, so altering tables does
        // not fire them.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // For each table, builds the expected TableInfo, reads the real one with TableInfo.read
        // and compares the two. The first mismatch returns a failed result, which Room turns into
        // an exception that stops the open. Tables are checked in a fixed order, so only the first
        // broken table is reported.
        final HashMap<String, TableInfo.Column> _columnsUserRaw = new HashMap<String, TableInfo.Column>(25);
        // Column arguments are name, affinity, not-null flag, primary-key position (0 means not
        // part of the key), default value and a final flag. user_id is NOT NULL at position 1,
        // matching PRIMARY KEY(`user_id`).
        _columnsUserRaw.put("user_id", new TableInfo.Column("user_id", "TEXT", true, 1, null, 1));
        _columnsUserRaw.put("prefix", new TableInfo.Column("prefix", "TEXT", false, 0, null, 1));
        _columnsUserRaw.put("first_name", new TableInfo.Column("first_name", "TEXT", false, 0, null, 1));
        _columnsUserRaw.put("last_name", new TableInfo.Column("last_name", "TEXT", false, 0, null, 1));
        _columnsUserRaw.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, 1));
        // gender must stay TEXT NOT NULL both in createAllTables and after any migration, or this
        // comparison fails.
        _columnsUserRaw.put("gender", new TableInfo.Column("gender", "TEXT", true, 0, null, 1));
        _columnsUserRaw.put("phone_number", new TableInfo.Column("phone_number", "TEXT", false, 0, null, 1));
        _columnsUserRaw.put("image_url", new TableInfo.Column("image_url", "TEXT", false, 0, null, 1));
        _columnsUserRaw.put("birth_date", new TableInfo.Column("birth_date", "TEXT", false, 0, null, 1));
        _columnsUserRaw.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, 1));
        _columnsUserRaw.put("education", new TableInfo.Column("education", "TEXT", false, 0, null, 1));
        _columnsUserRaw.put("is_first", new TableInfo.Column("is_first", "INTEGER", true, 0, null, 1));
        _columnsUserRaw.put("otp_verified", new TableInfo.Column("otp_verified", "INTEGER", true, 0, null, 1));
        _columnsUserRaw.put("fcm_token", new TableInfo.Column("fcm_token", "TEXT", false, 0, null, 1));
        _columnsUserRaw.put("ios", new TableInfo.Column("ios", "INTEGER", true, 0, null, 1));
        _columnsUserRaw.put("android", new TableInfo.Column("android", "INTEGER", true, 0, null, 1));
        _columnsUserRaw.put("ios_version", new TableInfo.Column("ios_version", "TEXT", false, 0, null, 1));
        _columnsUserRaw.put("android_version", new TableInfo.Column("android_version", "TEXT", false, 0, null, 1));
        _columnsUserRaw.put("points", new TableInfo.Column("points", "INTEGER", false, 0, null, 1));
        // rating is expected as REAL NOT NULL; a migration that declares it with another affinity
        // fails validation.
        _columnsUserRaw.put("rating", new TableInfo.Column("rating", "REAL", true, 0, null, 1));
        _columnsUserRaw.put("work_completed_count", new TableInfo.Column("work_completed_count", "INTEGER", true, 0, null, 1));
        _columnsUserRaw.put("nickname", new TableInfo.Column("nickname", "TEXT", false, 0, null, 1));
        _columnsUserRaw.put("line_id", new TableInfo.Column("line_id", "TEXT", false, 0, null, 1));
        _columnsUserRaw.put("android_app_version", new TableInfo.Column("android_app_version", "TEXT", false, 0, null, 1));
        _columnsUserRaw.put("referral_code", new TableInfo.Column("referral_code", "TEXT", false, 0, null, 1));
        // An empty set means the file's table must also have no foreign keys for equals to
        // succeed.
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserRaw = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserRaw = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserRaw = new TableInfo("UserRaw", _columnsUserRaw, _foreignKeysUserRaw, _indicesUserRaw);
        final TableInfo _existingUserRaw = TableInfo.read(_db, "UserRaw");
        // Equality covers the table name, its columns, its foreign keys and its indices, so a
        // missing index fails just as a missing column does.
        if (!_infoUserRaw.equals(_existingUserRaw)) {
          // The message names the table and its entity class, then prints the expected and found
          // schemas for comparison.
          return new RoomOpenHelper.ValidationResult(false, "UserRaw(com.dalverex.dayworkapp.data.user.UserRaw).\n"
                  + " Expected:\n" + _infoUserRaw + "\n"
                  + " Found:\n" + _existingUserRaw);
        }
        final HashMap<String, TableInfo.Column> _columnsMessageEntity = new HashMap<String, TableInfo.Column>(7);
        _columnsMessageEntity.put("messageId", new TableInfo.Column("messageId", "TEXT", true, 1, null, 1));
        _columnsMessageEntity.put("data", new TableInfo.Column("data", "TEXT", true, 0, null, 1));
        _columnsMessageEntity.put("messageType", new TableInfo.Column("messageType", "INTEGER", true, 0, null, 1));
        _columnsMessageEntity.put("channelId", new TableInfo.Column("channelId", "INTEGER", true, 0, null, 1));
        _columnsMessageEntity.put("senderUid", new TableInfo.Column("senderUid", "TEXT", false, 0, null, 1));
        _columnsMessageEntity.put("sendingTime", new TableInfo.Column("sendingTime", "INTEGER", false, 0, null, 1));
        _columnsMessageEntity.put("isRead", new TableInfo.Column("isRead", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMessageEntity = new HashSet<TableInfo.ForeignKey>(1);
        // ForeignKey arguments are referenced table, ON DELETE action, ON UPDATE action, local
        // columns and referenced columns. Here that means channelId refers to
        // ChatChannelEntity.channelId, with delete CASCADE and update NO ACTION.
        _foreignKeysMessageEntity.add(new TableInfo.ForeignKey("ChatChannelEntity", "CASCADE", "NO ACTION",Arrays.asList("channelId"),Arrays.asList("channelId")));
        final HashSet<TableInfo.Index> _indicesMessageEntity = new HashSet<TableInfo.Index>(1);
        // Index arguments are name, unique flag and columns; the name must match the CREATE INDEX
        // statement exactly.
        _indicesMessageEntity.add(new TableInfo.Index("index_MessageEntity_channelId", false, Arrays.asList("channelId")));
        final TableInfo _infoMessageEntity = new TableInfo("MessageEntity", _columnsMessageEntity, _foreignKeysMessageEntity, _indicesMessageEntity);
        final TableInfo _existingMessageEntity = TableInfo.read(_db, "MessageEntity");
        if (!_infoMessageEntity.equals(_existingMessageEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "MessageEntity(com.dalverex.dayworkapp.domain.chat.MessageEntity).\n"
                  + " Expected:\n" + _infoMessageEntity + "\n"
                  + " Found:\n" + _existingMessageEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsChatPersonInfoEntity = new HashMap<String, TableInfo.Column>(5);
        // uid is the single-column key at position 1.
        _columnsChatPersonInfoEntity.put("uid", new TableInfo.Column("uid", "TEXT", true, 1, null, 1));
        _columnsChatPersonInfoEntity.put("firstName", new TableInfo.Column("firstName", "TEXT", false, 0, null, 1));
        _columnsChatPersonInfoEntity.put("lastName", new TableInfo.Column("lastName", "TEXT", false, 0, null, 1));
        _columnsChatPersonInfoEntity.put("profileImageUrl", new TableInfo.Column("profileImageUrl", "TEXT", false, 0, null, 1));
        _columnsChatPersonInfoEntity.put("isVerifiedByDW", new TableInfo.Column("isVerifiedByDW", "INTEGER", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChatPersonInfoEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChatPersonInfoEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChatPersonInfoEntity = new TableInfo("ChatPersonInfoEntity", _columnsChatPersonInfoEntity, _foreignKeysChatPersonInfoEntity, _indicesChatPersonInfoEntity);
        final TableInfo _existingChatPersonInfoEntity = TableInfo.read(_db, "ChatPersonInfoEntity");
        if (!_infoChatPersonInfoEntity.equals(_existingChatPersonInfoEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "ChatPersonInfoEntity(com.dalverex.dayworkapp.domain.chat_person_info.ChatPersonInfoEntity).\n"
                  + " Expected:\n" + _infoChatPersonInfoEntity + "\n"
                  + " Found:\n" + _existingChatPersonInfoEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsChatChannelEntity = new HashMap<String, TableInfo.Column>(7);
        _columnsChatChannelEntity.put("channelId", new TableInfo.Column("channelId", "INTEGER", true, 1, null, 1));
        _columnsChatChannelEntity.put("channelName", new TableInfo.Column("channelName", "TEXT", true, 0, null, 1));
        _columnsChatChannelEntity.put("channelType", new TableInfo.Column("channelType", "INTEGER", true, 0, null, 1));
        _columnsChatChannelEntity.put("workId", new TableInfo.Column("workId", "INTEGER", false, 0, null, 1));
        _columnsChatChannelEntity.put("workName", new TableInfo.Column("workName", "TEXT", false, 0, null, 1));
        _columnsChatChannelEntity.put("companyImageUrl", new TableInfo.Column("companyImageUrl", "TEXT", false, 0, null, 1));
        _columnsChatChannelEntity.put("isVerifiedByDW", new TableInfo.Column("isVerifiedByDW", "INTEGER", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChatChannelEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChatChannelEntity = new HashSet<TableInfo.Index>(1);
        // The workId index is non-unique, so many channels may share one workId.
        _indicesChatChannelEntity.add(new TableInfo.Index("index_ChatChannelEntity_workId", false, Arrays.asList("workId")));
        final TableInfo _infoChatChannelEntity = new TableInfo("ChatChannelEntity", _columnsChatChannelEntity, _foreignKeysChatChannelEntity, _indicesChatChannelEntity);
        final TableInfo _existingChatChannelEntity = TableInfo.read(_db, "ChatChannelEntity");
        if (!_infoChatChannelEntity.equals(_existingChatChannelEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "ChatChannelEntity(com.dalverex.dayworkapp.domain.chat_channel.ChatChannelEntity).\n"
                  + " Expected:\n" + _infoChatChannelEntity + "\n"
                  + " Found:\n" + _existingChatChannelEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsChatPersonInChannelEntity = new HashMap<String, TableInfo.Column>(4);
        _columnsChatPersonInChannelEntity.put("uid", new TableInfo.Column("uid", "TEXT", true, 0, null, 1));
        _columnsChatPersonInChannelEntity.put("channelId", new TableInfo.Column("channelId", "INTEGER", true, 0, null, 1));
        _columnsChatPersonInChannelEntity.put("role", new TableInfo.Column("role", "INTEGER", true, 0, null, 1));
        // rowId is not marked NOT NULL yet sits at key position 1. This matches INTEGER PRIMARY
        // KEY AUTOINCREMENT, where SQLite assigns a new id when null is inserted.
        _columnsChatPersonInChannelEntity.put("rowId", new TableInfo.Column("rowId", "INTEGER", false, 1, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChatPersonInChannelEntity = new HashSet<TableInfo.ForeignKey>(2);
        // Both memberships' foreign keys must be present, each with delete CASCADE and update NO
        // ACTION, or the set comparison fails.
        _foreignKeysChatPersonInChannelEntity.add(new TableInfo.ForeignKey("ChatPersonInfoEntity", "CASCADE", "NO ACTION",Arrays.asList("uid"),Arrays.asList("uid")));
        _foreignKeysChatPersonInChannelEntity.add(new TableInfo.ForeignKey("ChatChannelEntity", "CASCADE", "NO ACTION",Arrays.asList("channelId"),Arrays.asList("channelId")));
        final HashSet<TableInfo.Index> _indicesChatPersonInChannelEntity = new HashSet<TableInfo.Index>(2);
        _indicesChatPersonInChannelEntity.add(new TableInfo.Index("index_ChatPersonInChannelEntity_uid", false, Arrays.asList("uid")));
        _indicesChatPersonInChannelEntity.add(new TableInfo.Index("index_ChatPersonInChannelEntity_channelId", false, Arrays.asList("channelId")));
        final TableInfo _infoChatPersonInChannelEntity = new TableInfo("ChatPersonInChannelEntity", _columnsChatPersonInChannelEntity, _foreignKeysChatPersonInChannelEntity, _indicesChatPersonInChannelEntity);
        final TableInfo _existingChatPersonInChannelEntity = TableInfo.read(_db, "ChatPersonInChannelEntity");
        if (!_infoChatPersonInChannelEntity.equals(_existingChatPersonInChannelEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "ChatPersonInChannelEntity(com.dalverex.dayworkapp.domain.chat_person_in_channel.ChatPersonInChannelEntity).\n"
                  + " Expected:\n" + _infoChatPersonInChannelEntity + "\n"
                  + " Found:\n" + _existingChatPersonInChannelEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsJobReadStatus = new HashMap<String, TableInfo.Column>(2);
        // jobUniqueId is the text key, and latestReadStatusCode is a required integer.
        _columnsJobReadStatus.put("jobUniqueId", new TableInfo.Column("jobUniqueId", "TEXT", true, 1, null, 1));
        _columnsJobReadStatus.put("latestReadStatusCode", new TableInfo.Column("latestReadStatusCode", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysJobReadStatus = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesJobReadStatus = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoJobReadStatus = new TableInfo("JobReadStatus", _columnsJobReadStatus, _foreignKeysJobReadStatus, _indicesJobReadStatus);
        final TableInfo _existingJobReadStatus = TableInfo.read(_db, "JobReadStatus");
        if (!_infoJobReadStatus.equals(_existingJobReadStatus)) {
          return new RoomOpenHelper.ValidationResult(false, "JobReadStatus(com.dalverex.dayworkapp.data.work.JobReadStatus).\n"
                  + " Expected:\n" + _infoJobReadStatus + "\n"
                  + " Found:\n" + _existingJobReadStatus);
        }
        final HashMap<String, TableInfo.Column> _columnsRecentSearchRaw = new HashMap<String, TableInfo.Column>(5);
        // recent_search_query_name is the only key column, and the other four columns are
        // optional.
        _columnsRecentSearchRaw.put("recent_search_query_name", new TableInfo.Column("recent_search_query_name", "TEXT", true, 1, null, 1));
        _columnsRecentSearchRaw.put("recent_search_query_image", new TableInfo.Column("recent_search_query_image", "TEXT", false, 0, null, 1));
        _columnsRecentSearchRaw.put("work_id", new TableInfo.Column("work_id", "INTEGER", false, 0, null, 1));
        _columnsRecentSearchRaw.put("branch_id", new TableInfo.Column("branch_id", "INTEGER", false, 0, null, 1));
        _columnsRecentSearchRaw.put("is_verified_by_daywork", new TableInfo.Column("is_verified_by_daywork", "INTEGER", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRecentSearchRaw = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRecentSearchRaw = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRecentSearchRaw = new TableInfo("RecentSearchRaw", _columnsRecentSearchRaw, _foreignKeysRecentSearchRaw, _indicesRecentSearchRaw);
        final TableInfo _existingRecentSearchRaw = TableInfo.read(_db, "RecentSearchRaw");
        if (!_infoRecentSearchRaw.equals(_existingRecentSearchRaw)) {
          return new RoomOpenHelper.ValidationResult(false, "RecentSearchRaw(com.dalverex.dayworkapp.data.search_job.RecentSearchRaw).\n"
                  + " Expected:\n" + _infoRecentSearchRaw + "\n"
                  + " Found:\n" + _existingRecentSearchRaw);
        }
        // Reached only when all seven tables match, and a true result lets the open continue to
        // onOpen.
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      // Nothing needs to run after migrations.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }
    }, "7963f2603bb095b56315193e34fe4e4b", "d7abee729020fcd69eec4241349a0bfc");
    // The SQLite helper is configured with the context and file name taken from the Room
    // configuration.
    final SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfigBuilder = SupportSQLiteOpenHelper.Configuration.builder(_config.context);
    _sqliteConfigBuilder.name(_config.name);
    // Setting the RoomOpenHelper as the callback is what routes create, upgrade, downgrade and
    // open events to the delegate above.
    _sqliteConfigBuilder.callback(_openCallback);
    // The factory taken from the configuration decides which concrete open helper is built.
    return _config.sqliteOpenHelperFactory.create(_sqliteConfigBuilder.build());
  }

  /**
   * This getter and the ones below use the same double-checked, lock-on-this scheme as
   * recentSearchDao, each caching one DAO in its own volatile field.
   */
  @Override
  public ChatChannelDao chatChannelDao() {
    if (_chatChannelDao != null) {
      return _chatChannelDao;
    } else {
      synchronized(this) {
        if(_chatChannelDao == null) {
          _chatChannelDao = new ChatChannelDao_Impl(this);
        }
        return _chatChannelDao;
      }
    }
  }

  @Override
  public ChatListDao chatListDao() {
    if (_chatListDao != null) {
      return _chatListDao;
    } else {
      synchronized(this) {
        if(_chatListDao == null) {
          _chatListDao = new ChatListDao_Impl(this);
        }
        return _chatListDao;
      }
    }
  }

  @Override
  public ChatPersonInChannelDao chatPersonInChannelDao() {
    if (_chatPersonInChannelDao != null) {
      return _chatPersonInChannelDao;
    } else {
      synchronized(this) {
        if(_chatPersonInChannelDao == null) {
          _chatPersonInChannelDao = new ChatPersonInChannelDao_Impl(this);
        }
        return _chatPersonInChannelDao;
      }
    }
  }

  @Override
  public ChatPersonInfoDao chatPersonInfoDao() {
    if (_chatPersonInfoDao != null) {
      return _chatPersonInfoDao;
    } else {
      synchronized(this) {
        if(_chatPersonInfoDao == null) {
          _chatPersonInfoDao = new ChatPersonInfoDao_Impl(this);
        }
        return _chatPersonInfoDao;
      }
    }
  }

  @Override
  public JobReadStatusDao jobReadStatusDao() {
    if (_jobReadStatusDao != null) {
      return _jobReadStatusDao;
    } else {
      synchronized(this) {
        if(_jobReadStatusDao == null) {
          _jobReadStatusDao = new JobReadStatusDao_Impl(this);
        }
        return _jobReadStatusDao;
      }
    }
  }

  @Override
  public ChatDao chatDao() {
    if (_chatDao != null) {
      return _chatDao;
    } else {
      synchronized(this) {
        if(_chatDao == null) {
          _chatDao = new ChatDao_Impl(this);
        }
        return _chatDao;
      }
    }
  }
}
