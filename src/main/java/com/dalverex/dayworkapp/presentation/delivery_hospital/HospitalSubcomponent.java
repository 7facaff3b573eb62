package com.dalverex.dayworkapp.presentation.delivery_hospital;

import dagger.android.AndroidInjector;

/**
 * Injector subcomponent for AvailableCasesFragment.
 */
public abstract interface HospitalSubcomponent extends AndroidInjector<AvailableCasesFragment> {

    public static abstract interface Builder extends AndroidInjector.Factory<AvailableCasesFragment> {
    }
}
