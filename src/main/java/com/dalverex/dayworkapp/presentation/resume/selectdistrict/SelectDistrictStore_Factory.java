/*
 * Supplies SelectDistrictStore, which needs no dependencies. Unlike the mapper factory, create
 * makes a new factory on each call, and get always builds a new store.
 */
package com.dalverex.dayworkapp.presentation.resume.selectdistrict;

import dagger.internal.Factory;

/**
 * Binding with no dependencies; every get returns a fresh SelectDistrictStore.
 */
public final class SelectDistrictStore_Factory implements Factory<SelectDistrictStore> {
    @Override
    public SelectDistrictStore get() {
        return newInstance();
    }

    public static SelectDistrictStore_Factory create() {
        return new SelectDistrictStore_Factory();
    }

    public static SelectDistrictStore newInstance() {
        return new SelectDistrictStore();
    }
}
