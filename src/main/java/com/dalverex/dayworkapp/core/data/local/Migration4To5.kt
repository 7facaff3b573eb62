/*
 * Upgrades version 4 to 5 by creating JobReadStatus with the same definition as before. IF NOT
 * EXISTS makes this do nothing when the table is already there.
 */
package com.dalverex.dayworkapp.core.data.local

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object Migration4To5 : Migration(4, 5) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("CREATE TABLE IF NOT EXISTS `JobReadStatus` (`jobUniqueId` TEXT NOT NULL, `latestReadStatusCode` INTEGER NOT NULL, PRIMARY KEY(`jobUniqueId`))")
    }
}
