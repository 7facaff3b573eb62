package com.dalverex.dayworkapp.core.theme;

import com.dalverex.dayworkapp.presentation.welcome.LoginType;

/**
 * Ordinal lookup tables for switches over {@link DrawablePosition} and {@link LoginType}.
 */
public final class LoginSwitchMaps {
    /**
     * Indexed by enum ordinal, so reordering or adding DrawablePosition constants is safe;
     * unlisted constants map to 0, the switch default.
     */
    public static final int[] $SwitchMap$com$dalverex$dayworkapp$core$theme$DrawablePosition = new int[DrawablePosition.values().length];
    public static final int[] $SwitchMap$com$dalverex$dayworkapp$presentation$welcome$LoginType;

    static {
        $SwitchMap$com$dalverex$dayworkapp$core$theme$DrawablePosition[DrawablePosition.DrawableStart.ordinal()] = 1;
        $SwitchMap$com$dalverex$dayworkapp$core$theme$DrawablePosition[DrawablePosition.DrawableEnd.ordinal()] = 2;
        // Sized from LoginType.values() at class init, so every current ordinal has a slot;
        // GOOGLE..EMAIL_PASSWORD become case labels 1 to 4.
        $SwitchMap$com$dalverex$dayworkapp$presentation$welcome$LoginType = new int[LoginType.values().length];
        $SwitchMap$com$dalverex$dayworkapp$presentation$welcome$LoginType[LoginType.GOOGLE.ordinal()] = 1;
        $SwitchMap$com$dalverex$dayworkapp$presentation$welcome$LoginType[LoginType.FACEBOOK.ordinal()] = 2;
        $SwitchMap$com$dalverex$dayworkapp$presentation$welcome$LoginType[LoginType.LINE.ordinal()] = 3;
        $SwitchMap$com$dalverex$dayworkapp$presentation$welcome$LoginType[LoginType.EMAIL_PASSWORD.ordinal()] = 4;
    }
}
