package com.dalverex.dayworkapp.presentation.welcome;

import com.dalverex.dayworkapp.core.AppViewModelFactory;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Injects the view-model factory into RegisterEmailFragment; this must happen before any view
 * model is requested.
 */
public final class RegisterEmailFragment_MembersInjector implements MembersInjector<RegisterEmailFragment> {

    private final Provider<AppViewModelFactory> viewModelFactoryProvider;

    public RegisterEmailFragment_MembersInjector(Provider<AppViewModelFactory> viewModelFactoryProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    @Override
    public void injectMembers(RegisterEmailFragment instance) {
        // Each call goes back to the provider for the factory rather than caching one here.
        injectDispatcher(instance, viewModelFactoryProvider.get());
    }

    public static void injectDispatcher(RegisterEmailFragment instance, AppViewModelFactory dispatcher) {
        instance.viewModelFactory = dispatcher;
    }
}
