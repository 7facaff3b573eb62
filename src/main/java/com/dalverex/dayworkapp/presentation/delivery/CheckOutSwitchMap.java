package com.dalverex.dayworkapp.presentation.delivery;

// Ordinal lookup tables for switches over DeliveryShift.Status.
public final class CheckOutSwitchMap {
    /**
     * Only CheckOutAble and UnableToCheckOut get cases here; the other statuses read 0 and go to
     * default.
     */
    public static final int[] $SwitchMap$com$dalverex$dayworkapp$presentation$delivery$DeliveryShift$Status = new int[DeliveryShift.Status.values().length];
    public static final int[] $SwitchMap$com$dalverex$dayworkapp$presentation$delivery$DeliveryShift$Status$;

    static {
        $SwitchMap$com$dalverex$dayworkapp$presentation$delivery$DeliveryShift$Status[DeliveryShift.Status.CheckOutAble.ordinal()] = 1;
        $SwitchMap$com$dalverex$dayworkapp$presentation$delivery$DeliveryShift$Status[DeliveryShift.Status.UnableToCheckOut.ordinal()] = 2;
        // Separate table for another switch: CheckOutAble is case 2 here but case 1 above.
        $SwitchMap$com$dalverex$dayworkapp$presentation$delivery$DeliveryShift$Status$ = new int[DeliveryShift.Status.values().length];
        $SwitchMap$com$dalverex$dayworkapp$presentation$delivery$DeliveryShift$Status$[DeliveryShift.Status.CheckInAble.ordinal()] = 1;
        $SwitchMap$com$dalverex$dayworkapp$presentation$delivery$DeliveryShift$Status$[DeliveryShift.Status.CheckOutAble.ordinal()] = 2;
    }
}
