/*
 * Maps DeliveryAttendanceState ordinals to case numbers in one int array filled when the class
 * loads: CheckInAble gives 1 and CheckOutAble gives 2, while every other state stays 0 and matches
 * no case.
 */
package com.dalverex.dayworkapp.presentation.delivery;

import com.dalverex.dayworkapp.presentation.delivery.attendance.DeliveryAttendanceState;

// Ordinal lookup table for switches over DeliveryAttendanceState.
public final class CheckInOutSwitchMap {
    public static final int[] $SwitchMap$com$dalverex$dayworkapp$presentation$delivery$DeliveryShift$Status = new int[DeliveryAttendanceState.values().length];

    static {
        $SwitchMap$com$dalverex$dayworkapp$presentation$delivery$DeliveryShift$Status[DeliveryAttendanceState.CheckInAble.ordinal()] = 1;
        $SwitchMap$com$dalverex$dayworkapp$presentation$delivery$DeliveryShift$Status[DeliveryAttendanceState.CheckOutAble.ordinal()] = 2;
    }
}
