/*
 * Adds SplashViewModel to the class-keyed map of view model bindings, so code that reads that map
 * can build it from its class alone.
 */
package com.dalverex.dayworkapp.core.di

import androidx.lifecycle.ViewModel
import com.dalverex.dayworkapp.presentation.splash_screen.SplashViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

/**
 * The view models that DayWorkViewModelFactory builds, by class.
 */
@Module
abstract class ViewModelModule {

    @Binds
    @IntoMap
    @ViewModelKey(SplashViewModel::class)
    abstract fun bindSplashViewModel(viewModel: SplashViewModel): ViewModel
}
