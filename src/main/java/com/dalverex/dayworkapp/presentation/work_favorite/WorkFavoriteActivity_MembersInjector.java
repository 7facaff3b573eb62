/*
 * Sets the dayWorkViewModelFactory field of a WorkFavoriteActivity from a Dagger Provider. Each
 * injectMembers call takes one factory from the provider and passes it to the static setter.
 */
package com.dalverex.dayworkapp.presentation.work_favorite;

import com.dalverex.dayworkapp.core.DayWorkViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorkFavoriteActivity_MembersInjector implements MembersInjector<WorkFavoriteActivity> {
  private final Provider<DayWorkViewModelFactory> dayWorkViewModelFactoryProvider;

  public WorkFavoriteActivity_MembersInjector(
      Provider<DayWorkViewModelFactory> dayWorkViewModelFactoryProvider) {
    this.dayWorkViewModelFactoryProvider = dayWorkViewModelFactoryProvider;
  }

  @Override
  public void injectMembers(WorkFavoriteActivity instance) {
    // The provider is read at each injection, not at construction, so the factory is resolved for
    // each activity that is injected.
    injectDayWorkViewModelFactory(instance, dayWorkViewModelFactoryProvider.get());
  }

  /**
   * This class assigns the field directly, so that field cannot be private.
   */
  public static void injectDayWorkViewModelFactory(WorkFavoriteActivity instance,
      DayWorkViewModelFactory dayWorkViewModelFactory) {
    instance.dayWorkViewModelFactory = dayWorkViewModelFactory;
  }
}
