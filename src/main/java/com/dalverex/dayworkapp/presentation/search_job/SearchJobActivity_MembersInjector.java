package com.dalverex.dayworkapp.presentation.search_job;

import com.dalverex.dayworkapp.core.DayWorkViewModelFactory;

/**
 * Assigns the activity's view-model factory; the activity's field must stay reachable from this
 * package.
 */
@SuppressWarnings("unused")
public final class SearchJobActivity_MembersInjector implements dagger.MembersInjector<SearchJobActivity> {

    public static void injectViewModelFactory(SearchJobActivity instance, DayWorkViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
