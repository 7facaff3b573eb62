/*
 * Dagger subcomponent that injects members into a PremierLocationPreferredActivity; its nested
 * Builder is the AndroidInjector.Factory that creates that injector.
 */
package com.dalverex.dayworkapp.core.di;

import com.dalverex.dayworkapp.presentation.premier_location_preferred.PremierLocationPreferredActivity;

import dagger.android.AndroidInjector;
import dagger.Subcomponent;

@Subcomponent
public interface PremierLocationPreferredActivitySubcomponent extends AndroidInjector<PremierLocationPreferredActivity> {
    @Subcomponent.Factory
    interface Builder extends AndroidInjector.Factory<PremierLocationPreferredActivity> {
    }
}
