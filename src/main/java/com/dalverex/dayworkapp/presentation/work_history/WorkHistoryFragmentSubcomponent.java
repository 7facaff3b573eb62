/*
 * Dagger subcomponent whose injector fills WorkHistoryOtFragment fields. Its nested Factory
 * creates the injector for each fragment passed in.
 */
package com.dalverex.dayworkapp.presentation.work_history;

import dagger.android.AndroidInjector;
import dagger.Subcomponent;

@Subcomponent
public interface WorkHistoryFragmentSubcomponent extends AndroidInjector<WorkHistoryOtFragment> {
  @Subcomponent.Factory
  interface Builder extends AndroidInjector.Factory<WorkHistoryOtFragment> { }
}
