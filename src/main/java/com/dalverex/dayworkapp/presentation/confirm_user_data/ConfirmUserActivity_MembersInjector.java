/*
 * Fills the dayWorkViewModelFactory field of a ConfirmUserActivity. The injector keeps one
 * provider; injectMembers asks it for a factory and hands the result to the static setter, which
 * does the actual field write.
 */
package com.dalverex.dayworkapp.presentation.confirm_user_data;

import com.dalverex.dayworkapp.core.DayWorkViewModelFactory;
import javax.inject.Provider;

public final class ConfirmUserActivity_MembersInjector
    implements dagger.MembersInjector<ConfirmUserActivity> {
  private final Provider<DayWorkViewModelFactory> dayWorkViewModelFactoryProvider;

  public ConfirmUserActivity_MembersInjector(
      Provider<DayWorkViewModelFactory> dayWorkViewModelFactoryProvider) {
    this.dayWorkViewModelFactoryProvider = dayWorkViewModelFactoryProvider;
  }

  public static dagger.MembersInjector<ConfirmUserActivity> create(
      Provider<DayWorkViewModelFactory> dayWorkViewModelFactoryProvider) {
    return new ConfirmUserActivity_MembersInjector(dayWorkViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ConfirmUserActivity instance) {
    // The provider is asked on every injectMembers call, so injecting the same activity twice may
    // store a different factory the second time, depending on the provider's scope.
    injectDayWorkViewModelFactory(instance, dayWorkViewModelFactoryProvider.get());
  }

  /**
   * Assigns the view model factory to the activity field; this must happen before the activity
   * first reads it.
   */
  public static void injectDayWorkViewModelFactory(
      ConfirmUserActivity instance,
      DayWorkViewModelFactory viewModelFactory) {
    instance.dayWorkViewModelFactory = viewModelFactory;
  }
}
