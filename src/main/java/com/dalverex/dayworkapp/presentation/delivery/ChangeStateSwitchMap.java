/*
 * Translates each DeliveryViewModel.RidingStateView constant into a small case number through two
 * int arrays indexed by ordinal(), filled once in the static initializer when the class loads. A
 * switch reads table[value.ordinal()] and branches on 1 to 4. The two tables cover the same four
 * constants in different orders, so each one serves a switch with its own case order.
 */
package com.dalverex.dayworkapp.presentation.delivery;

// Ordinal lookup tables for switches over DeliveryViewModel.RidingStateView.
public final class ChangeStateSwitchMap {
    /**
     * Sized by values().length so every constant's ordinal is a valid index; a constant not set
     * below keeps 0, which matches no case.
     */
    public static final int[] $SwitchMap$com$dalverex$dayworkapp$presentation$delivery$DeliveryViewModel$StateChange = new int[DeliveryViewModel.RidingStateView.values().length];
    public static final int[] $SwitchMap$com$dalverex$dayworkapp$presentation$delivery$DeliveryViewModel$StateChange$;

    static {
        $SwitchMap$com$dalverex$dayworkapp$presentation$delivery$DeliveryViewModel$StateChange[DeliveryViewModel.RidingStateView.CannotChangeToStandby.ordinal()] = 1;
        $SwitchMap$com$dalverex$dayworkapp$presentation$delivery$DeliveryViewModel$StateChange[DeliveryViewModel.RidingStateView.CannotChangeToRiding.ordinal()] = 2;
        $SwitchMap$com$dalverex$dayworkapp$presentation$delivery$DeliveryViewModel$StateChange[DeliveryViewModel.RidingStateView.CanChangeToRiding.ordinal()] = 3;
        $SwitchMap$com$dalverex$dayworkapp$presentation$delivery$DeliveryViewModel$StateChange[DeliveryViewModel.RidingStateView.CanChangeToStandby.ordinal()] = 4;
        // In this second table CanChangeToRiding reads 1, where the first table gives it 3.
        $SwitchMap$com$dalverex$dayworkapp$presentation$delivery$DeliveryViewModel$StateChange$ = new int[DeliveryViewModel.RidingStateView.values().length];
        $SwitchMap$com$dalverex$dayworkapp$presentation$delivery$DeliveryViewModel$StateChange$[DeliveryViewModel.RidingStateView.CanChangeToRiding.ordinal()] = 1;
        $SwitchMap$com$dalverex$dayworkapp$presentation$delivery$DeliveryViewModel$StateChange$[DeliveryViewModel.RidingStateView.CanChangeToStandby.ordinal()] = 2;
        $SwitchMap$com$dalverex$dayworkapp$presentation$delivery$DeliveryViewModel$StateChange$[DeliveryViewModel.RidingStateView.CannotChangeToRiding.ordinal()] = 3;
        $SwitchMap$com$dalverex$dayworkapp$presentation$delivery$DeliveryViewModel$StateChange$[DeliveryViewModel.RidingStateView.CannotChangeToStandby.ordinal()] = 4;
    }
}
