/*
 * Offers static setters for the MediaFragment's view-model factory field and its scheduler
 * provider field. This injector keeps no providers, so whoever holds the values must call both
 * setters itself.
 */
package com.dalverex.dayworkapp.presentation.resume.media;

import com.dalverex.dayworkapp.core.DayWorkViewModelFactory;
import com.dalverex.dayworkapp.core.base.SchedulerProvider;
import dagger.MembersInjector;

/**
 * injectMembers sets nothing, so a fragment is filled only when the static inject methods below
 * are called on it.
 */
public final class MediaFragment_MembersInjector implements MembersInjector<MediaFragment> {
  /**
   * Calling this alone leaves both fields untouched. A fragment injected only through it keeps
   * whatever values it already had.
   */
  @Override
  public void injectMembers(MediaFragment instance) {
    // members are set through the static inject methods
  }

  /**
   * Sets the fragment's view model factory field directly, so the field must be reachable from
   * this package.
   */
  public static void injectDayWorkViewModelFactory(MediaFragment instance,
      DayWorkViewModelFactory viewModelFactory) {
    instance.dayWorkViewModelFactory = viewModelFactory;
  }

  /**
   * Overwrites any scheduler provider already held by the fragment.
   */
  public static void injectSchedulerProvider(MediaFragment instance,
      SchedulerProvider schedulerProvider) {
    instance.schedulerProvider = schedulerProvider;
  }
}
