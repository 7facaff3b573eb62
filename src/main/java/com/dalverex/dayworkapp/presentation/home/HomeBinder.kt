/*
 * Declares the callback through which the home screen receives an attendance item together with
 * its handler and the OT form.
 */
package com.dalverex.dayworkapp.presentation.home

import com.dalverex.dayworkapp.presentation.home.attendance.AttendanceHandler
import com.dalverex.dayworkapp.presentation.home.attendance.AttendanceItem
import com.dalverex.dayworkapp.presentation.home.attendance.OvertimeDetailContract

/**
 * Implemented by the home screen: opens the attendance (check-in / check-out) overlay for the given
 * item, with the handler that submits it and the OT form shown with it.
 */
interface HomeBinder {
    /**
     * All three arguments arrive together, so the overlay is never opened without both its handler
     * and its OT form.
     */
    fun bind(attendanceView: AttendanceItem, attendanceHandler: AttendanceHandler, otViewInstrument: OvertimeDetailContract)
}
