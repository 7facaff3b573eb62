/*
 * Holds a static table from OtState ordinals to case numbers 1 to 6, filled once when the class
 * loads, so a switch over OtState can branch on a fixed index.
 */
package com.dalverex.dayworkapp.presentation.home.my_work.ot;

// Maps OTStatus ordinals to switch case indices.
public final class WorkStatusSwitchMap {
    /**
     * One slot per OtState constant; a constant not assigned below reads 0.
     */
    public static final int[] $SwitchMap$com$dalverex$dayworkapp$presentation$home$my_work$ot$OTStatus = new int[OtState.values().length];

    static {
        // Case numbers follow the order of these statements, not the enum's ordinals: NoRecord
        // gets 1 and Done gets 6 whatever their ordinals are.
        $SwitchMap$com$dalverex$dayworkapp$presentation$home$my_work$ot$OTStatus[OtState.NoRecord.ordinal()] = 1;
        $SwitchMap$com$dalverex$dayworkapp$presentation$home$my_work$ot$OTStatus[OtState.Requesting.ordinal()] = 2;
        $SwitchMap$com$dalverex$dayworkapp$presentation$home$my_work$ot$OTStatus[OtState.Approved.ordinal()] = 3;
        $SwitchMap$com$dalverex$dayworkapp$presentation$home$my_work$ot$OTStatus[OtState.Rejected.ordinal()] = 4;
        $SwitchMap$com$dalverex$dayworkapp$presentation$home$my_work$ot$OTStatus[OtState.Froze.ordinal()] = 5;
        $SwitchMap$com$dalverex$dayworkapp$presentation$home$my_work$ot$OTStatus[OtState.Done.ordinal()] = 6;
    }
}
