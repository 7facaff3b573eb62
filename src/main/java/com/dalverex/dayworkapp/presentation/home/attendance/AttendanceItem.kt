package com.dalverex.dayworkapp.presentation.home.attendance

/**
 * Attendance item contract.
 */
interface AttendanceItem {

    fun getItemId(): String

    fun isRead(): Boolean

    fun getSenderName(): String

    fun getTime(): String

    fun getMessage(): String

    fun isVerified(): Boolean

    fun getImageUrl(): String

    fun getWorkName(): String

    fun getWorkId(): String

    /**
     * Used as the header title text of the attendance screen.
     */
    fun getStatusText(): String
}
