/*
 * Declares a Dagger subcomponent whose generated injector fills the injected members of a
 * SelectProvinceFragment.
 */
package com.dalverex.dayworkapp.presentation.resume.section.location.di;

import com.dalverex.dayworkapp.presentation.resume.province.select.SelectProvinceFragment;
import dagger.android.AndroidInjector;
import dagger.Subcomponent;

@Subcomponent
public interface ViewSubcomponent extends AndroidInjector<SelectProvinceFragment> {

    /**
     * Each call to this factory's create method builds a new subcomponent for the
     * SelectProvinceFragment passed in.
     */
    @Subcomponent.Factory
    interface ViewSubcomponentBuilder extends AndroidInjector.Factory<SelectProvinceFragment> {

    }
}
