/*
 * Persists the signed-in user as a UserRaw row in SQLite. The constructor prepares three writes:
 * an insert that replaces a conflicting row, an update keyed on user_id, and a delete of every
 * row. Each write runs inside its own transaction. Both reads share readOne, which maps the first
 * row of `SELECT * FROM UserRaw LIMIT 1`. retrieveUser wraps it in a Flowable that re-queries
 * whenever UserRaw changes; getUser wraps it in a Single that fails on an empty table.
 */
package com.dalverex.dayworkapp.data.user;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.concurrent.Callable;

/**
 * UserDao on the `UserRaw` table that AppDatabase_Impl creates: one row, the signed-in user.
 */
public final class UserDao_Impl implements UserDao {
  /**
   * Every statement and query here runs against this database, and its
   * beginTransaction/endTransaction calls bracket each write.
   */
  private final RoomDatabase __db;

  /**
   * Binds all 25 columns. With INSERT OR REPLACE, a row that conflicts on a primary or unique key
   * is overwritten instead of the insert failing.
   */
  private final EntityInsertionAdapter<UserRaw> __insertionAdapterOfUserRaw;

  /**
   * Binds the 25 columns plus user_id again for the WHERE clause. UPDATE OR ABORT stops the
   * statement on a constraint conflict, and a user_id with no matching row changes nothing.
   */
  private final EntityDeletionOrUpdateAdapter<UserRaw> __updateAdapterOfUserRaw;

  /**
   * Acquired and released around each delete, so the compiled statement is reused rather than
   * rebuilt per call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public UserDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Placeholder positions 1 to 25 follow the column order in the INSERT text, and bind must use
    // the same order. Adding or moving a column means changing the query, both bind methods and
    // readOne together.
    this.__insertionAdapterOfUserRaw = new EntityInsertionAdapter<UserRaw>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `UserRaw` (`user_id`,`prefix`,`first_name`,`last_name`,`email`,`gender`,`phone_number`,`image_url`,`birth_date`,`address`,`education`,`is_first`,`otp_verified`,`fcm_token`,`ios`,`android`,`ios_version`,`android_version`,`points`,`rating`,`work_completed_count`,`nickname`,`line_id`,`android_app_version`,`referral_code`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserRaw value) {
        // Android's SQLite bindString throws on a null value, so each nullable string column
        // chooses bindNull instead.
        if (value.getUser_id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUser_id());
        }
        if (value.getPrefix() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPrefix());
        }
        if (value.getFirst_name() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFirst_name());
        }
        if (value.getLast_name() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLast_name());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getEmail());
        }
        if (value.getGender() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getGender());
        }
        if (value.getPhone_number() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPhone_number());
        }
        if (value.getImage_url() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getImage_url());
        }
        if (value.getBirth_date() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getBirth_date());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getAddress());
        }
        if (value.getEducation() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getEducation());
        }
        // Booleans are stored as integers: true as 1, false as 0.
        stmt.bindLong(12, value.is_first() ? 1 : 0);
        stmt.bindLong(13, value.getOtp_verified() ? 1 : 0);
        if (value.getFcm_token() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getFcm_token());
        }
        stmt.bindLong(15, value.getIos() ? 1 : 0);
        stmt.bindLong(16, value.getAndroid() ? 1 : 0);
        if (value.getIos_version() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getIos_version());
        }
        if (value.getAndroid_version() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getAndroid_version());
        }
        // points is a boxed Integer and may be stored as NULL. rating and work_completed_count are
        // primitives and are always bound as numbers.
        if (value.getPoints() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, value.getPoints());
        }
        stmt.bindDouble(20, value.getRating());
        stmt.bindLong(21, value.getWork_completed_count());
        if (value.getNickname() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getNickname());
        }
        if (value.getLine_id() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getLine_id());
        }
        if (value.getAndroid_app_version() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getAndroid_app_version());
        }
        if (value.getReferral_code() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getReferral_code());
        }
      }
    };
    // Uses the same column order as the insert adapter, with one extra argument for the WHERE
    // clause.
    this.__updateAdapterOfUserRaw = new EntityDeletionOrUpdateAdapter<UserRaw>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `UserRaw` SET `user_id` = ?,`prefix` = ?,`first_name` = ?,`last_name` = ?,`email` = ?,`gender` = ?,`phone_number` = ?,`image_url` = ?,`birth_date` = ?,`address` = ?,`education` = ?,`is_first` = ?,`otp_verified` = ?,`fcm_token` = ?,`ios` = ?,`android` = ?,`ios_version` = ?,`android_version` = ?,`points` = ?,`rating` = ?,`work_completed_count` = ?,`nickname` = ?,`line_id` = ?,`android_app_version` = ?,`referral_code` = ? WHERE `user_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserRaw value) {
        if (value.getUser_id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUser_id());
        }
        if (value.getPrefix() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPrefix());
        }
        if (value.getFirst_name() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFirst_name());
        }
        if (value.getLast_name() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLast_name());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getEmail());
        }
        if (value.getGender() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getGender());
        }
        if (value.getPhone_number() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPhone_number());
        }
        if (value.getImage_url() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getImage_url());
        }
        if (value.getBirth_date() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getBirth_date());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getAddress());
        }
        if (value.getEducation() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getEducation());
        }
        stmt.bindLong(12, value.is_first() ? 1 : 0);
        stmt.bindLong(13, value.getOtp_verified() ? 1 : 0);
        if (value.getFcm_token() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getFcm_token());
        }
        stmt.bindLong(15, value.getIos() ? 1 : 0);
        stmt.bindLong(16, value.getAndroid() ? 1 : 0);
        if (value.getIos_version() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getIos_version());
        }
        if (value.getAndroid_version() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getAndroid_version());
        }
        if (value.getPoints() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, value.getPoints());
        }
        stmt.bindDouble(20, value.getRating());
        stmt.bindLong(21, value.getWork_completed_count());
        if (value.getNickname() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getNickname());
        }
        if (value.getLine_id() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getLine_id());
        }
        if (value.getAndroid_app_version() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getAndroid_app_version());
        }
        if (value.getReferral_code() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getReferral_code());
        }
        // Position 26 fills WHERE user_id with the same value as position 1. An update therefore
        // only rewrites the row already holding this user_id and can't change its key.
        if (value.getUser_id() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getUser_id());
        }
      }
    };
    // The statement has no WHERE clause, so every row in UserRaw is removed.
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM UserRaw";
      }
    };
  }

  /**
   * Returns the SQLite rowid of the written row. If the insert throws, setTransactionSuccessful is
   * skipped and endTransaction in finally rolls the write back.
   */
  @Override
  public long insertUser(UserRaw userRaw) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfUserRaw.insertAndReturnId(userRaw);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * handle runs the UPDATE for this one entity. An exception before setTransactionSuccessful
   * leaves the transaction to roll back in finally.
   */
  @Override
  public void updateUser(UserRaw userRaw) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfUserRaw.handle(userRaw);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete() {
    __db.assertNotSuspendingTransaction();
    // The statement is taken before the transaction and released in finally after it ends. It goes
    // back to the shared pool even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  /**
   * Emits the stored user, then again after each write to UserRaw. When the table is empty,
   * readOne returns null and Room's Flowable emits nothing for that run rather than a null item.
   */
  @Override
  public Flowable<UserRaw> retrieveUser() {
    // The query takes no arguments and is acquired once. The Flowable reuses it each time it
    // re-runs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM UserRaw LIMIT 1", 0);
    return RxRoom.createFlowable(__db, new String[]{"UserRaw"}, new Callable<UserRaw>() {
      @Override
      public UserRaw call() {
        return readOne(_statement);
      }

      // The query is released only when the Callable is garbage-collected, because the Flowable
      // may re-run it at any time before then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Reads once, on whichever thread subscribes. Unlike retrieveUser, an empty table becomes an
   * EmptyResultSetException error rather than silence.
   */
  @Override
  public Single<UserRaw> getUser() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM UserRaw LIMIT 1", 0);
    return Single.fromCallable(new Callable<UserRaw>() {
      @Override
      public UserRaw call() {
        final UserRaw _result = readOne(_statement);
        // A null from readOne means the cursor had no row; a Single can't emit null, so the case
        // is turned into an error.
        if (_result == null) {
          throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
        }
        return _result;
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Shared by both reads. It first looks up every column index by name, throwing if the cursor
   * lacks any column, then maps only the first row.
   */
  private UserRaw readOne(RoomSQLiteQuery _statement) {
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are found by column name, so the physical column order of the table doesn't matter
      // when reading.
      final int _cursorIndexOfuser_id = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfprefix = CursorUtil.getColumnIndexOrThrow(_cursor, "prefix");
      final int _cursorIndexOffirst_name = CursorUtil.getColumnIndexOrThrow(_cursor, "first_name");
      final int _cursorIndexOflast_name = CursorUtil.getColumnIndexOrThrow(_cursor, "last_name");
      final int _cursorIndexOfemail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfgender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
      final int _cursorIndexOfphone_number = CursorUtil.getColumnIndexOrThrow(_cursor, "phone_number");
      final int _cursorIndexOfimage_url = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
      final int _cursorIndexOfbirth_date = CursorUtil.getColumnIndexOrThrow(_cursor, "birth_date");
      final int _cursorIndexOfaddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfeducation = CursorUtil.getColumnIndexOrThrow(_cursor, "education");
      final int _cursorIndexOfis_first = CursorUtil.getColumnIndexOrThrow(_cursor, "is_first");
      final int _cursorIndexOfotp_verified = CursorUtil.getColumnIndexOrThrow(_cursor, "otp_verified");
      final int _cursorIndexOffcm_token = CursorUtil.getColumnIndexOrThrow(_cursor, "fcm_token");
      final int _cursorIndexOfios = CursorUtil.getColumnIndexOrThrow(_cursor, "ios");
      final int _cursorIndexOfandroid = CursorUtil.getColumnIndexOrThrow(_cursor, "android");
      final int _cursorIndexOfios_version = CursorUtil.getColumnIndexOrThrow(_cursor, "ios_version");
      final int _cursorIndexOfandroid_version = CursorUtil.getColumnIndexOrThrow(_cursor, "android_version");
      final int _cursorIndexOfpoints = CursorUtil.getColumnIndexOrThrow(_cursor, "points");
      final int _cursorIndexOfrating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
      final int _cursorIndexOfwork_completed_count = CursorUtil.getColumnIndexOrThrow(_cursor, "work_completed_count");
      final int _cursorIndexOfnickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
      final int _cursorIndexOfline_id = CursorUtil.getColumnIndexOrThrow(_cursor, "line_id");
      final int _cursorIndexOfandroid_app_version = CursorUtil.getColumnIndexOrThrow(_cursor, "android_app_version");
      final int _cursorIndexOfreferral_code = CursorUtil.getColumnIndexOrThrow(_cursor, "referral_code");
      // On an empty table moveToFirst returns false, the body is skipped and the method returns
      // null.
      if (_cursor.moveToFirst()) {
          final String _tmpUser_id = _cursor.getString(_cursorIndexOfuser_id);
          final String _tmpPrefix = _cursor.getString(_cursorIndexOfprefix);
          final String _tmpFirst_name = _cursor.getString(_cursorIndexOffirst_name);
          final String _tmpLast_name = _cursor.getString(_cursorIndexOflast_name);
          final String _tmpEmail = _cursor.getString(_cursorIndexOfemail);
          final String _tmpGender = _cursor.getString(_cursorIndexOfgender);
          final String _tmpPhone_number = _cursor.getString(_cursorIndexOfphone_number);
          final String _tmpImage_url = _cursor.getString(_cursorIndexOfimage_url);
          final String _tmpBirth_date = _cursor.getString(_cursorIndexOfbirth_date);
          final String _tmpAddress = _cursor.getString(_cursorIndexOfaddress);
          final String _tmpEducation = _cursor.getString(_cursorIndexOfeducation);
          // Any non-zero integer reads back as true, which matches the 1 and 0 written by both
          // adapters.
          final boolean _tmpIs_first = _cursor.getInt(_cursorIndexOfis_first) != 0;
          final boolean _tmpOtp_verified = _cursor.getInt(_cursorIndexOfotp_verified) != 0;
          final String _tmpFcm_token = _cursor.getString(_cursorIndexOffcm_token);
          final boolean _tmpIos = _cursor.getInt(_cursorIndexOfios) != 0;
          final boolean _tmpAndroid = _cursor.getInt(_cursorIndexOfandroid) != 0;
          final String _tmpIos_version = _cursor.getString(_cursorIndexOfios_version);
          final String _tmpAndroid_version = _cursor.getString(_cursorIndexOfandroid_version);
          // isNull is checked first because getInt can't report NULL. Without it, a stored null
          // points value would come back as a number.
          final Integer _tmpPoints = _cursor.isNull(_cursorIndexOfpoints) ? null : _cursor.getInt(_cursorIndexOfpoints);
          final double _tmpRating = _cursor.getDouble(_cursorIndexOfrating);
          final int _tmpWork_completed_count = _cursor.getInt(_cursorIndexOfwork_completed_count);
          final String _tmpNickname = _cursor.getString(_cursorIndexOfnickname);
          final String _tmpLine_id = _cursor.getString(_cursorIndexOfline_id);
          final String _tmpAndroid_app_version = _cursor.getString(_cursorIndexOfandroid_app_version);
          final String _tmpReferral_code = _cursor.getString(_cursorIndexOfreferral_code);
        // The arguments follow the same 25-column order used by the insert adapter.
        return new UserRaw(_tmpUser_id,_tmpPrefix,_tmpFirst_name,_tmpLast_name,_tmpEmail,_tmpGender,_tmpPhone_number,_tmpImage_url,_tmpBirth_date,_tmpAddress,_tmpEducation,_tmpIs_first,_tmpOtp_verified,_tmpFcm_token,_tmpIos,_tmpAndroid,_tmpIos_version,_tmpAndroid_version,_tmpPoints,_tmpRating,_tmpWork_completed_count,_tmpNickname,_tmpLine_id,_tmpAndroid_app_version,_tmpReferral_code);
      }
      return null;
    } finally {
      // The cursor closes on the return path, the null path and any exception alike.
      _cursor.close();
    }
  }
}
