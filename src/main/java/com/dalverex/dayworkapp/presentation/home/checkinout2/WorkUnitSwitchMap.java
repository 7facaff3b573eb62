/*
 * Maps WorkUnitView.UnitState ordinals to case numbers: CHECK_IN to 1 and CHECK_OUT to 2. Any
 * other state keeps the default 0.
 */
package com.dalverex.dayworkapp.presentation.home.checkinout2;

import com.dalverex.dayworkapp.presentation.work_detail.register.work_unit.WorkUnitView;

// Ordinal lookup table for switches over WorkUnitView.CheckType.
public final class WorkUnitSwitchMap {
  /**
   * Its length equals the number of UnitState constants, so every ordinal indexes inside the
   * array.
   */
  public static final int[] $SwitchMap$com$dalverex$dayworkapp$presentation$work_detail$register$work_unit$WorkUnitView$CheckType = new int[WorkUnitView.UnitState.values().length];

  static {
    $SwitchMap$com$dalverex$dayworkapp$presentation$work_detail$register$work_unit$WorkUnitView$CheckType[WorkUnitView.UnitState.CHECK_IN.ordinal()] = 1;
    $SwitchMap$com$dalverex$dayworkapp$presentation$work_detail$register$work_unit$WorkUnitView$CheckType[WorkUnitView.UnitState.CHECK_OUT.ordinal()] = 2;
  }
}
