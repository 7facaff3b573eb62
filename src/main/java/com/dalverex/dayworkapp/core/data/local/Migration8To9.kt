/*
 * Upgrades version 8 to 9 by adding a nullable android_app_version text column to UserRaw.
 * Existing rows are left NULL.
 */
package com.dalverex.dayworkapp.core.data.local

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object Migration8To9 : Migration(8, 9) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("Alter TABLE UserRaw ADD COLUMN `android_app_version` TEXT NULL default NULL")
    }
}
