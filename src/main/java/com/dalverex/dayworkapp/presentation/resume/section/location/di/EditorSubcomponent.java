/*
 * Declares a Dagger subcomponent whose generated injector fills the injected members of a
 * SelectDistrictFragment.
 */
package com.dalverex.dayworkapp.presentation.resume.section.location.di;

import com.dalverex.dayworkapp.presentation.resume.selectdistrict.SelectDistrictFragment;
import dagger.android.AndroidInjector;
import dagger.Subcomponent;

@Subcomponent
public interface EditorSubcomponent extends AndroidInjector<SelectDistrictFragment> {

    /**
     * Each call to this factory's create method builds a new subcomponent for the
     * SelectDistrictFragment passed in.
     */
    @Subcomponent.Factory
    interface EditorSubcomponentBuilder extends AndroidInjector.Factory<SelectDistrictFragment> {

    }
}
