/*
 * Dagger subcomponent whose Factory builds the AndroidInjector that supplies AllOrderFragment's
 * dependencies.
 */
package com.dalverex.dayworkapp.presentation.delivery;

import dagger.android.AndroidInjector;
import dagger.Subcomponent;

@Subcomponent
public interface DeliveryActivitySubcomponent extends AndroidInjector<AllOrderFragment> {

    @Subcomponent.Factory

    interface Factory extends AndroidInjector.Factory<AllOrderFragment> {}

}
