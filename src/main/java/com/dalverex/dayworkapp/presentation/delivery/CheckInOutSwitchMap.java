package com.dalverex.dayworkapp.presentation.delivery;

// Ordinal lookup table for switches over DeliveryShift.Status.
public final class CheckInOutSwitchMap {
    /**
     * Only CheckInAble and CheckOutAble get cases; every other status maps to 0 and takes the
     * default branch.
     */
    public static final int[] $SwitchMap$com$dalverex$dayworkapp$presentation$delivery$DeliveryShift$Status = new int[DeliveryShift.Status.values().length];

    static {
        $SwitchMap$com$dalverex$dayworkapp$presentation$delivery$DeliveryShift$Status[DeliveryShift.Status.CheckInAble.ordinal()] = 1;
        $SwitchMap$com$dalverex$dayworkapp$presentation$delivery$DeliveryShift$Status[DeliveryShift.Status.CheckOutAble.ordinal()] = 2;
    }
}
