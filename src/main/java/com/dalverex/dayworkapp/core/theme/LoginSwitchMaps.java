package com.dalverex.dayworkapp.core.theme;

import com.dalverex.dayworkapp.presentation.welcome.LoginMethod;

/**
 * Ordinal lookup tables for switches over {@link DrawablePosition} and {@link LoginType}.
 */
public final class LoginSwitchMaps {
    /**
     * Indexed by enum ordinal, so reordering or adding DrawablePosition constants is safe;
     * unlisted constants map to 0, the switch default.
     */
    public static final int[] $SwitchMap$com$dalverex$dayworkapp$core$theme$DrawablePosition = new int[DrawableSide.values().length];
    public static final int[] $SwitchMap$com$dalverex$dayworkapp$presentation$welcome$LoginType;

    static {
        $SwitchMap$com$dalverex$dayworkapp$core$theme$DrawablePosition[DrawableSide.DrawableStart.ordinal()] = 1;
        $SwitchMap$com$dalverex$dayworkapp$core$theme$DrawablePosition[DrawableSide.DrawableEnd.ordinal()] = 2;
        // Sized from LoginMethod.values() at class init, so every current ordinal has a slot;
        // GOOGLE..EMAIL_PASSWORD become case labels 1 to 4.
        $SwitchMap$com$dalverex$dayworkapp$presentation$welcome$LoginType = new int[LoginMethod.values().length];
        $SwitchMap$com$dalverex$dayworkapp$presentation$welcome$LoginType[LoginMethod.GOOGLE.ordinal()] = 1;
        $SwitchMap$com$dalverex$dayworkapp$presentation$welcome$LoginType[LoginMethod.FACEBOOK.ordinal()] = 2;
        $SwitchMap$com$dalverex$dayworkapp$presentation$welcome$LoginType[LoginMethod.LINE.ordinal()] = 3;
        $SwitchMap$com$dalverex$dayworkapp$presentation$welcome$LoginType[LoginMethod.EMAIL_PASSWORD.ordinal()] = 4;
    }
}
