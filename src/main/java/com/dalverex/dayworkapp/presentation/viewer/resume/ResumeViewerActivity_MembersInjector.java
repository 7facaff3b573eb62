/*
 * Supplies ResumeViewerActivity with its DayWorkViewModelFactory. injectMembers takes the factory
 * from the stored provider and writes it through injectDayWorkViewModelFactory, which the graph
 * can also call directly with an already resolved factory.
 */
package com.dalverex.dayworkapp.presentation.viewer.resume;

import com.dalverex.dayworkapp.core.DayWorkViewModelFactory;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the view-model factory field on ResumeViewerActivity before the activity requests a view
 * model.
 */
public final class ResumeViewerActivity_MembersInjector implements MembersInjector<ResumeViewerActivity> {

    private final Provider<DayWorkViewModelFactory> viewModelFactoryProvider;

    public ResumeViewerActivity_MembersInjector(Provider<DayWorkViewModelFactory> viewModelFactoryProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    @Override
    public void injectMembers(ResumeViewerActivity instance) {
        // The factory comes fresh from the provider on each injection call.
        injectDayWorkViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    /**
     * Direct field assignment with no null check; a later call replaces the earlier factory.
     */
    public static void injectDayWorkViewModelFactory(ResumeViewerActivity instance, DayWorkViewModelFactory dispatcher) {
        instance.dayWorkViewModelFactory = dispatcher;
    }
}
