package com.dalverex.dayworkapp.presentation.delivery;

import dagger.android.AndroidInjector;

/**
 * Subcomponent that injects MyOrderFragment.
 */
public interface MyOrderFragmentSubcomponent extends AndroidInjector<MyOrderFragment> {

    interface Factory extends AndroidInjector.Factory<MyOrderFragment> {}

}
