/*
 * Dagger subcomponent that injects the dependencies of AddressSearchFragment when asked to inject
 * one.
 */
package com.dalverex.dayworkapp.presentation.id_card.di;

import com.dalverex.dayworkapp.presentation.id_card.search_address.AddressSearchFragment;

import dagger.android.AndroidInjector;
import dagger.Subcomponent;

@Subcomponent
public interface OptionInjector extends AndroidInjector<AddressSearchFragment> {

    /**
     * Dagger calls this factory's create with the fragment to build its injector.
     */
    @Subcomponent.Factory

    public interface OptionInjectorBuilder extends AndroidInjector.Factory<AddressSearchFragment> {}
}
