package com.dalverex.dayworkapp.core.theme;

/**
 * Ordinal lookup table for switches over {@link EdgeSpacing.Edges}.
 */
public final class EdgeSwitchMaps {
    /**
     * Indexed by ordinal so switch labels survive reordering of EdgeSpacing.Edges; an Edges
     * constant not assigned below reads 0 and falls to default.
     */
    public static final int[] $SwitchMap$com$dalverex$dayworkapp$core$theme$EdgeSpacing$Edges = new int[EdgeSpacing.Edges.values().length];

    static {
        // Case labels 1 to 7 must stay distinct; any switch reading this table relies on these
        // exact numbers.
        $SwitchMap$com$dalverex$dayworkapp$core$theme$EdgeSpacing$Edges[EdgeSpacing.Edges.ALL.ordinal()] = 1;
        $SwitchMap$com$dalverex$dayworkapp$core$theme$EdgeSpacing$Edges[EdgeSpacing.Edges.START_END.ordinal()] = 2;
        $SwitchMap$com$dalverex$dayworkapp$core$theme$EdgeSpacing$Edges[EdgeSpacing.Edges.TOP_BOTTOM.ordinal()] = 3;
        $SwitchMap$com$dalverex$dayworkapp$core$theme$EdgeSpacing$Edges[EdgeSpacing.Edges.START.ordinal()] = 4;
        $SwitchMap$com$dalverex$dayworkapp$core$theme$EdgeSpacing$Edges[EdgeSpacing.Edges.END.ordinal()] = 5;
        $SwitchMap$com$dalverex$dayworkapp$core$theme$EdgeSpacing$Edges[EdgeSpacing.Edges.TOP.ordinal()] = 6;
        $SwitchMap$com$dalverex$dayworkapp$core$theme$EdgeSpacing$Edges[EdgeSpacing.Edges.BOTTOM.ordinal()] = 7;
    }
}
