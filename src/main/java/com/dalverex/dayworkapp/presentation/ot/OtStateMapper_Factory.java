/*
 * Supplies OtStateMapper objects to the dependency graph. get delegates to newInstance, which
 * calls the no-argument constructor, and create hands back the one factory kept in InstanceHolder.
 */
package com.dalverex.dayworkapp.presentation.ot;

import dagger.internal.Factory;

/**
 * Dagger factory for OtStateMapper, which has no dependencies. One factory is shared, but each get
 * returns a new mapper.
 */
public final class OtStateMapper_Factory implements Factory<OtStateMapper> {
    @Override
    public OtStateMapper get() {
        return newInstance();
    }

    public static OtStateMapper_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static OtStateMapper newInstance() {
        return new OtStateMapper();
    }

    /**
     * The JVM initializes this nested class, and so INSTANCE, only when create first reads it,
     * which makes creation of the single factory lazy and thread-safe.
     */
    private static final class InstanceHolder {
        private static final OtStateMapper_Factory INSTANCE = new OtStateMapper_Factory();
    }
}
