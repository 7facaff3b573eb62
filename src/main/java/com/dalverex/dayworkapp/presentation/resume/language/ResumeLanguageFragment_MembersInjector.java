/*
 * Fills a ResumeLanguageFragment's dayWorkViewModelFactory field. The injector keeps one
 * DayWorkViewModelFactory provider; injectMembers resolves it and passes the value to the static
 * setter, which performs a plain field assignment.
 */
package com.dalverex.dayworkapp.presentation.resume.language;

import com.dalverex.dayworkapp.core.DayWorkViewModelFactory;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets ResumeLanguageFragment.dayWorkViewModelFactory, a different field name from the other
 * fragments' viewModelFactory.
 */
public final class ResumeLanguageFragment_MembersInjector implements MembersInjector<ResumeLanguageFragment> {
  private final Provider<DayWorkViewModelFactory> coreProvider;

  public ResumeLanguageFragment_MembersInjector(Provider<DayWorkViewModelFactory> coreProvider) {
    this.coreProvider = coreProvider;
  }

  @Override
  public void injectMembers(ResumeLanguageFragment instance) {
    // The provider is queried on each injection; scoping of the factory is left to the provider.
    injectDayWorkViewModelFactory(instance, coreProvider.get());
  }

  /**
   * Static, so a component can set the field without an injector object. The given value, null
   * included, replaces any earlier one.
   */
  public static void injectDayWorkViewModelFactory(ResumeLanguageFragment instance, DayWorkViewModelFactory core) {
    instance.dayWorkViewModelFactory = core;
  }
}
