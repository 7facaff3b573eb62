/*
 * Defines the Room row for one recent search. Its key combines work id, branch id, image and query
 * name, so saving the same search again replaces the existing row instead of adding a duplicate.
 */
package com.dalverex.dayworkapp.data.search_job

import androidx.annotation.NonNull
import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * The verified flag is outside the key, so re-saving the same search with a different flag
 * overwrites the stored flag.
 */
@Entity(tableName = "recent_search", primaryKeys = ["work_id", "branch_id", "recent_search_query_image", "recent_search_query_name"])
class RecentSearchRaw(@NonNull
                           @ColumnInfo(name = "recent_search_query_name")
                           val recent_search_query_name: String,
                           @NonNull
                           @ColumnInfo(name = "recent_search_query_image")
                           val recent_search_query_image: String?,
                           @NonNull
                           @ColumnInfo(name = "work_id")
                           val work_id: Int?,
                           @NonNull
                           @ColumnInfo(name = "branch_id")
                        val branch_id: Int?,
                           @ColumnInfo(name = "is_verified_by_daywork")
                           val is_verified_by_daywork: Boolean?
)
