/*
 * Upgrades version 9 to 10 by adding a nullable integer column to three tables. The column is
 * named is_verified_by_daywork in RecentSearchRaw and isVerifiedByDW in ChatChannelEntity and
 * ChatPersonInfoEntity.
 */
package com.dalverex.dayworkapp.core.data.local

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object Migration9To10 : Migration(9, 10) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("Alter TABLE RecentSearchRaw ADD COLUMN `is_verified_by_daywork` INTEGER NULL default NULL")
        database.execSQL("Alter TABLE ChatChannelEntity ADD COLUMN `isVerifiedByDW` INTEGER NULL default NULL")
        database.execSQL("Alter TABLE ChatPersonInfoEntity ADD COLUMN `isVerifiedByDW` INTEGER NULL default NULL")
    }
}
