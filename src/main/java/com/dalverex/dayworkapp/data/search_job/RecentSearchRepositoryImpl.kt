/*
 * Connects the domain recent-search repository to Room. Entities are mapped to rows on write, and
 * rows are mapped back to entities on read. A write runs on whichever thread calls it. A read
 * returns a Flowable that subscribes on the provider's io scheduler.
 */
package com.dalverex.dayworkapp.data.search_job

import javax.inject.Inject
import app.search.RecentSearchEntity
import app.search.RecentSearchRepository
import com.dalverex.dayworkapp.core.base.SchedulerProvider
import com.dalverex.dayworkapp.core.data.local.AppDatabase
import io.reactivex.functions.Function
import io.reactivex.Flowable
import java.util.ArrayList

//Impl = implement
class RecentSearchRepositoryImpl @Inject constructor(private val appDatabase: AppDatabase, private val rawToEntityRecentSearchMapper: RawToEntityRecentSearchMapper, private val entityToRawRecentSearchMapper: EntityToRawRecentSearchMapper, private val schedulerProvider: SchedulerProvider):
    RecentSearchRepository {

    override fun addRecentSearch(recentSearch: RecentSearchEntity): Long {
        val entityRecentSearch = entityToRawRecentSearchMapper.apply(recentSearch)
        return appDatabase.recentSearchDao().insertRecentSearch(entityRecentSearch)
    }

    override fun retrieveRecentSearch(): Flowable<List<RecentSearchEntity>> {
        // Converts each list the DAO emits in full, and an empty table yields an empty list.
        return appDatabase.recentSearchDao().retrieveRecentSearch().map(object : Function<List<RecentSearchRaw>, List<RecentSearchEntity>> {
            override fun apply(rawRecentSearchList: List<RecentSearchRaw>): List<RecentSearchEntity> {
                // Pre-sized to the emitted list, because each row maps to exactly one entity.
                var recentSearchList = ArrayList<RecentSearchEntity>(rawRecentSearchList.size)

                for (raw in rawRecentSearchList) {

                    val recentSearch = rawToEntityRecentSearchMapper.apply(raw)
                    recentSearchList.add(recentSearch)
                }
                return recentSearchList

            }


        }).subscribeOn(schedulerProvider.io())
    }

}
