package com.dalverex.dayworkapp.core.di;

import com.dalverex.dayworkapp.presentation.work_history.WorkHistoryActivity;
import dagger.android.AndroidInjector;

/**
 * Injects a WorkHistoryActivity; the nested Builder is the factory Dagger uses to create it.
 */
public interface WorkHistoryActivitySubcomponent extends AndroidInjector<WorkHistoryActivity> {

    interface Builder extends AndroidInjector.Factory<WorkHistoryActivity> {}
}
