package com.dalverex.dayworkapp.presentation.delivery_hospital;

import dagger.android.AndroidInjector;

/**
 * Injector subcomponent for MyPatientCaseFragment.
 */
public abstract interface ThirdSubcomponent extends AndroidInjector<MyPatientCaseFragment> {

    public static abstract interface Builder extends AndroidInjector.Factory<MyPatientCaseFragment> {
    }
}
