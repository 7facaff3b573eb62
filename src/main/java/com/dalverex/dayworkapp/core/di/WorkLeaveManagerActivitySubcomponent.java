/*
 * Dagger subcomponent that injects members into WorkLeaveManagerActivity, passing the activity
 * through its Factory so it is bound inside this graph.
 */
package com.dalverex.dayworkapp.core.di;

import com.dalverex.dayworkapp.presentation.work_leave.WorkLeaveManagerActivity;
import dagger.android.AndroidInjector;
import dagger.Subcomponent;

@Subcomponent
public interface WorkLeaveManagerActivitySubcomponent extends AndroidInjector<WorkLeaveManagerActivity> {

    @Subcomponent.Factory

    interface Builder extends AndroidInjector.Factory<WorkLeaveManagerActivity> {}
}
