/*
 * Sets WelcomeFragment's dayWorkViewModelFactory field. injectMembers resolves the stored provider
 * once per call and hands the result to the static injectDayWorkViewModelFactory, which writes the
 * field directly.
 */
package com.dalverex.dayworkapp.presentation.welcome;

import com.dalverex.dayworkapp.core.DayWorkViewModelFactory;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Injects the view-model factory into WelcomeFragment; the field must be filled before the
 * fragment requests its view model.
 */
public final class WelcomeFragment_MembersInjector implements MembersInjector<WelcomeFragment> {

    private final Provider<DayWorkViewModelFactory> viewModelFactoryProvider;

    public WelcomeFragment_MembersInjector(Provider<DayWorkViewModelFactory> viewModelFactoryProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    @Override
    public void injectMembers(WelcomeFragment instance) {
        // The provider is asked on each injection, so whether instances share a factory is decided
        // by its scope.
        injectDayWorkViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    /**
     * Usable without an injector instance. It overwrites any value already in the field, so
     * injecting twice keeps only the last factory.
     */
    public static void injectDayWorkViewModelFactory(WelcomeFragment instance, DayWorkViewModelFactory dispatcher) {
        instance.dayWorkViewModelFactory = dispatcher;
    }
}
