/*
 * Builds a table once, at class load, that turns an OtState ordinal into a case number so a switch
 * can branch on the state.
 */
package com.dalverex.dayworkapp.presentation.ot;

import com.dalverex.dayworkapp.presentation.home.my_work.ot.OtState;

// Maps OtStatus ordinals to switch case numbers.
public final class OTStatusOrderSwitchMap {
    /**
     * Sized by OtState.values().length, so every ordinal is a valid index; a state not assigned
     * below would read 0.
     */
    public static final int[] $SwitchMap$com$dalverex$dayworkapp$presentation$home$my_work$ot$OtStatus = new int[OtState.values().length];

    static {
        // Cases run NoRecord, Requesting, Approved, Rejected, Froze, Done, so Rejected reads 4
        // here but 6 in OTStatusSwitchMap.
        $SwitchMap$com$dalverex$dayworkapp$presentation$home$my_work$ot$OtStatus[OtState.NoRecord.ordinal()] = 1;
        $SwitchMap$com$dalverex$dayworkapp$presentation$home$my_work$ot$OtStatus[OtState.Requesting.ordinal()] = 2;
        $SwitchMap$com$dalverex$dayworkapp$presentation$home$my_work$ot$OtStatus[OtState.Approved.ordinal()] = 3;
        $SwitchMap$com$dalverex$dayworkapp$presentation$home$my_work$ot$OtStatus[OtState.Rejected.ordinal()] = 4;
        $SwitchMap$com$dalverex$dayworkapp$presentation$home$my_work$ot$OtStatus[OtState.Froze.ordinal()] = 5;
        $SwitchMap$com$dalverex$dayworkapp$presentation$home$my_work$ot$OtStatus[OtState.Done.ordinal()] = 6;
    }
}
