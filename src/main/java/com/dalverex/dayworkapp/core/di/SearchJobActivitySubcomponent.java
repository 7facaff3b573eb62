package com.dalverex.dayworkapp.core.di;

import com.dalverex.dayworkapp.presentation.search_job.SearchJobActivity;

import dagger.android.AndroidInjector;

/**
 * Dagger-Android injector that fills the fields of a SearchJobActivity.
 */
public interface SearchJobActivitySubcomponent extends AndroidInjector<SearchJobActivity> {
    interface Builder extends AndroidInjector.Factory<SearchJobActivity> {
    }
}
