/*
 * Gives a ResumeDistrictFragment its view model factory through one static setter. The interface
 * method does nothing.
 */
package com.dalverex.dayworkapp.presentation.resume.district;

import com.dalverex.dayworkapp.core.DayWorkViewModelFactory;
import dagger.MembersInjector;

/**
 * injectMembers is empty. Only injectConfig fills the fragment.
 */
public final class ResumeDistrictFragment_MembersInjector implements MembersInjector<ResumeDistrictFragment> {
  /**
   * Leaves the fragment unchanged and consults no provider.
   */
  @Override
  public void injectMembers(ResumeDistrictFragment instance) {
    // members are set through the static inject method
  }

  /**
   * This fragment gets only a view model factory and no scheduler provider, unlike the media and
   * detail fragments.
   */
  public static void injectDayWorkViewModelFactory(ResumeDistrictFragment instance,
      DayWorkViewModelFactory viewModelFactory) {
    // Overwrites any earlier value, including with null.
    instance.dayWorkViewModelFactory = viewModelFactory;
  }
}
