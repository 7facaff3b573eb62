/*
 * Creates dependency-free RawToEntityNotificationMapper objects for Dagger.
 */
package com.dalverex.dayworkapp.data.notification;

import dagger.internal.Factory;

public final class RawToEntityNotificationMapper_Factory implements Factory<RawToEntityNotificationMapper> {

    @Override
    public RawToEntityNotificationMapper get() {
        return newInstance();
    }

    public static RawToEntityNotificationMapper_Factory create() {
        // Every call returns the same factory held by InstanceHolder, which the JVM's class
        // initialisation creates on first access. get still builds a new mapper on each call.
        return InstanceHolder.INSTANCE;
    }

    public static RawToEntityNotificationMapper newInstance() {
        return new RawToEntityNotificationMapper();
    }

    private static final class InstanceHolder {
        private static final RawToEntityNotificationMapper_Factory INSTANCE = new RawToEntityNotificationMapper_Factory();
    }
}
