/*
 * Dagger members injector that sets dayWorkViewModelFactory on a WorkHistoryOtFragment. Each
 * injectMembers call fetches a factory from the provider and passes it to the static
 * injectDayWorkViewModelFactory, which assigns the field directly, so that field cannot be
 * private.
 */
package com.dalverex.dayworkapp.presentation.work_history;

import com.dalverex.dayworkapp.core.DayWorkViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Targets WorkHistoryOtFragment even though the class is named after a generic history fragment.
 */
public final class WorkHistoryOtFragment_MembersInjector implements MembersInjector<WorkHistoryOtFragment> {
  private final Provider<DayWorkViewModelFactory> dayWorkViewModelFactoryProvider;

  public WorkHistoryOtFragment_MembersInjector(
      Provider<DayWorkViewModelFactory> dayWorkViewModelFactoryProvider) {
    this.dayWorkViewModelFactoryProvider = dayWorkViewModelFactoryProvider;
  }

  @Override
  public void injectMembers(WorkHistoryOtFragment instance) {
    injectDayWorkViewModelFactory(instance, dayWorkViewModelFactoryProvider.get());
  }

  /**
   * Can be called on its own to put a given factory into the fragment; it replaces any value
   * already assigned.
   */
  public static void injectDayWorkViewModelFactory(WorkHistoryOtFragment instance,
      DayWorkViewModelFactory dayWorkViewModelFactory) {
    instance.dayWorkViewModelFactory = dayWorkViewModelFactory;
  }
}
