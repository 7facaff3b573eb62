package com.dalverex.dayworkapp.core.di;

import com.dalverex.dayworkapp.presentation.id_card.IDCardActivity;

import dagger.android.AndroidInjector;

/**
 * Dagger-Android injector that fills the fields of an IDCardActivity.
 */
public interface IDCardActivitySubcomponent extends AndroidInjector<IDCardActivity> {
    interface Builder extends AndroidInjector.Factory<IDCardActivity> {
    }
}
