/*
 * Gives each of six DeliveryAttendanceState constants a case number in two int arrays indexed by
 * ordinal(), filled in the static initializer when the class loads. Both tables cover the same six
 * constants but number them in different orders, each matching the case order of the switch that
 * reads it. Lookups take the form table[state.ordinal()]. Any constant not listed reads 0 and
 * matches no numbered case.
 */
package com.dalverex.dayworkapp.presentation.delivery;

import com.dalverex.dayworkapp.presentation.delivery.attendance.DeliveryAttendanceState;

// Ordinal lookup tables for switches over DeliveryAttendanceState.
public final class DeliveryStatusSwitchMap {
    /**
     * Sized with values().length so every ordinal is in range. This table numbers StartingSoon 1,
     * CheckInAble 2, CheckOutAble 3, UnableToCheckOut 4, Done 5 and OutOfTime 6.
     */
    public static final int[] $SwitchMap$com$dalverex$dayworkapp$presentation$delivery$DeliveryShift$Status = new int[DeliveryAttendanceState.values().length];
    public static final int[] $SwitchMap$com$dalverex$dayworkapp$presentation$delivery$DeliveryShift$Status$;

    static {
        $SwitchMap$com$dalverex$dayworkapp$presentation$delivery$DeliveryShift$Status[DeliveryAttendanceState.StartingSoon.ordinal()] = 1;
        $SwitchMap$com$dalverex$dayworkapp$presentation$delivery$DeliveryShift$Status[DeliveryAttendanceState.CheckInAble.ordinal()] = 2;
        $SwitchMap$com$dalverex$dayworkapp$presentation$delivery$DeliveryShift$Status[DeliveryAttendanceState.CheckOutAble.ordinal()] = 3;
        $SwitchMap$com$dalverex$dayworkapp$presentation$delivery$DeliveryShift$Status[DeliveryAttendanceState.UnableToCheckOut.ordinal()] = 4;
        $SwitchMap$com$dalverex$dayworkapp$presentation$delivery$DeliveryShift$Status[DeliveryAttendanceState.Done.ordinal()] = 5;
        $SwitchMap$com$dalverex$dayworkapp$presentation$delivery$DeliveryShift$Status[DeliveryAttendanceState.OutOfTime.ordinal()] = 6;
        // This ordering puts the end states first: Done reads 2 here but 5 in the first table, and
        // UnableToCheckOut reads 6 here against 4 there.
        $SwitchMap$com$dalverex$dayworkapp$presentation$delivery$DeliveryShift$Status$ = new int[DeliveryAttendanceState.values().length];
        $SwitchMap$com$dalverex$dayworkapp$presentation$delivery$DeliveryShift$Status$[DeliveryAttendanceState.StartingSoon.ordinal()] = 1;
        $SwitchMap$com$dalverex$dayworkapp$presentation$delivery$DeliveryShift$Status$[DeliveryAttendanceState.Done.ordinal()] = 2;
        $SwitchMap$com$dalverex$dayworkapp$presentation$delivery$DeliveryShift$Status$[DeliveryAttendanceState.OutOfTime.ordinal()] = 3;
        $SwitchMap$com$dalverex$dayworkapp$presentation$delivery$DeliveryShift$Status$[DeliveryAttendanceState.CheckInAble.ordinal()] = 4;
        $SwitchMap$com$dalverex$dayworkapp$presentation$delivery$DeliveryShift$Status$[DeliveryAttendanceState.CheckOutAble.ordinal()] = 5;
        $SwitchMap$com$dalverex$dayworkapp$presentation$delivery$DeliveryShift$Status$[DeliveryAttendanceState.UnableToCheckOut.ordinal()] = 6;
    }
}
