/*
 * Supplies SelectProvinceStore objects to the injection graph; get() delegates to newInstance(),
 * which runs the store's no-argument constructor.
 */
package com.dalverex.dayworkapp.presentation.resume.province.select;

import dagger.internal.Factory;

/**
 * Binding with no dependencies; every get returns a fresh SelectProvinceStore.
 */
public final class SelectProvinceStore_Factory implements Factory<SelectProvinceStore> {
    @Override
    public SelectProvinceStore get() {
        return newInstance();
    }

    /**
     * Unlike the holder-based factories, this allocates a new factory object on every call.
     */
    public static SelectProvinceStore_Factory create() {
        return new SelectProvinceStore_Factory();
    }

    public static SelectProvinceStore newInstance() {
        return new SelectProvinceStore();
    }
}
