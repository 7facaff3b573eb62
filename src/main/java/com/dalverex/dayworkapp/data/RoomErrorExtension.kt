/*
 * Returns a transformer that logs every error on a Single and maps Room and SQLite failures onto
 * the app's database exceptions; errors it does not map pass through unchanged.
 */
package com.dalverex.dayworkapp.data

import android.database.sqlite.SQLiteConstraintException
import android.database.sqlite.SQLiteException

import androidx.room.EmptyResultSetException

import app.network.error.ApiException2.DatabaseException.DatabaseCorruptedException
import app.network.error.ApiException2.DatabaseException.DatabaseFullException
import app.network.error.ApiException2.DatabaseException.OtherDatabaseException

import io.reactivex.Single

import timber.log.Timber

fun <R> mapSingleRoomDatabaseErrors(): (Single<R>) -> Single<R> {

    return { single ->
        single.onErrorResumeNext { error ->
            val msg = error.message
            // Logged before mapping, so every error, including those passed through unchanged,
            // leaves one Timber entry.
            Timber.e("RoomDatabaseErrors: $msg")
            // Only constraint failures and EmptyResultSetException are mapped; any other
            // SQLiteException is re-emitted as is.
            when (error) {
                is SQLiteException ->
                    when {
                        error is SQLiteConstraintException -> {
                            // Case-sensitive text match on the SQLite message; a null message
                            // gives false and falls through to OtherDatabaseException(null).
                            if (msg?.contains("FOREIGN KEY constraint failed") == true) {
                                Single.error(DatabaseCorruptedException)
                            } else {
                                Single.error(OtherDatabaseException(msg))
                            }
                        }
                        else -> Single.error(error)
                    }
                is EmptyResultSetException ->
                    Single.error(DatabaseFullException)
                else ->
                    Single.error(error)
            }
        }
    }
}
