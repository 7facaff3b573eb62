/*
 * Holds three ordinal-to-case tables for WorkUnitView.UnitState, all filled in the static
 * initializer, with unassigned constants left at 0. The first and third map only
 * WAIT_FOR_CONFIRMING to 1, while the second numbers CHECK_IN, CHECK_OUT and WAIT_FOR_CONFIRMING
 * as 1, 2 and 3.
 */
package com.dalverex.dayworkapp.presentation.home.workboard;

import com.dalverex.dayworkapp.presentation.work_detail.register.work_unit.WorkUnitView;

// Ordinal lookup tables for the switch statements over WorkUnitView.State.
public final class WorkUnitStateSwitchMap {
  public static final int[] $SwitchMap$com$dalverex$dayworkapp$presentation$work_detail$register$work_unit$WorkUnitView$State = new int[WorkUnitView.UnitState.values().length];
  /**
   * Blank final, so the static block must assign it exactly once before indexing into it.
   */
  public static final int[] $SwitchMap$com$dalverex$dayworkapp$presentation$work_detail$register$work_unit$WorkUnitView$State$;
  public static final int[] $SwitchMap$com$dalverex$dayworkapp$presentation$work_detail$register$work_unit$WorkUnitView$State$$;

  static {
    $SwitchMap$com$dalverex$dayworkapp$presentation$work_detail$register$work_unit$WorkUnitView$State[WorkUnitView.UnitState.WAIT_FOR_CONFIRMING.ordinal()] = 1;
    $SwitchMap$com$dalverex$dayworkapp$presentation$work_detail$register$work_unit$WorkUnitView$State$ = new int[WorkUnitView.UnitState.values().length];
    $SwitchMap$com$dalverex$dayworkapp$presentation$work_detail$register$work_unit$WorkUnitView$State$[WorkUnitView.UnitState.CHECK_IN.ordinal()] = 1;
    // CHECK_OUT gets 2 here but 0 in the other two tables, so a case number only has meaning for
    // the table it came from.
    $SwitchMap$com$dalverex$dayworkapp$presentation$work_detail$register$work_unit$WorkUnitView$State$[WorkUnitView.UnitState.CHECK_OUT.ordinal()] = 2;
    $SwitchMap$com$dalverex$dayworkapp$presentation$work_detail$register$work_unit$WorkUnitView$State$[WorkUnitView.UnitState.WAIT_FOR_CONFIRMING.ordinal()] = 3;
    $SwitchMap$com$dalverex$dayworkapp$presentation$work_detail$register$work_unit$WorkUnitView$State$$ = new int[WorkUnitView.UnitState.values().length];
    $SwitchMap$com$dalverex$dayworkapp$presentation$work_detail$register$work_unit$WorkUnitView$State$$[WorkUnitView.UnitState.WAIT_FOR_CONFIRMING.ordinal()] = 1;
  }
}
