/*
 * Serves EntityToRawResumeLanguageMapper objects without dependencies. create always returns one
 * shared factory object, while get constructs a new mapper on every call.
 */
package com.dalverex.dayworkapp.data.resume.language;

import dagger.internal.Factory;

public final class EntityToRawResumeLanguageMapper_Factory implements Factory<EntityToRawResumeLanguageMapper> {
    public static EntityToRawResumeLanguageMapper_Factory create() {
        // Accessing the holder here triggers its one-time initialization the first time this
        // method is called.
        return InstanceHolder.INSTANCE;
    }

    public static EntityToRawResumeLanguageMapper newInstance() {
        return new EntityToRawResumeLanguageMapper();
    }

    @Override
    public EntityToRawResumeLanguageMapper get() {
        return newInstance();
    }

    /**
     * The nested holder class is initialized only on first use, under the JVM's
     * class-initialization locking, so INSTANCE is created exactly once.
     */
    private static final class InstanceHolder {
        private static final EntityToRawResumeLanguageMapper_Factory INSTANCE = new EntityToRawResumeLanguageMapper_Factory();
    }
}
