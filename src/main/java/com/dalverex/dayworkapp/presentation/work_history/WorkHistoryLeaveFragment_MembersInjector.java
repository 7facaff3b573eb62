/*
 * Dagger members injector that gives a WorkHistoryLeaveFragment its DayWorkViewModelFactory.
 * injectMembers resolves the provider on every call and delegates to the static
 * injectDayWorkViewModelFactory, which writes the field directly, so that field must stay
 * non-private.
 */
package com.dalverex.dayworkapp.presentation.work_history;

import com.dalverex.dayworkapp.core.DayWorkViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Targets WorkHistoryLeaveFragment, not a filter fragment as the class name suggests.
 */
public final class WorkHistoryLeaveFragment_MembersInjector implements MembersInjector<WorkHistoryLeaveFragment> {
  private final Provider<DayWorkViewModelFactory> dayWorkViewModelFactoryProvider;

  public WorkHistoryLeaveFragment_MembersInjector(
      Provider<DayWorkViewModelFactory> dayWorkViewModelFactoryProvider) {
    this.dayWorkViewModelFactoryProvider = dayWorkViewModelFactoryProvider;
  }

  @Override
  public void injectMembers(WorkHistoryLeaveFragment instance) {
    injectDayWorkViewModelFactory(instance, dayWorkViewModelFactoryProvider.get());
  }

  /**
   * Usable without an injector instance when a factory is already at hand; it overwrites any
   * earlier value.
   */
  public static void injectDayWorkViewModelFactory(WorkHistoryLeaveFragment instance,
      DayWorkViewModelFactory dayWorkViewModelFactory) {
    instance.dayWorkViewModelFactory = dayWorkViewModelFactory;
  }
}
