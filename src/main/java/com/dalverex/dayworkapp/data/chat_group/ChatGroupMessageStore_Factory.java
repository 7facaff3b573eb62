/*
 * Builds ChatGroupMessageStore objects for Dagger. get creates a store with the no-argument
 * constructor, then passes it, with a SchedulerProvider taken from the held provider, to
 * ReactiveStore_MembersInjector.
 */
package com.dalverex.dayworkapp.data.chat_group;

import com.dalverex.dayworkapp.core.base.SchedulerProvider;
import com.dalverex.dayworkapp.data.ReactiveStore_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatGroupMessageStore_Factory implements Factory<ChatGroupMessageStore> {
  private final Provider<SchedulerProvider> schedulerProvider;

  public ChatGroupMessageStore_Factory(Provider<SchedulerProvider> schedulerProvider) {
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public ChatGroupMessageStore get() {
    // The store must be constructed before it can be handed to the injector. newInstance does not
    // make the injection call, so its result has been given no SchedulerProvider.
    ChatGroupMessageStore instance = newInstance();
    ReactiveStore_MembersInjector.injectSchedulerProvider(instance, schedulerProvider.get());
    return instance;
  }

  public static ChatGroupMessageStore_Factory create(
      Provider<SchedulerProvider> schedulerProvider) {
    return new ChatGroupMessageStore_Factory(schedulerProvider);
  }

  public static ChatGroupMessageStore newInstance() {
    return new ChatGroupMessageStore();
  }
}
