/*
 * Dependency-free factory: a single factory object, reached through create, makes a new
 * OTStatusEntityMapper on each get or newInstance call.
 */
package com.dalverex.dayworkapp.presentation.home.my_work.ot;

/**
 * Stateless factory; each get() returns a fresh OTStatusEntityMapper, so callers never share one.
 */
public final class OTStatusEntityMapper_Factory implements dagger.internal.Factory<OTStatusEntityMapper> {

    @Override
    public OTStatusEntityMapper get() {
        return newInstance();
    }

    /**
     * Lazy holder: the shared factory is created on first getInstance() call.
     */
    private static final class SingletonHolder {
        private static final OTStatusEntityMapper_Factory instance = new OTStatusEntityMapper_Factory();
    }

    /**
     * Always returns the holder's single instance, which can be shared because the factory has no
     * fields.
     */
    public static OTStatusEntityMapper_Factory create() {
        return SingletonHolder.instance;
    }

    public static OTStatusEntityMapper newInstance() {
        return new OTStatusEntityMapper();
    }
}
