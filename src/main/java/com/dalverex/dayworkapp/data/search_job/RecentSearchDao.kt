/*
 * Room DAO for the recent_search table that inserts one row and exposes every row as a Flowable.
 */
package com.dalverex.dayworkapp.data.search_job

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Flowable

@Dao
interface RecentSearchDao {

    /**
     * Returns the inserted row id, and a row with the same four-column key is replaced.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertRecentSearch(recentSearch: RecentSearchRaw): Long

    @Query("SELECT * FROM recent_search")
    fun retrieveRecentSearch(): Flowable<List<RecentSearchRaw>>
}
