/*
 * Provides the static setter that gives a WorkExperienceFragment its view model factory.
 * injectMembers leaves the fragment unchanged.
 */
package com.dalverex.dayworkapp.presentation.resume.di.factory;

import com.dalverex.dayworkapp.core.DayWorkViewModelFactory;

/**
 * Writes the view-model factory straight into the fragment's field, so the field must stay visible
 * from this package.
 */
@SuppressWarnings("unused")
public final class WorkExperienceFragment_MembersInjector implements dagger.MembersInjector<WorkExperienceFragment> {

    /**
     * The body is empty, so the fragment gets its factory only if injectDayWorkViewModelFactory is
     * called separately.
     */
    @Override
    public void injectMembers(WorkExperienceFragment instance) {
        // the generated component sets each field through the static inject methods
    }

    /**
     * Static, so it works on any fragment instance and needs no injector object.
     */
    public static void injectDayWorkViewModelFactory(WorkExperienceFragment instance,
                                           DayWorkViewModelFactory viewModelFactory) {
        // Plain assignment: a later call replaces the earlier factory, and null is stored as
        // given.
        instance.dayWorkViewModelFactory = viewModelFactory;
    }
}
