/*
 * Dagger subcomponent that injects members into WorkHistoryActivity.
 */
package com.dalverex.dayworkapp.core.di;

import com.dalverex.dayworkapp.presentation.work_history.WorkHistoryActivity;
import dagger.android.AndroidInjector;
import dagger.Subcomponent;

@Subcomponent
public interface WorkHistoryActivitySubcomponent extends AndroidInjector<WorkHistoryActivity> {

    /**
     * Marks the factory Dagger implements; create takes the activity to be injected.
     */
    @Subcomponent.Factory

    interface Builder extends AndroidInjector.Factory<WorkHistoryActivity> {}
}
