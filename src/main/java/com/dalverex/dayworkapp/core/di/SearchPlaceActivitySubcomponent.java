/*
 * Dagger subcomponent that injects members into a SearchPlaceActivity, created through the nested
 * AndroidInjector.Factory named Builder.
 */
package com.dalverex.dayworkapp.core.di;

import com.dalverex.dayworkapp.presentation.search_place.SearchPlaceActivity;

import dagger.android.AndroidInjector;
import dagger.Subcomponent;

@Subcomponent
public interface SearchPlaceActivitySubcomponent extends AndroidInjector<SearchPlaceActivity> {
    @Subcomponent.Factory
    interface Builder extends AndroidInjector.Factory<SearchPlaceActivity> {
    }
}
