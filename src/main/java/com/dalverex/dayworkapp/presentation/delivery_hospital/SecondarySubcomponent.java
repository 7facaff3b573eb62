/*
 * Dagger subcomponent that injects FinishedCasesFragment; it lists no modules, so all bindings
 * come from its parent component.
 */
package com.dalverex.dayworkapp.presentation.delivery_hospital;

import dagger.android.AndroidInjector;
import dagger.Subcomponent;

@Subcomponent
public abstract interface SecondarySubcomponent extends AndroidInjector<FinishedCasesFragment> {

    /**
     * Dagger Android calls this factory with each fragment instance to build its injector.
     */
    @Subcomponent.Factory

    public static abstract interface Builder extends AndroidInjector.Factory<FinishedCasesFragment> {
    }
}
