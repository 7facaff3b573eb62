/*
 * Provides RawToEntityPhotoMapper objects. There is one shared factory object from create, and
 * every get call builds a fresh mapper, because the mapper needs no dependencies.
 */
package com.dalverex.dayworkapp.data.resume.photo;

import dagger.internal.Factory;

public final class RawToEntityPhotoMapper_Factory implements Factory<RawToEntityPhotoMapper> {
    public static RawToEntityPhotoMapper_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static RawToEntityPhotoMapper newInstance() {
        return new RawToEntityPhotoMapper();
    }

    @Override
    public RawToEntityPhotoMapper get() {
        return newInstance();
    }

    /**
     * Lazily initialized on first access from create, guarded by the JVM's one-time class
     * initialization.
     */
    private static final class InstanceHolder {
        private static final RawToEntityPhotoMapper_Factory INSTANCE = new RawToEntityPhotoMapper_Factory();
    }
}
