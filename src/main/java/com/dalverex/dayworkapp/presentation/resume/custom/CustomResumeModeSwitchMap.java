/*
 * Maps Mode ordinals to case numbers, with Register as 1 and Edit as 2, the same order as
 * ResumeActivityModeSwitchMap.
 */
package com.dalverex.dayworkapp.presentation.resume.custom;

import com.dalverex.dayworkapp.presentation.resume.ResumeActivity.Companion.Mode;

// Ordinal lookup table for switches over ResumeActivity.Companion.Mode.
public final class CustomResumeModeSwitchMap {
    public static final int[] $SwitchMap$com$dalverex$dayworkapp$presentation$resume$ResumeActivity$Companion$Mode = new int[Mode.values().length];

    static {
        // A constant added to Mode later gets index room from values().length but stays 0 until
        // listed here.
        $SwitchMap$com$dalverex$dayworkapp$presentation$resume$ResumeActivity$Companion$Mode[Mode.Register.ordinal()] = 1;
        $SwitchMap$com$dalverex$dayworkapp$presentation$resume$ResumeActivity$Companion$Mode[Mode.Edit.ordinal()] = 2;
    }
}
