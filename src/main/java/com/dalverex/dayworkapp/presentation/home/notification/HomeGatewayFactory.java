package com.dalverex.dayworkapp.presentation.home.notification;

import android.content.Context;

import app.datetime.format.DateTimeMapper;
import app.notification.NotificationTypeMapper;

/**
 * Factory for NotificationItemMapper; the gatewayProvider and storeProvider names do not match
 * their types, which are DateTimeMapper and NotificationTypeMapper.
 */
public final class HomeGatewayFactory implements h.b.c<NotificationItemMapper> {
    private final j.a.a<DateTimeMapper> gatewayProvider;
    private final j.a.a<NotificationTypeMapper> storeProvider;
    private final j.a.a<Context> contextProvider;

    public HomeGatewayFactory(j.a.a<DateTimeMapper> gatewayProvider, j.a.a<NotificationTypeMapper> storeProvider, j.a.a<Context> contextProvider) {
        this.gatewayProvider = gatewayProvider;
        this.storeProvider = storeProvider;
        this.contextProvider = contextProvider;
    }

    public static HomeGatewayFactory create(j.a.a<DateTimeMapper> gatewayProvider, j.a.a<NotificationTypeMapper> storeProvider, j.a.a<Context> contextProvider) {
        return new HomeGatewayFactory(gatewayProvider, storeProvider, contextProvider);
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
        return newInstance(this.gatewayProvider.get(), this.storeProvider.get(), this.contextProvider.get());
    }
}
