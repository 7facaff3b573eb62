/*
 * Injects the DayWorkViewModelFactory into a JobInterestFragment. The injector holds one provider;
 * injectMembers resolves it and hands the result to the static setter, which writes the fragment's
 * dayWorkViewModelFactory field.
 */
package com.dalverex.dayworkapp.presentation.resume.jobinterest;

import com.dalverex.dayworkapp.core.DayWorkViewModelFactory;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Assigns the view-model factory to JobInterestFragment; the target field has to be visible to
 * this package.
 */
public final class JobInterestFragment_MembersInjector implements MembersInjector<JobInterestFragment> {
  private final Provider<DayWorkViewModelFactory> coreProvider;

  public JobInterestFragment_MembersInjector(Provider<DayWorkViewModelFactory> coreProvider) {
    this.coreProvider = coreProvider;
  }

  @Override
  public void injectMembers(JobInterestFragment instance) {
    // Calls the provider on every injection, so each fragment gets whatever instance the
    // provider's scope yields.
    injectDayWorkViewModelFactory(instance, coreProvider.get());
  }

  /**
   * Static, so it can be called without an injector instance. It assigns whatever it is given,
   * null included, and replaces any earlier value.
   */
  public static void injectDayWorkViewModelFactory(JobInterestFragment instance, DayWorkViewModelFactory core) {
    instance.dayWorkViewModelFactory = core;
  }
}
