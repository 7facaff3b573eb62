/*
 * Supplies NotificationMessageProviderImpl to Dagger by resolving an Android Context from its
 * provider and passing it to the implementation's constructor, creating a new instance on every
 * get call.
 */
package com.dalverex.dayworkapp.data.notification_center;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationMessageProviderImpl_Factory implements Factory<NotificationMessageProviderImpl> {

    private final Provider<Context> contextProvider;

    public NotificationMessageProviderImpl_Factory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public NotificationMessageProviderImpl get() {
        // Whether the Context is an application or an activity context is decided by the binding
        // behind contextProvider, not by this factory.
        return newInstance(contextProvider.get());
    }

    public static NotificationMessageProviderImpl_Factory create(
            Provider<Context> contextProvider) {
        return new NotificationMessageProviderImpl_Factory(contextProvider);
    }

    public static NotificationMessageProviderImpl newInstance(Context context) {
        return new NotificationMessageProviderImpl(context);
    }
}
