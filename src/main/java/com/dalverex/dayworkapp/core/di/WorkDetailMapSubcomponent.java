/*
 * Dagger subcomponent that injects members into a WorkRegisterFragment; its nested Builder is the
 * AndroidInjector.Factory creating the injector.
 */
package com.dalverex.dayworkapp.core.di;

import com.dalverex.dayworkapp.presentation.work_detail.factory.WorkRegisterFragment;

import dagger.android.AndroidInjector;
import dagger.Subcomponent;

@Subcomponent
public interface WorkDetailMapSubcomponent extends AndroidInjector<WorkRegisterFragment> {
    @Subcomponent.Factory
    interface Builder extends AndroidInjector.Factory<WorkRegisterFragment> {
    }
}
