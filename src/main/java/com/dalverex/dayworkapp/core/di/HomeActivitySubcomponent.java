/*
 * Subcomponent injecting a HomeActivity; it installs HomeNewsModule, so that module's bindings are
 * available to this injection.
 */
package com.dalverex.dayworkapp.core.di;

import com.dalverex.dayworkapp.presentation.home.HomeActivity;

import dagger.android.AndroidInjector;
import dagger.Subcomponent;

@Subcomponent(modules = HomeNewsModule.class)
public interface HomeActivitySubcomponent extends AndroidInjector<HomeActivity> {
    @Subcomponent.Factory
    interface Builder extends AndroidInjector.Factory<HomeActivity> {
    }
}
