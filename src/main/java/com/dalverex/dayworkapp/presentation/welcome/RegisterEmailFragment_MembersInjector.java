/*
 * Fills RegisterEmailFragment's dayWorkViewModelFactory field. injectMembers asks the stored
 * provider for a DayWorkViewModelFactory and passes it to the static
 * injectDayWorkViewModelFactory, which assigns the field directly.
 */
package com.dalverex.dayworkapp.presentation.welcome;

import com.dalverex.dayworkapp.core.DayWorkViewModelFactory;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Injects the view-model factory into RegisterEmailFragment; this must happen before any view
 * model is requested.
 */
public final class RegisterEmailFragment_MembersInjector implements MembersInjector<RegisterEmailFragment> {

    private final Provider<DayWorkViewModelFactory> viewModelFactoryProvider;

    public RegisterEmailFragment_MembersInjector(Provider<DayWorkViewModelFactory> viewModelFactoryProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    @Override
    public void injectMembers(RegisterEmailFragment instance) {
        // Each call goes back to the provider for the factory rather than caching one here.
        injectDayWorkViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    /**
     * The parameter is named dispatcher but carries the DayWorkViewModelFactory. The assignment
     * has no check, so passing null leaves the field null.
     */
    public static void injectDayWorkViewModelFactory(RegisterEmailFragment instance, DayWorkViewModelFactory dispatcher) {
        instance.dayWorkViewModelFactory = dispatcher;
    }
}
