/*
 * Holds three identical lookup tables, each indexed by a WorkLeaveSummaryState ordinal and sized
 * to that enum's constant count, in which Approved maps to 1, Rejected maps to 2 and every other
 * state stays 0. A switch reads table[state.ordinal()] and branches on that number, so any state
 * that stays 0 reaches the switch's default branch.
 */
package com.dalverex.dayworkapp.presentation.summary_work_leave;

// Switch tables mapping StatusUiOptions ordinals to case numbers.
public final class StatusSwitchMap {
    public static final int[] $SwitchMap$com$dalverex$dayworkapp$presentation$summary_work_leave$StatusUiOptions = new int[WorkLeaveSummaryState.values().length];
    public static final int[] $SwitchMap$com$dalverex$dayworkapp$presentation$summary_work_leave$StatusUiOptions$;
    public static final int[] $SwitchMap$com$dalverex$dayworkapp$presentation$summary_work_leave$StatusUiOptions$$;

    static {
        $SwitchMap$com$dalverex$dayworkapp$presentation$summary_work_leave$StatusUiOptions[WorkLeaveSummaryState.Approved.ordinal()] = 1;
        $SwitchMap$com$dalverex$dayworkapp$presentation$summary_work_leave$StatusUiOptions[WorkLeaveSummaryState.Rejected.ordinal()] = 2;
        // Each table is allocated before it is filled, and sizing it by values().length keeps
        // every ordinal within bounds.
        $SwitchMap$com$dalverex$dayworkapp$presentation$summary_work_leave$StatusUiOptions$ = new int[WorkLeaveSummaryState.values().length];
        $SwitchMap$com$dalverex$dayworkapp$presentation$summary_work_leave$StatusUiOptions$[WorkLeaveSummaryState.Approved.ordinal()] = 1;
        $SwitchMap$com$dalverex$dayworkapp$presentation$summary_work_leave$StatusUiOptions$[WorkLeaveSummaryState.Rejected.ordinal()] = 2;
        $SwitchMap$com$dalverex$dayworkapp$presentation$summary_work_leave$StatusUiOptions$$ = new int[WorkLeaveSummaryState.values().length];
        $SwitchMap$com$dalverex$dayworkapp$presentation$summary_work_leave$StatusUiOptions$$[WorkLeaveSummaryState.Approved.ordinal()] = 1;
        $SwitchMap$com$dalverex$dayworkapp$presentation$summary_work_leave$StatusUiOptions$$[WorkLeaveSummaryState.Rejected.ordinal()] = 2;
    }
}
