package com.dalverex.dayworkapp.core.di;

import com.dalverex.dayworkapp.presentation.home.HomeActivity;

import dagger.android.AndroidInjector;

/**
 * Dagger-Android injector that fills the fields of a HomeActivity.
 */
public interface HomeActivitySubcomponent extends AndroidInjector<HomeActivity> {
    interface Builder extends AndroidInjector.Factory<HomeActivity> {
    }
}
