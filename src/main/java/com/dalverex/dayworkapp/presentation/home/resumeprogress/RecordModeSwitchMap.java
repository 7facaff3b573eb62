/*
 * Maps ProgressMode constants to case numbers, WorkBoardMode to 1 and ProfileMode to 2, leaving
 * any other constant at 0.
 */
package com.dalverex.dayworkapp.presentation.home.resumeprogress;

// Ordinal lookup table for switch statements over ModeItem.Mode.
public final class RecordModeSwitchMap {
  /**
   * Indexed by ordinal, so adding or reordering ProgressMode constants changes only which slots
   * these assignments fill.
   */
  public static final int[] $SwitchMap$com$dalverex$dayworkapp$presentation$home$profile$section$mode$ModeItem$Mode = new int[ResumeProgressViewEntity.ProgressMode.values().length];

  static {
    $SwitchMap$com$dalverex$dayworkapp$presentation$home$profile$section$mode$ModeItem$Mode[ResumeProgressViewEntity.ProgressMode.WorkBoardMode.ordinal()] = 1;
    $SwitchMap$com$dalverex$dayworkapp$presentation$home$profile$section$mode$ModeItem$Mode[ResumeProgressViewEntity.ProgressMode.ProfileMode.ordinal()] = 2;
  }
}
