/*
 * Supplies a SchedulerProvider to a ChatGroupMemberStore that already exists by forwarding the
 * store and the provider's current value to ReactiveStore_MembersInjector. It is used for stores
 * built outside ChatGroupMemberStore_Factory, which makes the same call in get.
 */
package com.dalverex.dayworkapp.data.chat_group;

import com.dalverex.dayworkapp.core.base.SchedulerProvider;
import com.dalverex.dayworkapp.data.ReactiveStore_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatGroupMemberStore_MembersInjector implements MembersInjector<ChatGroupMemberStore> {
  private final Provider<SchedulerProvider> schedulerProvider;

  public ChatGroupMemberStore_MembersInjector(Provider<SchedulerProvider> schedulerProvider) {
    this.schedulerProvider = schedulerProvider;
  }

  public static MembersInjector<ChatGroupMemberStore> create(
      Provider<SchedulerProvider> schedulerProvider) {
    return new ChatGroupMemberStore_MembersInjector(schedulerProvider);
  }

  @Override
  public void injectMembers(ChatGroupMemberStore instance) {
    // The provider is queried on each call rather than once, so separate stores may receive
    // different SchedulerProvider values.
    ReactiveStore_MembersInjector.injectSchedulerProvider(instance, schedulerProvider.get());
  }
}
