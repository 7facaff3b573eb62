/*
 * Supplies a SchedulerProvider to a ChatGroupAnnounceStore that already exists by forwarding the
 * store and the provider's current value to ReactiveStore_MembersInjector. It serves stores
 * created outside ChatGroupAnnounceStore_Factory, whose get makes the same call itself.
 */
package com.dalverex.dayworkapp.data.chat_group;

import com.dalverex.dayworkapp.core.base.SchedulerProvider;
import com.dalverex.dayworkapp.data.ReactiveStore_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatGroupAnnounceStore_MembersInjector implements MembersInjector<ChatGroupAnnounceStore> {
  private final Provider<SchedulerProvider> schedulerProvider;

  public ChatGroupAnnounceStore_MembersInjector(Provider<SchedulerProvider> schedulerProvider) {
    this.schedulerProvider = schedulerProvider;
  }

  public static MembersInjector<ChatGroupAnnounceStore> create(
      Provider<SchedulerProvider> schedulerProvider) {
    return new ChatGroupAnnounceStore_MembersInjector(schedulerProvider);
  }

  @Override
  public void injectMembers(ChatGroupAnnounceStore instance) {
    // Provider.get runs on every call, so each injected store receives whatever value the provider
    // returns at that moment.
    ReactiveStore_MembersInjector.injectSchedulerProvider(instance, schedulerProvider.get());
  }
}
