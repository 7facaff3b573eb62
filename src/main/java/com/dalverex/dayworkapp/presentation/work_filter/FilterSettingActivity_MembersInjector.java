/*
 * Fills two fields of a FilterSettingActivity from Dagger providers: the view-model factory and
 * the FilterSettingMessages. injectMembers takes one value from each provider and passes it to the
 * matching static setter, factory first.
 */
package com.dalverex.dayworkapp.presentation.work_filter;

import app.filter.FilterSettingMessages;

import com.dalverex.dayworkapp.core.DayWorkViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FilterSettingActivity_MembersInjector implements MembersInjector<FilterSettingActivity> {
  private final Provider<DayWorkViewModelFactory> dayWorkViewModelFactoryProvider;

  private final Provider<FilterSettingMessages> filterSettingMessagesProvider;

  /**
   * Both providers are only stored here. They are read later, inside injectMembers.
   */
  public FilterSettingActivity_MembersInjector(
      Provider<DayWorkViewModelFactory> dayWorkViewModelFactoryProvider,
      Provider<FilterSettingMessages> filterSettingMessagesProvider) {
    this.dayWorkViewModelFactoryProvider = dayWorkViewModelFactoryProvider;
    this.filterSettingMessagesProvider = filterSettingMessagesProvider;
  }

  @Override
  public void injectMembers(FilterSettingActivity instance) {
    // Each provider is read once per call, so calling injectMembers again replaces both fields
    // with fresh values.
    injectDayWorkViewModelFactory(instance, dayWorkViewModelFactoryProvider.get());
    injectFilterSettingMessage(instance, filterSettingMessagesProvider.get());
  }

  public static void injectDayWorkViewModelFactory(FilterSettingActivity instance,
      DayWorkViewModelFactory dayWorkViewModelFactory) {
    instance.dayWorkViewModelFactory = dayWorkViewModelFactory;
  }

  /**
   * Writes the filterSettingMessage field by direct assignment, so that field must not be private.
   */
  public static void injectFilterSettingMessage(FilterSettingActivity instance,
      FilterSettingMessages filterSettingMessage) {
    instance.filterSettingMessage = filterSettingMessage;
  }
}
