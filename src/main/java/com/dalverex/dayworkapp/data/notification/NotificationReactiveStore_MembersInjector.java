/*
 * Sets the SchedulerProvider on an already built NotificationReactiveStore by delegating to
 * ReactiveStore_MembersInjector. This is the same call the store's factory makes after
 * construction.
 */
package com.dalverex.dayworkapp.data.notification;

import com.dalverex.dayworkapp.core.base.SchedulerProvider;
import com.dalverex.dayworkapp.data.ReactiveStore_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationReactiveStore_MembersInjector implements MembersInjector<NotificationReactiveStore> {

    private final Provider<SchedulerProvider> schedulerProvider;

    public NotificationReactiveStore_MembersInjector(
            Provider<SchedulerProvider> schedulerProvider) {
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public void injectMembers(NotificationReactiveStore instance) {
        // The provider is resolved on every injectMembers call, so injecting the same store twice
        // can assign a different SchedulerProvider, depending on the provider's scope.
        ReactiveStore_MembersInjector.injectSchedulerProvider(instance, schedulerProvider.get());
    }

    public static MembersInjector<NotificationReactiveStore> create(
            Provider<SchedulerProvider> schedulerProvider) {
        return new NotificationReactiveStore_MembersInjector(schedulerProvider);
    }
}
