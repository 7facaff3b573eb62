/*
 * Sets the three injected fields of WorkRegisterFragment: the view model factory, the language
 * provider and the scheduler provider. Each static method writes exactly one field. The instance
 * method injectMembers cannot be used, so injection code must call all three statics, in any
 * order, before the fragment reads those fields.
 */
package com.dalverex.dayworkapp.presentation.work_detail.factory;

import app.account.usecase.LanguageProvider;
import com.dalverex.dayworkapp.core.DayWorkViewModelFactory;
import com.dalverex.dayworkapp.core.base.SchedulerProvider;
import dagger.MembersInjector;

/**
 * Field injector for WorkRegisterFragment; the static methods assign the package-visible fields
 * directly.
 */
public final class WorkRegisterFragment_MembersInjector implements MembersInjector<WorkRegisterFragment> {
    // Members are injected through the static methods below.
    @Override
    public void injectMembers(WorkRegisterFragment instance) {
        // Always throws, so callers must use the static inject methods instead of this instance
        // method.
        throw new UnsupportedOperationException();
    }

    /**
     * Assigns the view model factory.
     */
    public static void injectDayWorkViewModelFactory(WorkRegisterFragment instance, DayWorkViewModelFactory dayWorkViewModelFactory) {
        instance.dayWorkViewModelFactory = dayWorkViewModelFactory;
    }

    /**
     * Overwrites any previous value without checks; passing null leaves the field null.
     */
    public static void injectLanguageProvider(WorkRegisterFragment instance, LanguageProvider languageProvider) {
        instance.languageProvider = languageProvider;
    }

    public static void injectSchedulerProvider(WorkRegisterFragment instance, SchedulerProvider schedulerProvider) {
        instance.schedulerProvider = schedulerProvider;
    }
}
