/*
 * Dagger subcomponent whose inject call fills NoSessionFragment's injected members, with no
 * modules of its own.
 */
package com.dalverex.dayworkapp.core.di;

import presentation.nosession.NoSessionFragment;
import dagger.android.AndroidInjector;
import dagger.Subcomponent;

@Subcomponent
public interface GenericActivitySubcomponent extends AndroidInjector<NoSessionFragment> {

    @Subcomponent.Factory

    interface Builder extends AndroidInjector.Factory<NoSessionFragment> {

    }
}
