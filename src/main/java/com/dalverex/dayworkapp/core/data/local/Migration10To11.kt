/*
 * Upgrades version 10 to 11 by adding a nullable prefix text column to UserRaw.
 */
package com.dalverex.dayworkapp.core.data.local

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object Migration10To11 : Migration(10, 11) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("Alter TABLE UserRaw ADD COLUMN `prefix` TEXT NULL default NULL")
    }
}
