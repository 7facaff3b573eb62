package com.dalverex.dayworkapp.core.di;

import com.dalverex.dayworkapp.presentation.premier_location_preferred.PremierLocationPreferredActivity;

import dagger.android.AndroidInjector;

/**
 * Dagger-Android injector that fills the fields of a PremierLocationPreferredActivity.
 */
public interface PremierLocationPreferredActivitySubcomponent extends AndroidInjector<PremierLocationPreferredActivity> {
    interface Builder extends AndroidInjector.Factory<PremierLocationPreferredActivity> {
    }
}
