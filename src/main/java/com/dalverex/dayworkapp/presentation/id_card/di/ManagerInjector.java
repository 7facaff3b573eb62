/*
 * Dagger subcomponent that injects the dependencies of IdCardManagerFragment when asked to inject
 * one.
 */
package com.dalverex.dayworkapp.presentation.id_card.di;

import com.dalverex.dayworkapp.presentation.id_card.certificate.IdCardManagerFragment;

import dagger.android.AndroidInjector;
import dagger.Subcomponent;

@Subcomponent
public interface ManagerInjector extends AndroidInjector<IdCardManagerFragment> {

    /**
     * Dagger calls this factory's create with the fragment to build its injector.
     */
    @Subcomponent.Factory

    public interface ManagerInjectorBuilder extends AndroidInjector.Factory<IdCardManagerFragment> {}
}
