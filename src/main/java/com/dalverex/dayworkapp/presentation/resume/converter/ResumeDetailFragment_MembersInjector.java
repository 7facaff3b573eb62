package com.dalverex.dayworkapp.presentation.resume.converter;

import com.dalverex.dayworkapp.core.DayWorkViewModelFactory;
import com.dalverex.dayworkapp.core.base.SchedulerProvider;
import dagger.MembersInjector;

/**
 * injectMembers does nothing. Callers must use injectConfig and injectRepository, or the fragment
 * fields stay unset.
 */
public final class ResumeDetailFragment_MembersInjector implements MembersInjector<ResumeDetailFragment> {
  @Override
  public void injectMembers(ResumeDetailFragment instance) {
    // members are set through the static inject methods
  }

  /**
   * Assigns the view model factory field directly on the fragment.
   */
  public static void injectConfig(ResumeDetailFragment instance,
      DayWorkViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Assigns the scheduler provider field, replacing any earlier value.
   */
  public static void injectRepository(ResumeDetailFragment instance,
      SchedulerProvider schedulerProvider) {
    instance.schedulerProvider = schedulerProvider;
  }
}
