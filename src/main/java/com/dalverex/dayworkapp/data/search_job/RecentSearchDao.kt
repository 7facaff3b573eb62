package com.dalverex.dayworkapp.data.search_job

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import i.a.i_2

@Dao
interface RecentSearchDao {

    /**
     * REPLACE overwrites a row with the same composite key, so repeating a search keeps one row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertRecentSearch(recentSearch: RecentSearchRaw): Long

    /**
     * No ORDER BY, so rows come back in whatever order the database gives.
     */
    @Query("SELECT * FROM recent_search")
    fun retrieveRecentSearch(): i_2<List<RecentSearchRaw>>
}
