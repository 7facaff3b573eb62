package com.dalverex.dayworkapp.core.theme;

import com.dalverex.dayworkapp.core.theme.RecyclerPaddingUtils.PaddingType;

/**
 * Ordinal lookup table for switches over {@link PaddingType}.
 */
public final class EdgeSwitchMaps {
    /**
     * Indexed by ordinal so switch labels survive reordering of PaddingType; an Edges
     * constant not assigned below reads 0 and falls to default.
     */
    public static final int[] $SwitchMap$com$dalverex$dayworkapp$core$theme$EdgeSpacing$Edges = new int[PaddingType.values().length];

    static {
        // Case labels 1 to 7 must stay distinct; any switch reading this table relies on these
        // exact numbers.
        $SwitchMap$com$dalverex$dayworkapp$core$theme$EdgeSpacing$Edges[PaddingType.ALL.ordinal()] = 1;
        $SwitchMap$com$dalverex$dayworkapp$core$theme$EdgeSpacing$Edges[PaddingType.START_END.ordinal()] = 2;
        $SwitchMap$com$dalverex$dayworkapp$core$theme$EdgeSpacing$Edges[PaddingType.TOP_BOTTOM.ordinal()] = 3;
        $SwitchMap$com$dalverex$dayworkapp$core$theme$EdgeSpacing$Edges[PaddingType.START.ordinal()] = 4;
        $SwitchMap$com$dalverex$dayworkapp$core$theme$EdgeSpacing$Edges[PaddingType.END.ordinal()] = 5;
        $SwitchMap$com$dalverex$dayworkapp$core$theme$EdgeSpacing$Edges[PaddingType.TOP.ordinal()] = 6;
        $SwitchMap$com$dalverex$dayworkapp$core$theme$EdgeSpacing$Edges[PaddingType.BOTTOM.ordinal()] = 7;
    }
}
