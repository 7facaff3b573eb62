package com.dalverex.dayworkapp.presentation.delivery;

// Ordinal lookup tables for switches over DeliveryShift.Status.
public final class DeliveryStatusSwitchMap {
    /**
     * Every Status constant gets a nonzero entry here, so a switch over this table reaches a case
     * for all six values; a new constant would fall to 0 and take the default branch.
     */
    public static final int[] $SwitchMap$com$dalverex$dayworkapp$presentation$delivery$DeliveryShift$Status = new int[DeliveryShift.Status.values().length];
    public static final int[] $SwitchMap$com$dalverex$dayworkapp$presentation$delivery$DeliveryShift$Status$;

    static {
        $SwitchMap$com$dalverex$dayworkapp$presentation$delivery$DeliveryShift$Status[DeliveryShift.Status.StartingSoon.ordinal()] = 1;
        $SwitchMap$com$dalverex$dayworkapp$presentation$delivery$DeliveryShift$Status[DeliveryShift.Status.CheckInAble.ordinal()] = 2;
        $SwitchMap$com$dalverex$dayworkapp$presentation$delivery$DeliveryShift$Status[DeliveryShift.Status.CheckOutAble.ordinal()] = 3;
        $SwitchMap$com$dalverex$dayworkapp$presentation$delivery$DeliveryShift$Status[DeliveryShift.Status.UnableToCheckOut.ordinal()] = 4;
        $SwitchMap$com$dalverex$dayworkapp$presentation$delivery$DeliveryShift$Status[DeliveryShift.Status.Done.ordinal()] = 5;
        $SwitchMap$com$dalverex$dayworkapp$presentation$delivery$DeliveryShift$Status[DeliveryShift.Status.OutOfTime.ordinal()] = 6;
        // Same six constants with a different order of case numbers, e.g. Done is 5 in the first
        // table and 2 here; each table belongs to one switch and the numbers are not
        // interchangeable.
        $SwitchMap$com$dalverex$dayworkapp$presentation$delivery$DeliveryShift$Status$ = new int[DeliveryShift.Status.values().length];
        $SwitchMap$com$dalverex$dayworkapp$presentation$delivery$DeliveryShift$Status$[DeliveryShift.Status.StartingSoon.ordinal()] = 1;
        $SwitchMap$com$dalverex$dayworkapp$presentation$delivery$DeliveryShift$Status$[DeliveryShift.Status.Done.ordinal()] = 2;
        $SwitchMap$com$dalverex$dayworkapp$presentation$delivery$DeliveryShift$Status$[DeliveryShift.Status.OutOfTime.ordinal()] = 3;
        $SwitchMap$com$dalverex$dayworkapp$presentation$delivery$DeliveryShift$Status$[DeliveryShift.Status.CheckInAble.ordinal()] = 4;
        $SwitchMap$com$dalverex$dayworkapp$presentation$delivery$DeliveryShift$Status$[DeliveryShift.Status.CheckOutAble.ordinal()] = 5;
        $SwitchMap$com$dalverex$dayworkapp$presentation$delivery$DeliveryShift$Status$[DeliveryShift.Status.UnableToCheckOut.ordinal()] = 6;
    }
}
