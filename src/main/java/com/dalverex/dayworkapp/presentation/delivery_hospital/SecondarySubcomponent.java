package com.dalverex.dayworkapp.presentation.delivery_hospital;

import dagger.android.AndroidInjector;

/**
 * Injector subcomponent for FinishedCasesFragment.
 */
public abstract interface SecondarySubcomponent extends AndroidInjector<FinishedCasesFragment> {

    public static abstract interface Builder extends AndroidInjector.Factory<FinishedCasesFragment> {
    }
}
