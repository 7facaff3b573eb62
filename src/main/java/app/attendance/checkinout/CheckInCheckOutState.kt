/*
 * Marks whether an attendance action is a check-in or a check-out.
 */
package app.attendance.checkinout

sealed class CheckInCheckOutState {
    object CheckIn: CheckInCheckOutState()
    object CheckOut: CheckInCheckOutState()
}
