/*
 * Supplies a SchedulerProvider to a ChatGroupNewMemberJoinedStore that already exists by
 * forwarding the store and the provider's current value to ReactiveStore_MembersInjector. It is
 * for stores created without ChatGroupNewMemberJoinedStore_Factory, whose get performs the same
 * injection itself.
 */
package com.dalverex.dayworkapp.data.chat_group;

import com.dalverex.dayworkapp.core.base.SchedulerProvider;
import com.dalverex.dayworkapp.data.ReactiveStore_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatGroupNewMemberJoinedStore_MembersInjector implements MembersInjector<ChatGroupNewMemberJoinedStore> {
  private final Provider<SchedulerProvider> schedulerProvider;

  public ChatGroupNewMemberJoinedStore_MembersInjector(
      Provider<SchedulerProvider> schedulerProvider) {
    this.schedulerProvider = schedulerProvider;
  }

  public static MembersInjector<ChatGroupNewMemberJoinedStore> create(
      Provider<SchedulerProvider> schedulerProvider) {
    return new ChatGroupNewMemberJoinedStore_MembersInjector(schedulerProvider);
  }

  @Override
  public void injectMembers(ChatGroupNewMemberJoinedStore instance) {
    // The provider is asked afresh on every call, so two injected stores receive the same
    // SchedulerProvider only if that provider returns the same one.
    ReactiveStore_MembersInjector.injectSchedulerProvider(instance, schedulerProvider.get());
  }
}
