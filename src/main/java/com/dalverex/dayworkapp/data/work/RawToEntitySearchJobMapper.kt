/*
 * Turns a raw search item into a RecentSearchEntity.
 */
package com.dalverex.dayworkapp.data.work

import javax.inject.Inject
import app.search.RecentSearchEntity
import com.dalverex.dayworkapp.data.search_job.SearchItemRaw
import io.reactivex.functions.Function

class RawToEntitySearchJobMapper @Inject constructor():
    Function<SearchItemRaw, RecentSearchEntity> {


    override fun apply(raw: SearchItemRaw): RecentSearchEntity {
        // The display name joins the work and branch names with a hyphen, so work A at branch B
        // gives "A - B"; a null verification flag is stored as false.
        return RecentSearchEntity(
            workId = raw.workID,
            branchId = raw.branchID,
            searchQueryImage = raw.picture,
            searchQueryName = "${raw.workName} - ${raw.branchName}",
            verifiedByDW = raw.isVerifiedByDW ?: false
        )
    }

}
