package com.dalverex.dayworkapp.presentation.work_filter;

import app.filter.FilterSettingMessages;

import com.dalverex.dayworkapp.core.DayWorkViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills two fields of the filter settings activity. Both are assigned directly, so neither may be
 * private.
 */
public final class FilterSettingActivity_MembersInjector implements MembersInjector<FilterSettingActivity> {
  private final Provider<DayWorkViewModelFactory> dayWorkViewModelFactoryProvider;

  private final Provider<FilterSettingMessages> filterSettingMessagesProvider;

  public FilterSettingActivity_MembersInjector(
      Provider<DayWorkViewModelFactory> dayWorkViewModelFactoryProvider,
      Provider<FilterSettingMessages> filterSettingMessagesProvider) {
    this.dayWorkViewModelFactoryProvider = dayWorkViewModelFactoryProvider;
    this.filterSettingMessagesProvider = filterSettingMessagesProvider;
  }

  @Override
  public void injectMembers(FilterSettingActivity instance) {
    // The view-model factory is set before the messages. Neither assignment depends on the other,
    // so the order has no effect on the result.
    injectViewModelFactory(instance, dayWorkViewModelFactoryProvider.get());
    injectFilterSettingMessages(instance, filterSettingMessagesProvider.get());
  }

  public static void injectViewModelFactory(FilterSettingActivity instance,
      DayWorkViewModelFactory dayWorkViewModelFactory) {
    instance.dayWorkViewModelFactory = dayWorkViewModelFactory;
  }

  public static void injectFilterSettingMessages(FilterSettingActivity instance,
      FilterSettingMessages filterSettingMessage) {
    instance.filterSettingMessages = filterSettingMessage;
  }
}
