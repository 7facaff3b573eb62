/*
 * Builds ChatGroupAnnounceStore objects for Dagger. get creates a store with the no-argument
 * constructor, then passes it, together with a SchedulerProvider taken from the held provider, to
 * ReactiveStore_MembersInjector.
 */
package com.dalverex.dayworkapp.data.chat_group;

import com.dalverex.dayworkapp.core.base.SchedulerProvider;
import com.dalverex.dayworkapp.data.ReactiveStore_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatGroupAnnounceStore_Factory implements Factory<ChatGroupAnnounceStore> {
  private final Provider<SchedulerProvider> schedulerProvider;

  public ChatGroupAnnounceStore_Factory(Provider<SchedulerProvider> schedulerProvider) {
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public ChatGroupAnnounceStore get() {
    // Construction has to come first because the injection call needs an existing object. A store
    // from newInstance alone never goes through that call, so it has been given no
    // SchedulerProvider.
    ChatGroupAnnounceStore instance = newInstance();
    ReactiveStore_MembersInjector.injectSchedulerProvider(instance, schedulerProvider.get());
    return instance;
  }

  public static ChatGroupAnnounceStore_Factory create(
      Provider<SchedulerProvider> schedulerProvider) {
    return new ChatGroupAnnounceStore_Factory(schedulerProvider);
  }

  public static ChatGroupAnnounceStore newInstance() {
    return new ChatGroupAnnounceStore();
  }
}
