/*
 * Supplies SelectDistrictMapper, which needs no dependencies. create always returns the one shared
 * factory from InstanceHolder, while get and newInstance build a new mapper on every call.
 */
package com.dalverex.dayworkapp.presentation.resume.selectdistrict;

import dagger.internal.Factory;

/**
 * Binding for SelectDistrictMapper; the class holds no state, so one shared factory serves every
 * request.
 */
public final class SelectDistrictMapper_Factory implements Factory<SelectDistrictMapper> {
    /**
     * Lazy holder: the instance is created on first getInstance call, and class loading makes it
     * thread-safe.
     */
    private static final class InstanceHolder {
        /**
         * Built when InstanceHolder is first touched, which happens in create.
         */
        private static final SelectDistrictMapper_Factory INSTANCE = new SelectDistrictMapper_Factory();
    }

    public static SelectDistrictMapper_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static SelectDistrictMapper newInstance() {
        return new SelectDistrictMapper();
    }

    @Override
    public SelectDistrictMapper get() {
        return newInstance();
    }
}
