/*
 * Upgrades version 6 to 7 by creating RecentSearchRaw. The query name is its primary key, so each
 * query text is stored at most once.
 */
package com.dalverex.dayworkapp.core.data.local

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object Migration6To7 : Migration(6, 7) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("CREATE TABLE IF NOT EXISTS `RecentSearchRaw` (`recent_search_query_name` TEXT NOT NULL, `recent_search_query_image` TEXT, `work_id` INTEGER, `branch_id` INTEGER, PRIMARY KEY(`recent_search_query_name`))")
    }
}
