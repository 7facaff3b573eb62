/*
 * Gives IdCardScannerFragment its view-model factory by assigning the field directly, the only way
 * in here since injectMembers always throws.
 */
package com.dalverex.dayworkapp.presentation.id_card.screen.scanner;

import com.dalverex.dayworkapp.core.DayWorkViewModelFactory;

import dagger.MembersInjector;

/**
 * Injects the view-model factory into IdCardScannerFragment through a static method; the generic
 * path is not supported.
 */
public final class IdCardScannerFragment_MembersInjector implements MembersInjector<IdCardScannerFragment> {
    // Members are set through the static inject method.
    @Override
    public void injectMembers(IdCardScannerFragment instance) {
        // Whole-object injection is rejected; use injectDayWorkViewModelFactory instead.
        throw new UnsupportedOperationException();
    }

    /**
     * Overwrites any earlier value: calling it twice leaves the last factory in place, and a null
     * argument is stored unchanged.
     */
    public static void injectDayWorkViewModelFactory(IdCardScannerFragment instance, DayWorkViewModelFactory config) {
        instance.dayWorkViewModelFactory = config;
    }
}
