package com.dalverex.dayworkapp.presentation.resume.conclusion;

import com.dalverex.dayworkapp.core.DayWorkViewModelFactory;

/**
 * A static setter that writes the view model factory straight into a ResumeConclusionFragment
 * field.
 */
public final class ResumeConclusionFragment_MembersInjector implements dagger.MembersInjector<ResumeConclusionFragment> {

    public static void injectCoreDependency(ResumeConclusionFragment instance, DayWorkViewModelFactory coreDependency) {
        instance.dayWorkViewModelFactory = coreDependency;
    }
}
