package com.dalverex.dayworkapp.presentation.work_detail.factory;

import app.account.usecase.LanguageProvider;
import com.dalverex.dayworkapp.core.DayWorkViewModelFactory;
import com.dalverex.dayworkapp.core.base.SchedulerProvider;
import dagger.MembersInjector;

/**
 * Field injector for WorkDetailFragment; the static methods assign the package-visible fields
 * directly.
 */
public final class WorkRegisterFragment_MembersInjector implements MembersInjector<WorkRegisterFragment> {
    // Members are injected through the static methods below.
    @Override
    public void injectMembers(WorkRegisterFragment workDetailFragment) {
        // Always throws, so callers must use the static inject methods instead of this instance
        // method.
        throw new UnsupportedOperationException();
    }

    /**
     * Method names do not match what they set; this one assigns the view model factory.
     */
    public static void injectDayWorkViewModelFactory(WorkRegisterFragment workDetailFragment, DayWorkViewModelFactory dayWorkViewModelFactory) {
        workDetailFragment.dayWorkViewModelFactory = dayWorkViewModelFactory;
    }

    public static void injectLanguageProvider(WorkRegisterFragment workDetailFragment, LanguageProvider languageProvider) {
        workDetailFragment.languageProvider = languageProvider;
    }

    public static void injectSchedulerProvider(WorkRegisterFragment workDetailFragment, SchedulerProvider schedulerProvider) {
        workDetailFragment.schedulerProvider = schedulerProvider;
    }
}
