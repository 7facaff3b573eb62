/*
 * Read-only attendance entry; the attendance screen shows its statusText as the header title and
 * binds it to the photo holder.
 */
package com.dalverex.dayworkapp.presentation.home.attendance

/**
 * Attendance item contract.
 */
interface AttendanceItem {

    val itemId: String

    val isVerifiedByDayWork: Boolean

    val senderName: String

    val time: String

    val companyImageUrl: String?

    val isPhotoRequired: Boolean

    val workingTimeText: String

    val workName: String

    val workId: String

    val statusText: String
}
