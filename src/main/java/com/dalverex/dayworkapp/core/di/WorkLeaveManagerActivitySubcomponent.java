package com.dalverex.dayworkapp.core.di;

import com.dalverex.dayworkapp.presentation.work_leave.WorkLeaveManagerActivity;
import dagger.android.AndroidInjector;

/**
 * Injects a WorkLeaveManagerActivity; the nested Builder is the factory Dagger asks for per
 * instance.
 */
public interface WorkLeaveManagerActivitySubcomponent extends AndroidInjector<WorkLeaveManagerActivity> {

    interface Builder extends AndroidInjector.Factory<WorkLeaveManagerActivity> {}
}
