/*
 * Maps Mode ordinals to case numbers with Edit as 1 and Register as 2, the reverse of
 * ResumeActivityModeSwitchMap.
 */
package com.dalverex.dayworkapp.presentation.resume.certificate;

import com.dalverex.dayworkapp.presentation.resume.ResumeActivity.Companion.Mode;

// Ordinal lookup table for switches over ResumeActivity.Companion.Mode.
public final class EditResumeModeSwitchMap {
    public static final int[] $SwitchMap$com$dalverex$dayworkapp$presentation$resume$ResumeActivity$Companion$Mode = new int[Mode.values().length];

    static {
        // Numbers are local to this table, so 1 here means Edit, not Register; an unlisted
        // constant reads 0 and falls to a switch's default.
        $SwitchMap$com$dalverex$dayworkapp$presentation$resume$ResumeActivity$Companion$Mode[Mode.Edit.ordinal()] = 1;
        $SwitchMap$com$dalverex$dayworkapp$presentation$resume$ResumeActivity$Companion$Mode[Mode.Register.ordinal()] = 2;
    }
}
