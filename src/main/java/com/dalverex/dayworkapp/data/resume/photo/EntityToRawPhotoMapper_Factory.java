/*
 * Hands out EntityToRawPhotoMapper objects. create returns one shared factory object, and get
 * constructs a new mapper each time it is called.
 */
package com.dalverex.dayworkapp.data.resume.photo;

import dagger.internal.Factory;

public final class EntityToRawPhotoMapper_Factory implements Factory<EntityToRawPhotoMapper> {
    public static EntityToRawPhotoMapper_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static EntityToRawPhotoMapper newInstance() {
        return new EntityToRawPhotoMapper();
    }

    @Override
    public EntityToRawPhotoMapper get() {
        return newInstance();
    }

    /**
     * The holder class defers creating INSTANCE until create first touches it, and the JVM
     * initializes it only once.
     */
    private static final class InstanceHolder {
        private static final EntityToRawPhotoMapper_Factory INSTANCE = new EntityToRawPhotoMapper_Factory();
    }
}
