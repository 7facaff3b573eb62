/*
 * Gives SkillFragment its view model factory by assigning the fragment's field directly.
 */
package com.dalverex.dayworkapp.presentation.resume.skill;

import com.dalverex.dayworkapp.core.DayWorkViewModelFactory;
import dagger.MembersInjector;

/**
 * SkillFragment only receives the view model factory; it has no store or scheduler field to set.
 */
public final class SkillFragment_MembersInjector implements MembersInjector<SkillFragment> {
    @Override
    public void injectMembers(SkillFragment instance) {
        // the generated component sets each field through the static inject methods
    }

    public static void injectDayWorkViewModelFactory(SkillFragment instance, DayWorkViewModelFactory core) {
        // Overwrites any earlier factory; the fragment's field must stay visible to this package
        // for this assignment to compile.
        instance.dayWorkViewModelFactory = core;
    }
}
