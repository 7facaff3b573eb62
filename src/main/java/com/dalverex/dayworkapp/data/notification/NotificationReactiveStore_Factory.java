/*
 * Creates NotificationReactiveStore objects in two steps. The no-argument constructor runs first,
 * and then the scheduler is set through ReactiveStore_MembersInjector, so the store gets its
 * SchedulerProvider by member injection rather than through its constructor.
 */
package com.dalverex.dayworkapp.data.notification;

import com.dalverex.dayworkapp.core.base.SchedulerProvider;
import com.dalverex.dayworkapp.data.ReactiveStore_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationReactiveStore_Factory implements Factory<NotificationReactiveStore> {

    private final Provider<SchedulerProvider> schedulerProvider;

    public NotificationReactiveStore_Factory(Provider<SchedulerProvider> schedulerProvider) {
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public NotificationReactiveStore get() {
        NotificationReactiveStore instance = newInstance();
        // newInstance passes no SchedulerProvider, so skipping this step would return a store on
        // which the scheduler was never injected.
        ReactiveStore_MembersInjector.injectSchedulerProvider(instance, schedulerProvider.get());
        return instance;
    }

    public static NotificationReactiveStore_Factory create(
            Provider<SchedulerProvider> schedulerProvider) {
        return new NotificationReactiveStore_Factory(schedulerProvider);
    }

    public static NotificationReactiveStore newInstance() {
        return new NotificationReactiveStore();
    }
}
