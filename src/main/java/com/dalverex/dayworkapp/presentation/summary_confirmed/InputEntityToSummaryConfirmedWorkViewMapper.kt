/*
 * Carries a fetched work entity together with the ids and notification time that selected it, as
 * the single input to SummaryConfirmedMapper. Hand-written equals, hashCode and toString give it
 * value semantics over all six fields. Two inputs built from the same data therefore compare and
 * hash equal.
 */
package com.dalverex.dayworkapp.presentation.summary_confirmed

import com.dalverex.dayworkapp.domain.work.WorkEntity

class InputEntityToSummaryConfirmedWorkViewMapper(
    val mWorkEntity: WorkEntity,
    val mWorkUnitId: Int?,
    val mWorkGroupId: Int?,
    val mWorkUnitIDs: List<Int>?,
    val mWorkGroupIDs: List<Int>?,
    val notificationCreatedDateTime: String?
) {
    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is InputEntityToSummaryConfirmedWorkViewMapper) return false
        // Compares all six fields. The lists use List equality, so the same ids in the same order
        // match: [1, 2] equals [1, 2] but not [2, 1].
        return this.mWorkEntity == o.mWorkEntity &&
                this.mWorkUnitId == o.mWorkUnitId &&
                this.mWorkGroupId == o.mWorkGroupId &&
                this.mWorkUnitIDs == o.mWorkUnitIDs &&
                this.mWorkGroupIDs == o.mWorkGroupIDs &&
                this.notificationCreatedDateTime == o.notificationCreatedDateTime
    }

    override fun hashCode(): Int {
        // Uses the usual multiply-by-31 fold, with 0 for each null field. Any two instances equal
        // under equals therefore always get the same hash.
        var result = mWorkEntity.hashCode()
        result = result * 31 + (mWorkUnitId?.hashCode() ?: 0)
        result = result * 31 + (mWorkGroupId?.hashCode() ?: 0)
        result = result * 31 + (mWorkUnitIDs?.hashCode() ?: 0)
        result = result * 31 + (mWorkGroupIDs?.hashCode() ?: 0)
        result = result * 31 + (notificationCreatedDateTime?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        val sb = StringBuilder("InputEntityToSummaryConfirmedWorkViewMapper(")
        sb.append("mWorkEntity=").append(mWorkEntity)
            .append(", mWorkUnitId=").append(mWorkUnitId)
            .append(", mWorkGroupId=").append(mWorkGroupId)
            .append(", mWorkUnitIDs=").append(mWorkUnitIDs)
            .append(", mWorkGroupIDs=").append(mWorkGroupIDs)
            .append(", notificationCreatedDateTime=").append(notificationCreatedDateTime)
        sb.append(')')
        return sb.toString()
    }

}
