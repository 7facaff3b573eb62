package com.dalverex.dayworkapp.presentation.work_history;

import dagger.android.AndroidInjector;

/**
 * Subcomponent that injects WorkHistoryLeaveFragment, despite the "Filter" in its name.
 */
public interface WorkHistoryFilterFragmentSubcomponent extends AndroidInjector<WorkHistoryLeaveFragment> {
  interface Builder extends AndroidInjector.Factory<WorkHistoryLeaveFragment> { }
}
