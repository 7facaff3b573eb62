/*
 * Dagger subcomponent whose Factory creates an AndroidInjector that injects
 * FinishedOrderFragment's dependencies.
 */
package com.dalverex.dayworkapp.presentation.delivery;

import dagger.android.AndroidInjector;
import dagger.Subcomponent;

@Subcomponent
public interface TaskSubcomponent extends AndroidInjector<FinishedOrderFragment> {

    @Subcomponent.Factory

    interface Factory extends AndroidInjector.Factory<FinishedOrderFragment> {}

}
