package com.dalverex.dayworkapp.presentation.delivery;

import dagger.android.AndroidInjector;

/**
 * Subcomponent that injects AllOrderFragment.
 */
public interface DeliveryActivitySubcomponent extends AndroidInjector<AllOrderFragment> {

    interface Factory extends AndroidInjector.Factory<AllOrderFragment> {}

}
