/*
 * Dagger factory for ChatPersonInfoRepositoryImpl that holds providers for the scheduler provider,
 * the app database and a ChatPersonInfoMarker. Each get() call takes one value from each provider
 * and builds a new repository; whether those values are reused is decided by the providers, not
 * here. create only wraps the providers, and newInstance builds from values already resolved.
 */
package com.dalverex.dayworkapp.data.chat_person_info;

import com.dalverex.dayworkapp.core.base.SchedulerProvider;
import com.dalverex.dayworkapp.core.data.local.AppDatabase;
import com.dalverex.dayworkapp.domain.chat_person_info.ChatPersonInfoMarker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatPersonInfoRepositoryImpl_Factory implements Factory<ChatPersonInfoRepositoryImpl> {
  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<AppDatabase> appDatabaseProvider;

  private final Provider<ChatPersonInfoMarker> chatPersonInfoMessageProvider;

  public ChatPersonInfoRepositoryImpl_Factory(Provider<SchedulerProvider> schedulerProvider,
      Provider<AppDatabase> appDatabaseProvider,
      Provider<ChatPersonInfoMarker> chatPersonInfoMessageProvider) {
    this.schedulerProvider = schedulerProvider;
    this.appDatabaseProvider = appDatabaseProvider;
    this.chatPersonInfoMessageProvider = chatPersonInfoMessageProvider;
  }

  @Override
  public ChatPersonInfoRepositoryImpl get() {
    // Providers are resolved in the repository constructor's parameter order: scheduler, database,
    // then marker.
    return newInstance(schedulerProvider.get(), appDatabaseProvider.get(), chatPersonInfoMessageProvider.get());
  }

  public static ChatPersonInfoRepositoryImpl_Factory create(
      Provider<SchedulerProvider> schedulerProvider, Provider<AppDatabase> appDatabaseProvider,
      Provider<ChatPersonInfoMarker> chatPersonInfoMessageProvider) {
    return new ChatPersonInfoRepositoryImpl_Factory(schedulerProvider, appDatabaseProvider, chatPersonInfoMessageProvider);
  }

  /**
   * Lets callers that already hold the three values build the repository without going through
   * providers.
   */
  public static ChatPersonInfoRepositoryImpl newInstance(SchedulerProvider schedulerProvider,
      AppDatabase appDatabase, ChatPersonInfoMarker chatPersonInfoMessageProvider) {
    return new ChatPersonInfoRepositoryImpl(schedulerProvider, appDatabase, chatPersonInfoMessageProvider);
  }
}
