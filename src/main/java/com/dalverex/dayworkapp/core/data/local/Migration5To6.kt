/*
 * Upgrades version 5 to 6 by adding a nullable line_id text column to UserRaw. Existing rows get
 * NULL.
 */
package com.dalverex.dayworkapp.core.data.local

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object Migration5To6 : Migration(5, 6) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("Alter TABLE UserRaw ADD COLUMN `line_id` TEXT NULL default NULL")
    }
}
