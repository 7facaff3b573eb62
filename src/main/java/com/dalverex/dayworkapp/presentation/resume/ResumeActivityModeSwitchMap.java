/*
 * Maps each ResumeActivity.Companion.Mode ordinal to a small case number, so a switch can branch
 * on a fixed int rather than on the enum's own ordinal. Both arrays hold the same table, Register
 * as 1 and Edit as 2, and any other constant keeps Java's default 0.
 */
package com.dalverex.dayworkapp.presentation.resume;

import com.dalverex.dayworkapp.presentation.resume.ResumeActivity.Companion.Mode;

// Ordinal lookup tables for switches over ResumeActivity.Companion.Mode.
public final class ResumeActivityModeSwitchMap {
    /**
     * Sized by Mode.values().length, so every constant's ordinal is a valid index.
     */
    public static final int[] $SwitchMap$com$dalverex$dayworkapp$presentation$resume$ResumeActivity$Companion$Mode = new int[Mode.values().length];
    /**
     * Left blank here and assigned once in the static block.
     */
    public static final int[] $SwitchMap$com$dalverex$dayworkapp$presentation$resume$ResumeActivity$Companion$Mode$;

    static {
        $SwitchMap$com$dalverex$dayworkapp$presentation$resume$ResumeActivity$Companion$Mode[Mode.Register.ordinal()] = 1;
        $SwitchMap$com$dalverex$dayworkapp$presentation$resume$ResumeActivity$Companion$Mode[Mode.Edit.ordinal()] = 2;
        // Allocated only after the first table is filled, and given the same values.
        $SwitchMap$com$dalverex$dayworkapp$presentation$resume$ResumeActivity$Companion$Mode$ = new int[Mode.values().length];
        $SwitchMap$com$dalverex$dayworkapp$presentation$resume$ResumeActivity$Companion$Mode$[Mode.Register.ordinal()] = 1;
        $SwitchMap$com$dalverex$dayworkapp$presentation$resume$ResumeActivity$Companion$Mode$[Mode.Edit.ordinal()] = 2;
    }
}
