package com.dalverex.dayworkapp.presentation.resume.selectdistrict;

import h.b.c;

/**
 * Binding with no dependencies; every get returns a fresh SelectDistrictStore.
 */
public final class EditDetailStateProvider implements c<SelectDistrictStore> {
    @Override
    public SelectDistrictStore get() {
        return newInstance();
    }

    public static SelectDistrictStore newInstance() {
        return new SelectDistrictStore();
    }
}
