/*
 * Builds ChatGroupMemberStore objects for Dagger. get creates a store with the no-argument
 * constructor, then hands it, with a SchedulerProvider taken from the held provider, to
 * ReactiveStore_MembersInjector.
 */
package com.dalverex.dayworkapp.data.chat_group;

import com.dalverex.dayworkapp.core.base.SchedulerProvider;
import com.dalverex.dayworkapp.data.ReactiveStore_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatGroupMemberStore_Factory implements Factory<ChatGroupMemberStore> {
  private final Provider<SchedulerProvider> schedulerProvider;

  public ChatGroupMemberStore_Factory(Provider<SchedulerProvider> schedulerProvider) {
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public ChatGroupMemberStore get() {
    // Construction precedes injection because the injector works on an existing object. Callers of
    // newInstance alone get a store that never passed through that injection call.
    ChatGroupMemberStore instance = newInstance();
    ReactiveStore_MembersInjector.injectSchedulerProvider(instance, schedulerProvider.get());
    return instance;
  }

  public static ChatGroupMemberStore_Factory create(
      Provider<SchedulerProvider> schedulerProvider) {
    return new ChatGroupMemberStore_Factory(schedulerProvider);
  }

  public static ChatGroupMemberStore newInstance() {
    return new ChatGroupMemberStore();
  }
}
