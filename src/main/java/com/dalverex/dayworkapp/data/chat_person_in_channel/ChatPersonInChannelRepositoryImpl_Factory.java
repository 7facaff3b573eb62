/*
 * Builds ChatPersonInChannelRepositoryImpl for Dagger from a SchedulerProvider and the
 * AppDatabase. The constructor only stores the two providers, and nothing is resolved until get().
 * get() reads each provider once and passes both values, schedulers first, to newInstance, so
 * every call yields a new repository.
 */
package com.dalverex.dayworkapp.data.chat_person_in_channel;

import com.dalverex.dayworkapp.core.base.SchedulerProvider;
import com.dalverex.dayworkapp.core.data.local.AppDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatPersonInChannelRepositoryImpl_Factory implements Factory<ChatPersonInChannelRepositoryImpl> {
  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<AppDatabase> appDatabaseProvider;

  public ChatPersonInChannelRepositoryImpl_Factory(Provider<SchedulerProvider> schedulerProvider,
      Provider<AppDatabase> appDatabaseProvider) {
    this.schedulerProvider = schedulerProvider;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public ChatPersonInChannelRepositoryImpl get() {
    // Providers are read here rather than when the factory is built, so a dependency only has to
    // be available by the first get().
    return newInstance(schedulerProvider.get(), appDatabaseProvider.get());
  }

  public static ChatPersonInChannelRepositoryImpl_Factory create(
      Provider<SchedulerProvider> schedulerProvider, Provider<AppDatabase> appDatabaseProvider) {
    return new ChatPersonInChannelRepositoryImpl_Factory(schedulerProvider, appDatabaseProvider);
  }

  public static ChatPersonInChannelRepositoryImpl newInstance(SchedulerProvider schedulerProvider,
      AppDatabase appDatabase) {
    return new ChatPersonInChannelRepositoryImpl(schedulerProvider, appDatabase);
  }
}
