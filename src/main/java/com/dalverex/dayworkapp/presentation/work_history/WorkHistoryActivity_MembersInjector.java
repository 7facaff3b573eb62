/*
 * Sets the dayWorkViewModelFactory field of a WorkHistoryActivity. injectMembers reads the stored
 * Provider once and hands the result to the static setter, which does the assignment.
 */
package com.dalverex.dayworkapp.presentation.work_history;

import com.dalverex.dayworkapp.core.DayWorkViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorkHistoryActivity_MembersInjector implements MembersInjector<WorkHistoryActivity> {
  private final Provider<DayWorkViewModelFactory> dayWorkViewModelFactoryProvider;

  public WorkHistoryActivity_MembersInjector(
      Provider<DayWorkViewModelFactory> dayWorkViewModelFactoryProvider) {
    this.dayWorkViewModelFactoryProvider = dayWorkViewModelFactoryProvider;
  }

  @Override
  public void injectMembers(WorkHistoryActivity instance) {
    // A new get() runs on every call, so each injected activity gets whatever the provider returns
    // at that moment.
    injectDayWorkViewModelFactory(instance, dayWorkViewModelFactoryProvider.get());
  }

  /**
   * Can be called without a provider when a factory is already at hand.
   */
  public static void injectDayWorkViewModelFactory(WorkHistoryActivity instance,
      DayWorkViewModelFactory dayWorkViewModelFactory) {
    instance.dayWorkViewModelFactory = dayWorkViewModelFactory;
  }
}
