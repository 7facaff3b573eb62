/*
 * Filter request body with a required language; an optional radius, category IDs, coordinates and
 * working-hours ID; and defaults of page 1, perPage 20 and isVerifiedByDaywork false. The
 * generated data-class equality would compare the Array field by reference, so equals and hashCode
 * are written by hand, and two filters that differ only in paging are equal.
 */
package com.dalverex.dayworkapp.data.work

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RequestFilterSetting(
    @SerializedName("language")
    val language: String,
    @SerializedName("radius")
    val radius: Int?,
    @SerializedName("workCategoryIDs")
    val workCategoryIds: Array<Int>?,
    @SerializedName("lat")
    val lat: Float?,
    @SerializedName("lng")
    val lng: Float?,
    @SerializedName("workingHoursID")
    val workingHoursId: Int?,
    @SerializedName("page")
    val page: Int = 1,
    @SerializedName("perPage")
    val perPage: Int = 20,
    @SerializedName("isVerifiedByDaywork")
    val isVerifiedByDaywork: Boolean = false
) {
    // page and perPage are not part of equality; the category array is compared by content
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // A null other fails here, since its javaClass is null.
        if (javaClass != other?.javaClass) return false

        other as RequestFilterSetting

        if (language != other.language) return false
        if (radius != other.radius) return false
        // Both arrays being null counts as a match; one null and one present does not.
        if (workCategoryIds != null) {
            if (other.workCategoryIds == null) return false
            if (!workCategoryIds.contentEquals(other.workCategoryIds)) return false
        } else if (other.workCategoryIds != null) return false
        if (lat != other.lat) return false
        if (lng != other.lng) return false
        if (workingHoursId != other.workingHoursId) return false
        return isVerifiedByDaywork == other.isVerifiedByDaywork
    }

    /**
     * Uses multiplier 31, and each null field adds 0. isVerifiedByDaywork is left out, so filters
     * that differ only in that flag hash alike yet stay unequal, which the hashCode contract
     * permits.
     */
    override fun hashCode(): Int {
        var result = language.hashCode()
        result = 31 * result + (radius ?: 0)
        result = 31 * result + (workCategoryIds?.contentHashCode() ?: 0)
        result = 31 * result + (lat?.hashCode() ?: 0)
        result = 31 * result + (lng?.hashCode() ?: 0)
        result = 31 * result + (workingHoursId ?: 0)
        return result
    }
}
