/*
 * Room access to JobReadStatus rows: a stream of the whole table, inserts of one row or a list,
 * and deletes by key or of every row.
 */
package com.dalverex.dayworkapp.data.work

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Flowable

@Dao
interface JobReadStatusDao {

    /**
     * Room's Flowable emits the full list again each time the table changes.
     */
    @Query("SELECT * FROM JobReadStatus")
    fun retrieveJobReadStatus():Flowable<List<JobReadStatus>>

    /**
     * On a conflict the stored row is replaced, so saving a newer state overwrites the old one.
     * Returns the row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertJobReadStatus(status: JobReadStatus):Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertJobsReadStatus(status: List<JobReadStatus>):Array<Long>

    @Query("DELETE FROM JobReadStatus WHERE jobUniqueId=:jobUniqueId")
    fun deleteJobReadStatusById(jobUniqueId: String)

    @Query("DELETE FROM JobReadStatus")

    fun deleteAllJobReadStatus()
}
