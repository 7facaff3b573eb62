/*
 * Holds a static table from DeliverySelectionDialog.DeliveryType ordinals to case numbers 1 to 3,
 * filled once when the class loads.
 */
package com.dalverex.dayworkapp.presentation.home.summary;

// Maps SummaryItem.ItemType ordinals to switch case indices.
public final class ItemTypeSwitchMap {
    /**
     * Sized to the DeliveryType constant count, so any ordinal indexes safely; unassigned slots
     * read 0.
     */
    public static final int[] $SwitchMap$com$dalverex$dayworkapp$presentation$home$summary$SummaryItem$ItemType = new int[DeliverySelectionDialog.DeliveryType.values().length];

    static {
        $SwitchMap$com$dalverex$dayworkapp$presentation$home$summary$SummaryItem$ItemType[DeliverySelectionDialog.DeliveryType.Food.ordinal()] = 1;
        $SwitchMap$com$dalverex$dayworkapp$presentation$home$summary$SummaryItem$ItemType[DeliverySelectionDialog.DeliveryType.Medical.ordinal()] = 2;
        // PatientDeliveryCenter gets case 3 regardless of its own ordinal.
        $SwitchMap$com$dalverex$dayworkapp$presentation$home$summary$SummaryItem$ItemType[DeliverySelectionDialog.DeliveryType.PatientDeliveryCenter.ordinal()] = 3;
    }
}
