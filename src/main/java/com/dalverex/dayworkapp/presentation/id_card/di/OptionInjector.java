package com.dalverex.dayworkapp.presentation.id_card.di;

import com.dalverex.dayworkapp.presentation.id_card.search_address.AddressSearchFragment;

import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent interface that injects AddressSearchFragment; its nested factory builds one
 * injector per fragment instance.
 */
public interface OptionInjector extends AndroidInjector<AddressSearchFragment> {

    public interface OptionInjectorBuilder extends AndroidInjector.Factory<AddressSearchFragment> {}
}
