package com.dalverex.dayworkapp.presentation.home.attendance

/**
 * Attendance item contract.
 */
interface AttendanceItem {

    val itemId: String

    val isRead: Boolean

    val senderName: String

    val time: String

    val message: String?

    val isVerified: Boolean

    val imageUrl: String

    val workName: String

    val workId: String

    /**
     * Used as the header title text of the attendance screen.
     */
    val statusText: String
}
