/*
 * Upgrades version 7 to 8 by adding a nullable referral_code text column to UserRaw. Existing rows
 * are left NULL.
 */
package com.dalverex.dayworkapp.core.data.local

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object Migration7To8 : Migration(7, 8) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("Alter TABLE UserRaw ADD COLUMN `referral_code` TEXT NULL default NULL")
    }
}
