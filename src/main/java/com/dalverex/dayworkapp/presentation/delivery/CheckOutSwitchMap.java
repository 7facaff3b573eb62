/*
 * Holds two int arrays over DeliveryAttendanceState, indexed by ordinal() and filled once at class
 * load, which a switch reads as table[state.ordinal()] to pick its case.
 */
package com.dalverex.dayworkapp.presentation.delivery;

import com.dalverex.dayworkapp.presentation.delivery.attendance.DeliveryAttendanceState;

// Ordinal lookup tables for switches over DeliveryAttendanceState.
public final class CheckOutSwitchMap {
    public static final int[] $SwitchMap$com$dalverex$dayworkapp$presentation$delivery$DeliveryShift$Status = new int[DeliveryAttendanceState.values().length];
    public static final int[] $SwitchMap$com$dalverex$dayworkapp$presentation$delivery$DeliveryShift$Status$;

    static {
        // The first table covers only CheckOutAble (1) and UnableToCheckOut (2); other states read
        // 0.
        $SwitchMap$com$dalverex$dayworkapp$presentation$delivery$DeliveryShift$Status[DeliveryAttendanceState.CheckOutAble.ordinal()] = 1;
        $SwitchMap$com$dalverex$dayworkapp$presentation$delivery$DeliveryShift$Status[DeliveryAttendanceState.UnableToCheckOut.ordinal()] = 2;
        // The second table covers CheckInAble (1) and CheckOutAble (2), so CheckOutAble reads 2
        // here against 1 in the first table.
        $SwitchMap$com$dalverex$dayworkapp$presentation$delivery$DeliveryShift$Status$ = new int[DeliveryAttendanceState.values().length];
        $SwitchMap$com$dalverex$dayworkapp$presentation$delivery$DeliveryShift$Status$[DeliveryAttendanceState.CheckInAble.ordinal()] = 1;
        $SwitchMap$com$dalverex$dayworkapp$presentation$delivery$DeliveryShift$Status$[DeliveryAttendanceState.CheckOutAble.ordinal()] = 2;
    }
}
