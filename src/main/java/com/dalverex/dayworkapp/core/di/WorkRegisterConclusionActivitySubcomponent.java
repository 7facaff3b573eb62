/*
 * Dagger subcomponent that injects members into WorkRegisterConclusionActivity.
 */
package com.dalverex.dayworkapp.core.di;

import com.dalverex.dayworkapp.presentation.work_register_conclusion.WorkRegisterConclusionActivity;
import dagger.android.AndroidInjector;
import dagger.Subcomponent;

@Subcomponent
public interface WorkRegisterConclusionActivitySubcomponent extends AndroidInjector<WorkRegisterConclusionActivity> {

    /**
     * Dagger implements this factory; create binds the given activity and returns the injector.
     */
    @Subcomponent.Factory

    interface Builder extends AndroidInjector.Factory<WorkRegisterConclusionActivity> {}
}
