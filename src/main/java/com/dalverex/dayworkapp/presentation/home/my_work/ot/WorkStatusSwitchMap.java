package com.dalverex.dayworkapp.presentation.home.my_work.ot;

// Maps OTStatus ordinals to switch case indices.
public final class WorkStatusSwitchMap {
    /**
     * Sized by the OTStatus count; constants not set below stay 0, which matches no switch case.
     */
    public static final int[] $SwitchMap$com$dalverex$dayworkapp$presentation$home$my_work$ot$OTStatus = new int[OTStatus.values().length];

    static {
        // Case numbers start at 1 so that 0 keeps meaning unmapped; keep them distinct when adding
        // constants.
        $SwitchMap$com$dalverex$dayworkapp$presentation$home$my_work$ot$OTStatus[OTStatus.NoRecord.ordinal()] = 1;
        $SwitchMap$com$dalverex$dayworkapp$presentation$home$my_work$ot$OTStatus[OTStatus.Requesting.ordinal()] = 2;
        $SwitchMap$com$dalverex$dayworkapp$presentation$home$my_work$ot$OTStatus[OTStatus.Approved.ordinal()] = 3;
        $SwitchMap$com$dalverex$dayworkapp$presentation$home$my_work$ot$OTStatus[OTStatus.Rejected.ordinal()] = 4;
        $SwitchMap$com$dalverex$dayworkapp$presentation$home$my_work$ot$OTStatus[OTStatus.Froze.ordinal()] = 5;
        $SwitchMap$com$dalverex$dayworkapp$presentation$home$my_work$ot$OTStatus[OTStatus.Done.ordinal()] = 6;
    }
}
