/*
 * Builds ChatGroupNewMemberJoinedStore objects for Dagger. get creates a store with the
 * no-argument constructor, then passes it, together with a SchedulerProvider taken from the held
 * provider, to ReactiveStore_MembersInjector before returning it to the caller.
 */
package com.dalverex.dayworkapp.data.chat_group;

import com.dalverex.dayworkapp.core.base.SchedulerProvider;
import com.dalverex.dayworkapp.data.ReactiveStore_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatGroupNewMemberJoinedStore_Factory implements Factory<ChatGroupNewMemberJoinedStore> {
  private final Provider<SchedulerProvider> schedulerProvider;

  public ChatGroupNewMemberJoinedStore_Factory(Provider<SchedulerProvider> schedulerProvider) {
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public ChatGroupNewMemberJoinedStore get() {
    // The store must be built before it can be injected. Calling newInstance directly skips the
    // injection step, so that store has been given no SchedulerProvider and has to be injected
    // separately.
    ChatGroupNewMemberJoinedStore instance = newInstance();
    ReactiveStore_MembersInjector.injectSchedulerProvider(instance, schedulerProvider.get());
    return instance;
  }

  public static ChatGroupNewMemberJoinedStore_Factory create(
      Provider<SchedulerProvider> schedulerProvider) {
    return new ChatGroupNewMemberJoinedStore_Factory(schedulerProvider);
  }

  public static ChatGroupNewMemberJoinedStore newInstance() {
    return new ChatGroupNewMemberJoinedStore();
  }
}
