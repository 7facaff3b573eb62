/*
 * Dagger subcomponent that injects members into a SearchJobActivity, created through the nested
 * AndroidInjector.Factory named Builder.
 */
package com.dalverex.dayworkapp.core.di;

import com.dalverex.dayworkapp.presentation.search_job.SearchJobActivity;

import dagger.android.AndroidInjector;
import dagger.Subcomponent;

@Subcomponent
public interface SearchJobActivitySubcomponent extends AndroidInjector<SearchJobActivity> {
    @Subcomponent.Factory
    interface Builder extends AndroidInjector.Factory<SearchJobActivity> {
    }
}
