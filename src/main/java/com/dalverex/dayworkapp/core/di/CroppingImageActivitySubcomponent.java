package com.dalverex.dayworkapp.core.di;

import com.dalverex.dayworkapp.presentation.crop_image.CroppingImageActivity;

import dagger.android.AndroidInjector;

/**
 * Dagger-Android injector that fills the fields of a CroppingImageActivity.
 */
public interface CroppingImageActivitySubcomponent extends AndroidInjector<CroppingImageActivity> {
    interface Builder extends AndroidInjector.Factory<CroppingImageActivity> {
    }
}
