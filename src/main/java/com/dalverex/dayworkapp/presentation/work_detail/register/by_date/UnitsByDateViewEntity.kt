/*
 * Parcelable list item for the units recorded on one date, carrying the date both as numbers and
 * as readable text. Its viewType is the first unit's epoch start time, so entries whose first
 * units start at different times get different view types. An empty unit list gives Int.MAX_VALUE.
 */
package com.dalverex.dayworkapp.presentation.work_detail.register.by_date

import android.os.Parcelable
import com.dalverex.dayworkapp.presentation.work_detail.factory.WorkDetailListItem
import com.dalverex.dayworkapp.presentation.work_detail.register.work_unit.WorkUnitView
import kotlinx.android.parcel.Parcelize

@Parcelize
data class UnitsByDateViewEntity(
    val units : MutableList<WorkUnitView.ViewEntity>,
    val workId: Int,
    val date: Int,
    val dateTime: Int,
    val readableLocalDate: String,
    val shortReadableLocalDate: Pair<String, String>,
    var isDateSelected: Boolean = false
) : WorkDetailListItem, Parcelable {
    override val viewType: Int get() = units.getOrNull(0)?.startTimeInEpoch ?: Int.MAX_VALUE

    override val layoutId: Int get() = 0

    // isDateSelected is left out of equality
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as UnitsByDateViewEntity

        // units is a MutableList, so adding or removing units after creation changes both equality
        // and the hash.
        if (units != other.units) return false
        if (workId != other.workId) return false
        if (date != other.date) return false
        if (dateTime != other.dateTime) return false
        if (readableLocalDate != other.readableLocalDate) return false
        if (shortReadableLocalDate != other.shortReadableLocalDate) return false

        return true
    }

    /**
     * Multiplies the hashes of only the fields that equals compares, also leaving isDateSelected
     * out, so toggling selection keeps the hash unchanged.
     */
    override fun hashCode(): Int =
        units.hashCode() * 31 * workId * date * dateTime * readableLocalDate.hashCode() * shortReadableLocalDate.hashCode()

    override fun toString(): String =
        "UnitsGroupByDateViewEntity(units=$units, workId=$workId, date=$date, dateTime=$dateTime, " +
                "readableLocalDate=$readableLocalDate, shortReadableLocalDate=$shortReadableLocalDate, " +
                "isDateSelected=$isDateSelected)"
}
