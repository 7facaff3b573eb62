/*
 * Holds one work unit's location, seats, points and schedule strings, with optional links to its
 * work, group, branch and user work; the companion turns points into an (amount text, coin label)
 * pair. Only workEntity is mutable.
 */
package com.dalverex.dayworkapp.domain.work

import app.coins.CoinsLabelFormatter
import app.region.RegionEntity

data class WorkUnitEntity(
    val workUnitId: Int,
    val workId: Int,
    val region: RegionEntity?,
    val seat: Int,
    val point: Double,
    val locationName: String,
    val lat: Double,
    val lng: Double,
    val userWork: UserWorkEntity? = null,
    val startDateTime: String,
    val endDateTime: String,
    val createdDateTime: String,
    var workEntity: WorkEntity? = null,
    val cancelledRemark: String? = null,
    val workGroupEntity: WorkGroupEntity? = null,
    val registrable: Boolean = false,
    val isCancelled: Boolean = false,
    val branchId: Int = -1,
    val workGroupId: Int? = null,
    val updatedAt: String? = null,
    val pointRefId: Int? = null,
    val workBranchId: Int = -1,
    val branchEntity: BranchEntity? = null,
    val bonusPoint: Double? = null,
    val registrableDateTime: String? = null,
    val overtime: Boolean = false
) {

    companion object {
        /**
         * Integer version: adds the bonus to the point and returns the sum as text with the coin
         * label, or an empty label when pointRefId is null. Example: point 10, bonus 5 and a null
         * ref give ("15", "").
         */
        fun formatPointPair(
            point: Int,
            bonusPoint: Int,
            pointRefId: Int?,
            pointUnitMapper: CoinsLabelFormatter
        ): Pair<String, String> {
            val finalPoint = if (bonusPoint != 0) point + bonusPoint else point
            val value = finalPoint.toString()
            val coin = if (pointRefId != null) pointUnitMapper.formatLabel(pointRefId) else ""
            return Pair(value, coin)
        }

        /**
         * Formats the point for a [WorkUnitEntity], combining base point + bonus point.
         * Returns a display-ready pair of (pointValue, pointUnit).
         */
        fun formatUnitPoint(unit: WorkUnitEntity, pointUnitMapper: CoinsLabelFormatter): Pair<String, String> {
            val point = unit.point
            val bonusPoint = unit.bonusPoint
            // Whole numbers are shown without a decimal part
            val value = if (bonusPoint != null) {
                val total = point + bonusPoint
                // A zero remainder after dividing by 1.0 means no fractional part, so the total
                // prints as an integer: 10.0 plus 2.5 gives "12.5", while 10.0 plus 2.0 gives
                // "12".
                if (total % 1.0 == 0.0) total.toInt().toString() else total.toString()
            } else {
                // Without a bonus, only the base point is formatted the same way, so 8.0 prints as
                // "8".
                if (point % 1.0 == 0.0) point.toInt().toString() else point.toString()
            }
            val pointRefId = unit.pointRefId
            val coin = if (pointRefId != null) pointUnitMapper.formatLabel(pointRefId) else ""
            return Pair(value, coin)
        }
    }
}
