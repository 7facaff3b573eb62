/*
 * Provides LoginEmailFragment with its DayWorkViewModelFactory. injectMembers resolves one from
 * the provider passed to the constructor and hands it to the static injectDayWorkViewModelFactory,
 * which does the field write.
 */
package com.dalverex.dayworkapp.presentation.welcome;

import com.dalverex.dayworkapp.core.DayWorkViewModelFactory;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Injects the view-model factory into LoginEmailFragment, which the field must have before it
 * first creates a view model.
 */
public final class LoginEmailFragment_MembersInjector implements MembersInjector<LoginEmailFragment> {

    /**
     * Kept unresolved until injectMembers runs, so building this injector creates no factory.
     */
    private final Provider<DayWorkViewModelFactory> viewModelFactoryProvider;

    public LoginEmailFragment_MembersInjector(Provider<DayWorkViewModelFactory> viewModelFactoryProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    @Override
    public void injectMembers(LoginEmailFragment instance) {
        // Every injection pulls a factory from the provider, so the binding decides whether it is
        // shared.
        injectDayWorkViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    /**
     * Replaces whatever the field held before; a null argument leaves it null.
     */
    public static void injectDayWorkViewModelFactory(LoginEmailFragment instance, DayWorkViewModelFactory dispatcher) {
        instance.dayWorkViewModelFactory = dispatcher;
    }
}
