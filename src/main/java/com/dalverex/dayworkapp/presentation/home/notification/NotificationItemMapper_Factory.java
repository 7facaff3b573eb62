/*
 * Dagger-style factory that builds a NotificationItemMapper from three providers: a date-time
 * mapper, a notification type mapper and an Android Context. create only stores them. get resolves
 * all three on each call and forwards them to newInstance, so every get produces a separate
 * mapper.
 */
package com.dalverex.dayworkapp.presentation.home.notification;

import android.content.Context;

import app.datetime.format.DateTimeMapper;
import app.notification.NotificationTypeMapper;

/**
 * Factory for NotificationItemMapper.
 */
public final class NotificationItemMapper_Factory implements dagger.internal.Factory<NotificationItemMapper> {
    private final javax.inject.Provider<DateTimeMapper> dateTimeMapperProvider;
    /**
     * Supplies the NotificationTypeMapper, the second constructor argument.
     */
    private final javax.inject.Provider<NotificationTypeMapper> notificationStateMapperProvider;
    /**
     * Which Context arrives depends entirely on this binding; the factory makes no choice of its
     * own.
     */
    private final javax.inject.Provider<Context> contextProvider;

    /**
     * Stores the providers only; nothing is resolved until get.
     */
    public NotificationItemMapper_Factory(javax.inject.Provider<DateTimeMapper> dateTimeMapperProvider, javax.inject.Provider<NotificationTypeMapper> notificationStateMapperProvider, javax.inject.Provider<Context> contextProvider) {
        this.dateTimeMapperProvider = dateTimeMapperProvider;
        this.notificationStateMapperProvider = notificationStateMapperProvider;
        this.contextProvider = contextProvider;
    }

    public static NotificationItemMapper_Factory create(javax.inject.Provider<DateTimeMapper> dateTimeMapperProvider, javax.inject.Provider<NotificationTypeMapper> notificationStateMapperProvider, javax.inject.Provider<Context> contextProvider) {
        return new NotificationItemMapper_Factory(dateTimeMapperProvider, notificationStateMapperProvider, contextProvider);
    }

    /**
     * Parameter order is date-time mapper, notification type mapper, then Context, matching the
     * NotificationItemMapper constructor.
     */
    public static NotificationItemMapper newInstance(DateTimeMapper dateTimeMapper, NotificationTypeMapper notificationTypeMapper, Context context) {
        return new NotificationItemMapper(dateTimeMapper, notificationTypeMapper, context);
    }

    @Override
    public NotificationItemMapper get() {
        // Context is resolved on each get(); the instance passed in is whichever one the Context
        // binding provides.
        return newInstance(this.dateTimeMapperProvider.get(), this.notificationStateMapperProvider.get(), this.contextProvider.get());
    }
}
