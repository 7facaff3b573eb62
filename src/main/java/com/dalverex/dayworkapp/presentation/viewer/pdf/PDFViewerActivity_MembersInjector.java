/*
 * Gives PDFViewerActivity its DayWorkViewModelFactory. injectMembers resolves the factory from the
 * provider given at construction and passes it to the static injectDayWorkViewModelFactory. That
 * method performs the field write and can also be called on its own.
 */
package com.dalverex.dayworkapp.presentation.viewer.pdf;

import com.dalverex.dayworkapp.core.DayWorkViewModelFactory;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the view-model factory field on PDFViewerActivity; this must happen before the activity
 * requests its view model.
 */
public final class PDFViewerActivity_MembersInjector implements MembersInjector<PDFViewerActivity> {

    private final Provider<DayWorkViewModelFactory> viewModelFactoryProvider;

    public PDFViewerActivity_MembersInjector(Provider<DayWorkViewModelFactory> viewModelFactoryProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    @Override
    public void injectMembers(PDFViewerActivity instance) {
        // The provider is queried on every injection, so whether activities share one factory
        // depends on its binding.
        injectDayWorkViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    /**
     * Overwrites the field unconditionally; if injection runs twice, the second factory stays in
     * place.
     */
    public static void injectDayWorkViewModelFactory(PDFViewerActivity instance, DayWorkViewModelFactory dispatcher) {
        instance.dayWorkViewModelFactory = dispatcher;
    }
}
