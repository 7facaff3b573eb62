/*
 * Provides static setters that fill three SelectProvinceFragment fields: the view-model factory,
 * the SelectProvinceStore held as viewStore, and the scheduler provider. The injector holds no
 * providers, so the caller must obtain each value and invoke each setter. injectMembers alone
 * changes nothing.
 */
package com.dalverex.dayworkapp.presentation.resume.province.select;

import com.dalverex.dayworkapp.core.DayWorkViewModelFactory;
import com.dalverex.dayworkapp.core.base.SchedulerProvider;
import dagger.MembersInjector;

/**
 * Field setters for SelectProvinceFragment; each writes straight into a non-private field of the
 * fragment.
 */
public final class SelectProvinceFragment_MembersInjector implements MembersInjector<SelectProvinceFragment> {
    /**
     * A no-op; a fragment passed only through here keeps whatever field values it already held.
     */
    @Override
    public void injectMembers(SelectProvinceFragment instance) {
        // the generated component sets each field through the static inject methods
    }

    /**
     * Renaming the fragment's dayWorkViewModelFactory field breaks this direct assignment.
     */
    public static void injectDayWorkViewModelFactory(SelectProvinceFragment instance, DayWorkViewModelFactory core) {
        instance.dayWorkViewModelFactory = core;
    }

    /**
     * The store handed in here is the one the fragment reads as viewStore.
     */
    public static void injectViewStore(SelectProvinceFragment instance, SelectProvinceStore state) {
        // Assigns the given store reference directly, so the fragment and the caller hold the same
        // store object.
        instance.viewStore = state;
    }

    /**
     * Supplies the scheduler the fragment uses; it is stored under schedulerProvider.
     */
    public static void injectSchedulerProvider(SelectProvinceFragment instance, SchedulerProvider router) {
        instance.schedulerProvider = router;
    }
}
