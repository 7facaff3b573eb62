/*
 * Dagger subcomponent that injects the dependencies of IdCardScannerFragment when asked to inject
 * one.
 */
package com.dalverex.dayworkapp.presentation.id_card.di;

import com.dalverex.dayworkapp.presentation.id_card.screen.scanner.IdCardScannerFragment;

import dagger.android.AndroidInjector;
import dagger.Subcomponent;

@Subcomponent
public interface DetailInjector extends AndroidInjector<IdCardScannerFragment> {

    /**
     * Dagger calls this factory's create with the fragment to build its injector.
     */
    @Subcomponent.Factory

    public interface DetailInjectorBuilder extends AndroidInjector.Factory<IdCardScannerFragment> {}
}
