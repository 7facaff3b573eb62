package com.dalverex.dayworkapp.presentation.work_history;

import dagger.android.AndroidInjector;

/**
 * Subcomponent that injects WorkHistoryOtFragment; its Builder is the factory used to create it.
 */
public interface WorkHistoryFragmentSubcomponent extends AndroidInjector<WorkHistoryOtFragment> {
  interface Builder extends AndroidInjector.Factory<WorkHistoryOtFragment> { }
}
