/*
 * Gives the injection graph SelectProvinceMapper objects. create() returns one lazily created
 * factory, and get() forwards to newInstance(), which calls the mapper's no-argument constructor
 * on each call.
 */
package com.dalverex.dayworkapp.presentation.resume.province.select;

import dagger.internal.Factory;

/**
 * Binding for SelectProvinceMapper; the class holds no state, so one shared factory serves every
 * request.
 */
public final class SelectProvinceMapper_Factory implements Factory<SelectProvinceMapper> {
    /**
     * Lazy holder: the instance is created on first getInstance call, and class loading makes it
     * thread-safe.
     */
    private static final class InstanceHolder {
        private static final SelectProvinceMapper_Factory INSTANCE = new SelectProvinceMapper_Factory();
    }

    /**
     * Always returns the same factory. The first call is what initialises InstanceHolder and
     * creates that factory.
     */
    public static SelectProvinceMapper_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static SelectProvinceMapper newInstance() {
        return new SelectProvinceMapper();
    }

    @Override
    public SelectProvinceMapper get() {
        return newInstance();
    }
}
