package com.dalverex.dayworkapp.presentation.resume.section.location.di;

import com.dalverex.dayworkapp.presentation.resume.selectdistrict.SelectDistrictFragment;
import dagger.android.AndroidInjector;

/**
 * Dagger-Android injector that fills the injectable fields of a SelectDistrictFragment.
 */
public interface EditorSubcomponent extends AndroidInjector<SelectDistrictFragment> {

    /**
     * Factory the injector map uses to build one injector per fragment instance.
     */
    interface EditorSubcomponentBuilder extends AndroidInjector.Factory<SelectDistrictFragment> {

    }
}
