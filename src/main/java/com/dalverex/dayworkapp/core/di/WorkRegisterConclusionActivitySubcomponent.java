package com.dalverex.dayworkapp.core.di;

import com.dalverex.dayworkapp.presentation.work_register_conclusion.WorkRegisterConclusionActivity;
import dagger.android.AndroidInjector;

/**
 * Injects a WorkRegisterConclusionActivity; the nested Builder is the AndroidInjector factory that
 * creates this subcomponent.
 */
public interface WorkRegisterConclusionActivitySubcomponent extends AndroidInjector<WorkRegisterConclusionActivity> {

    interface Builder extends AndroidInjector.Factory<WorkRegisterConclusionActivity> {}
}
