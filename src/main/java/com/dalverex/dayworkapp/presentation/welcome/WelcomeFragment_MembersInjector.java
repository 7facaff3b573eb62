package com.dalverex.dayworkapp.presentation.welcome;

import com.dalverex.dayworkapp.core.AppViewModelFactory;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Injects the view-model factory into WelcomeFragment; the field must be filled before the
 * fragment requests its view model.
 */
public final class WelcomeFragment_MembersInjector implements MembersInjector<WelcomeFragment> {

    private final Provider<AppViewModelFactory> viewModelFactoryProvider;

    public WelcomeFragment_MembersInjector(Provider<AppViewModelFactory> viewModelFactoryProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    @Override
    public void injectMembers(WelcomeFragment instance) {
        // The provider is asked on each injection, so whether instances share a factory is decided
        // by its scope.
        injectDispatcher(instance, viewModelFactoryProvider.get());
    }

    public static void injectDispatcher(WelcomeFragment instance, AppViewModelFactory dispatcher) {
        instance.viewModelFactory = dispatcher;
    }
}
