/*
 * Builds a table once, at class load, that turns an OtState into a switch case number.
 */
package com.dalverex.dayworkapp.presentation.ot;

import com.dalverex.dayworkapp.presentation.home.my_work.ot.OtState;

// Maps OtStatus ordinals to switch case numbers.
public final class OTNoRecordSwitchMap {
    public static final int[] $SwitchMap$com$dalverex$dayworkapp$presentation$home$my_work$ot$OtStatus = new int[OtState.values().length];

    static {
        // Only NoRecord gets case 1; every other state keeps the array's default of 0.
        $SwitchMap$com$dalverex$dayworkapp$presentation$home$my_work$ot$OtStatus[OtState.NoRecord.ordinal()] = 1;
    }
}
