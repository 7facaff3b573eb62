/*
 * Upgrades version 2 to 3 by adding rating and work_completed_count to UserRaw. SQLite needs the
 * default 0 for the NOT NULL columns so that existing rows get a value.
 */
package com.dalverex.dayworkapp.core.data.local

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object Migration2To3 : Migration(2, 3) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("Alter TABLE UserRaw ADD COLUMN rating REAL default 0 NOT NULL")
        database.execSQL("Alter TABLE UserRaw ADD COLUMN work_completed_count INTEGER default 0 NOT NULL")
    }
}
