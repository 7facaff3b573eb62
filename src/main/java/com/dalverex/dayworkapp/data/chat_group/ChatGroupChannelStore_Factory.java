/*
 * Builds ChatGroupChannelStore objects for Dagger. get creates a store with the no-argument
 * constructor, then passes it, together with a SchedulerProvider taken from the held provider, to
 * ReactiveStore_MembersInjector.
 */
package com.dalverex.dayworkapp.data.chat_group;

import com.dalverex.dayworkapp.core.base.SchedulerProvider;
import com.dalverex.dayworkapp.data.ReactiveStore_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatGroupChannelStore_Factory implements Factory<ChatGroupChannelStore> {
  private final Provider<SchedulerProvider> schedulerProvider;

  public ChatGroupChannelStore_Factory(Provider<SchedulerProvider> schedulerProvider) {
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public ChatGroupChannelStore get() {
    // The object must exist before the injection call can receive it. newInstance used on its own
    // skips that call, so its store has been given no SchedulerProvider.
    ChatGroupChannelStore instance = newInstance();
    ReactiveStore_MembersInjector.injectSchedulerProvider(instance, schedulerProvider.get());
    return instance;
  }

  public static ChatGroupChannelStore_Factory create(
      Provider<SchedulerProvider> schedulerProvider) {
    return new ChatGroupChannelStore_Factory(schedulerProvider);
  }

  public static ChatGroupChannelStore newInstance() {
    return new ChatGroupChannelStore();
  }
}
