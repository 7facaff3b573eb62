/*
 * Builds a table once, at class load, that turns an OtState ordinal into a case number so a switch
 * can branch on the state.
 */
package com.dalverex.dayworkapp.presentation.ot;

import com.dalverex.dayworkapp.presentation.home.my_work.ot.OtState;

// Maps OtStatus ordinals to switch case numbers.
public final class OTStatusSwitchMap {
    /**
     * Sized by OtState.values().length, so every ordinal is a valid index; a state not assigned
     * below would read 0.
     */
    public static final int[] $SwitchMap$com$dalverex$dayworkapp$presentation$home$my_work$ot$OtStatus = new int[OtState.values().length];

    static {
        $SwitchMap$com$dalverex$dayworkapp$presentation$home$my_work$ot$OtStatus[OtState.NoRecord.ordinal()] = 1;
        $SwitchMap$com$dalverex$dayworkapp$presentation$home$my_work$ot$OtStatus[OtState.Requesting.ordinal()] = 2;
        $SwitchMap$com$dalverex$dayworkapp$presentation$home$my_work$ot$OtStatus[OtState.Approved.ordinal()] = 3;
        // Here Froze and Done come before Rejected, giving Froze 4, Done 5 and Rejected 6, so a
        // switch using this table must match these numbers.
        $SwitchMap$com$dalverex$dayworkapp$presentation$home$my_work$ot$OtStatus[OtState.Froze.ordinal()] = 4;
        $SwitchMap$com$dalverex$dayworkapp$presentation$home$my_work$ot$OtStatus[OtState.Done.ordinal()] = 5;
        $SwitchMap$com$dalverex$dayworkapp$presentation$home$my_work$ot$OtStatus[OtState.Rejected.ordinal()] = 6;
    }
}
