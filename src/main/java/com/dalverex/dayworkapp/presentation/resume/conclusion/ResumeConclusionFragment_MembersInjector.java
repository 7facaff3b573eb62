/*
 * Gives a ResumeConclusionFragment its view model factory through a static method that assigns the
 * field directly. The interface method leaves the fragment untouched.
 */
package com.dalverex.dayworkapp.presentation.resume.conclusion;

import com.dalverex.dayworkapp.core.DayWorkViewModelFactory;

/**
 * A static setter that writes the view model factory straight into a ResumeConclusionFragment
 * field.
 */
public final class ResumeConclusionFragment_MembersInjector implements dagger.MembersInjector<ResumeConclusionFragment> {

    @Override
    public void injectMembers(ResumeConclusionFragment instance) {
        // the generated component sets each field through the static inject methods
    }

    /**
     * Plain assignment: a later call overwrites the field, and null is stored as given.
     */
    public static void injectDayWorkViewModelFactory(ResumeConclusionFragment instance, DayWorkViewModelFactory coreDependency) {
        instance.dayWorkViewModelFactory = coreDependency;
    }
}
