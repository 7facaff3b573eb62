package com.dalverex.dayworkapp.presentation.delivery;

import dagger.android.AndroidInjector;

/**
 * Subcomponent that injects FinishedOrderFragment.
 */
public interface TaskSubcomponent extends AndroidInjector<FinishedOrderFragment> {

    interface Factory extends AndroidInjector.Factory<FinishedOrderFragment> {}

}
