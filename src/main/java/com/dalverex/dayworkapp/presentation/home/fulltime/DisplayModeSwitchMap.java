/*
 * Holds a static table from FullTimeView.ActionMode ordinals to case numbers 1 to 3, filled once
 * when the class loads, so a switch can branch on a fixed index.
 */
package com.dalverex.dayworkapp.presentation.home.fulltime;

// Maps ActionStatusView.DisplayMode ordinals to switch case indices.
public final class DisplayModeSwitchMap {
    /**
     * Sized by values().length so every ordinal is a valid index; any constant not assigned below
     * reads 0.
     */
    public static final int[] $SwitchMap$com$dalverex$dayworkapp$presentation$home$fulltime$ActionStatusView$DisplayMode = new int[FullTimeView.ActionMode.values().length];

    static {
        $SwitchMap$com$dalverex$dayworkapp$presentation$home$fulltime$ActionStatusView$DisplayMode[FullTimeView.ActionMode.ShowAction.ordinal()] = 1;
        $SwitchMap$com$dalverex$dayworkapp$presentation$home$fulltime$ActionStatusView$DisplayMode[FullTimeView.ActionMode.ShowStatus.ordinal()] = 2;
        $SwitchMap$com$dalverex$dayworkapp$presentation$home$fulltime$ActionStatusView$DisplayMode[FullTimeView.ActionMode.ShowBoth.ordinal()] = 3;
    }
}
