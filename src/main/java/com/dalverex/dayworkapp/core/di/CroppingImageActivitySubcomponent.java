/*
 * Dagger subcomponent that injects members into a CroppingImageActivity; its nested Builder is the
 * AndroidInjector.Factory that creates the injector.
 */
package com.dalverex.dayworkapp.core.di;

import com.dalverex.dayworkapp.presentation.crop_image.CroppingImageActivity;

import dagger.android.AndroidInjector;
import dagger.Subcomponent;

@Subcomponent
public interface CroppingImageActivitySubcomponent extends AndroidInjector<CroppingImageActivity> {
    @Subcomponent.Factory
    interface Builder extends AndroidInjector.Factory<CroppingImageActivity> {
    }
}
