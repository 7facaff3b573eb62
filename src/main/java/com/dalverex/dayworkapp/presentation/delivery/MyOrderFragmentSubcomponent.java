/*
 * Dagger subcomponent whose Factory creates the AndroidInjector that fills MyOrderFragment's
 * injected members from the parent graph.
 */
package com.dalverex.dayworkapp.presentation.delivery;

import dagger.android.AndroidInjector;
import dagger.Subcomponent;

@Subcomponent
public interface MyOrderFragmentSubcomponent extends AndroidInjector<MyOrderFragment> {

    @Subcomponent.Factory

    interface Factory extends AndroidInjector.Factory<MyOrderFragment> {}

}
