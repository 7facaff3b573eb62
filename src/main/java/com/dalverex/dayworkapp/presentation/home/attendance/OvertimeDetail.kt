/*
 * Holds one overtime entry as four strings: start time, end time, reason and attached photo.
 * Equality and hash compare all four fields, so two instances with the same text count as equal.
 */
package com.dalverex.dayworkapp.presentation.home.attendance

class OvertimeDetail(
    val startTime: String,
    val endTime: String,
    val reason: String,
    val attachedPhoto: String
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is OvertimeDetail) {
            return false
        }
        return this.startTime == other.startTime
                && this.endTime == other.endTime
                && this.reason == other.reason
                && this.attachedPhoto == other.attachedPhoto
    }

    override fun hashCode(): Int {
        var result = this.startTime.hashCode()
        // Combines the fields in the same order equals compares them, using the usual 31
        // multiplier.
        result = 31 * result + this.endTime.hashCode()
        result = 31 * result + this.reason.hashCode()
        return 31 * result + this.attachedPhoto.hashCode()
    }

    override fun toString(): String {
        return "OTDetail(startTime=" + this.startTime + ", endTime=" + this.endTime + ", reason=" + this.reason + ", attachedPhoto=" + this.attachedPhoto + ")"
    }
}
