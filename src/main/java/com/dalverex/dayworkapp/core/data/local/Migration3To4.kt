/*
 * Upgrades version 3 to 4 by adding a nullable nickname column to UserRaw and creating the
 * JobReadStatus table keyed by jobUniqueId.
 */
package com.dalverex.dayworkapp.core.data.local

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object Migration3To4 : Migration(3, 4) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("Alter TABLE UserRaw ADD COLUMN nickname TEXT")
        database.execSQL("CREATE TABLE IF NOT EXISTS `JobReadStatus` (`jobUniqueId` TEXT NOT NULL, `latestReadStatusCode` INTEGER NOT NULL, PRIMARY KEY(`jobUniqueId`))")
    }
}
