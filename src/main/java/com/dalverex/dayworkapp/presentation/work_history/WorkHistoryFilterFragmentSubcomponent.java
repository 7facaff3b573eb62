/*
 * Dagger subcomponent whose injector fills WorkHistoryLeaveFragment fields. Its nested Factory
 * creates the injector for a given fragment.
 */
package com.dalverex.dayworkapp.presentation.work_history;

import dagger.android.AndroidInjector;
import dagger.Subcomponent;

@Subcomponent
public interface WorkHistoryFilterFragmentSubcomponent extends AndroidInjector<WorkHistoryLeaveFragment> {
  @Subcomponent.Factory
  interface Builder extends AndroidInjector.Factory<WorkHistoryLeaveFragment> { }
}
