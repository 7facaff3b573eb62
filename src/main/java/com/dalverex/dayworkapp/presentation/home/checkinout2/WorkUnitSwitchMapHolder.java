/*
 * Holds two identical lookup tables over WorkUnitView.UnitState ordinals. Each sets CHECK_IN to 1
 * and CHECK_OUT to 2 and leaves any other state at the default 0. Both share the contents of
 * WorkUnitSwitchMap's single table but are separate arrays.
 */
package com.dalverex.dayworkapp.presentation.home.checkinout2;

import com.dalverex.dayworkapp.presentation.work_detail.register.work_unit.WorkUnitView;

// Ordinal lookup tables for switches over WorkUnitView.CheckType.
public final class WorkUnitSwitchMapHolder {
  public static final int[] $SwitchMap$com$dalverex$dayworkapp$presentation$work_detail$register$work_unit$WorkUnitView$CheckType = new int[WorkUnitView.UnitState.values().length];
  /**
   * Left unassigned at declaration and allocated in the static block below; as a static final
   * field it must be assigned there exactly once.
   */
  public static final int[] $SwitchMap$com$dalverex$dayworkapp$presentation$work_detail$register$work_unit$WorkUnitView$CheckType$;

  static {
    $SwitchMap$com$dalverex$dayworkapp$presentation$work_detail$register$work_unit$WorkUnitView$CheckType[WorkUnitView.UnitState.CHECK_IN.ordinal()] = 1;
    $SwitchMap$com$dalverex$dayworkapp$presentation$work_detail$register$work_unit$WorkUnitView$CheckType[WorkUnitView.UnitState.CHECK_OUT.ordinal()] = 2;
    // This second array is filled independently; changing the numbering in one table does not
    // affect the other, so the two must be kept in step by hand if they are meant to agree.
    $SwitchMap$com$dalverex$dayworkapp$presentation$work_detail$register$work_unit$WorkUnitView$CheckType$ = new int[WorkUnitView.UnitState.values().length];
    $SwitchMap$com$dalverex$dayworkapp$presentation$work_detail$register$work_unit$WorkUnitView$CheckType$[WorkUnitView.UnitState.CHECK_IN.ordinal()] = 1;
    $SwitchMap$com$dalverex$dayworkapp$presentation$work_detail$register$work_unit$WorkUnitView$CheckType$[WorkUnitView.UnitState.CHECK_OUT.ordinal()] = 2;
  }
}
