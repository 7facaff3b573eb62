package com.dalverex.dayworkapp.core.di;

import com.dalverex.dayworkapp.presentation.search_place.SearchPlaceActivity;

import dagger.android.AndroidInjector;

/**
 * Dagger-Android injector that fills the fields of a SearchPlaceActivity.
 */
public interface SearchPlaceActivitySubcomponent extends AndroidInjector<SearchPlaceActivity> {
    interface Builder extends AndroidInjector.Factory<SearchPlaceActivity> {
    }
}
