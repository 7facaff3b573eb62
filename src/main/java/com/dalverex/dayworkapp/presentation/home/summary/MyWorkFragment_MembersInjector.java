/*
 * Three static setters fill MyWorkFragment's injected fields: the view-model factory, the job
 * read-status manager and the scheduler provider. The setters do not depend on each other, so they
 * can run in any order. Each one overwrites whatever its field held, including with null.
 */
package com.dalverex.dayworkapp.presentation.home.summary;

import com.dalverex.dayworkapp.core.DayWorkViewModelFactory;
import com.dalverex.dayworkapp.core.base.SchedulerProvider;
import com.dalverex.dayworkapp.presentation.home.HomeJobReadStatusManager;

/**
 * Field setters for MyWorkFragment; each writes one field directly, so the fields must be
 * non-private.
 */
public final class MyWorkFragment_MembersInjector implements dagger.MembersInjector<MyWorkFragment> {

    /**
     * Stores the view-model factory in the field named appComponent.
     */
    public static void injectAppComponent(MyWorkFragment timelineFragment, DayWorkViewModelFactory dayWorkViewModelFactory) {
        timelineFragment.appComponent = dayWorkViewModelFactory;
    }

    /**
     * Stores the read-status manager in the field named jobBadgeController.
     */
    public static void injectJobBadgeController(MyWorkFragment timelineFragment, HomeJobReadStatusManager homeJobReadStatusManager) {
        timelineFragment.jobBadgeController = homeJobReadStatusManager;
    }

    /**
     * Writes the fragment's schedulerProvider field. The parameter named timelineFragment is the
     * MyWorkFragment being filled.
     */
    public static void injectSchedulerProvider(MyWorkFragment timelineFragment, SchedulerProvider schedulerProvider) {
        timelineFragment.schedulerProvider = schedulerProvider;
    }

    @Override
    public void injectMembers(MyWorkFragment instance) {
        // fields are set through the static inject methods
    }
}
