/*
 * Sets SelectDistrictFragment's view model factory, district store and scheduler provider by
 * writing its fields directly. Each static inject method assigns one field and is independent of
 * the others, so they can run in any order.
 */
package com.dalverex.dayworkapp.presentation.resume.selectdistrict;

import com.dalverex.dayworkapp.core.DayWorkViewModelFactory;
import com.dalverex.dayworkapp.core.base.SchedulerProvider;
import dagger.MembersInjector;

/**
 * Field setters for SelectDistrictFragment; each writes straight into a non-private field of the
 * fragment.
 */
public final class SelectDistrictFragment_MembersInjector implements MembersInjector<SelectDistrictFragment> {
    @Override
    public void injectMembers(SelectDistrictFragment instance) {
        // the generated component sets each field through the static inject methods
    }

    /**
     * Renaming the fragment's dayWorkViewModelFactory field breaks this direct assignment.
     */
    public static void injectDayWorkViewModelFactory(SelectDistrictFragment instance, DayWorkViewModelFactory core) {
        // Replaces any earlier value; after two calls only the last factory remains.
        instance.dayWorkViewModelFactory = core;
    }

    /**
     * The store handed in here is the one the fragment reads as viewStore.
     */
    public static void injectViewStore(SelectDistrictFragment instance, SelectDistrictStore state) {
        instance.viewStore = state;
    }

    /**
     * Supplies the scheduler the fragment uses; it is stored under schedulerProvider.
     */
    public static void injectSchedulerProvider(SelectDistrictFragment instance, SchedulerProvider router) {
        // The argument named router is the SchedulerProvider and is stored unchanged.
        instance.schedulerProvider = router;
    }
}
