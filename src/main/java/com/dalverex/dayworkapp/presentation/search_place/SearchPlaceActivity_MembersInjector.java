package com.dalverex.dayworkapp.presentation.search_place;

import com.dalverex.dayworkapp.core.DayWorkViewModelFactory;

/**
 * Stores the factory in the activity's field; this field is named dayWorkViewModelFactory, unlike
 * the other activities.
 */
@SuppressWarnings("unused")
public final class SearchPlaceActivity_MembersInjector implements dagger.MembersInjector<SearchPlaceActivity> {

    public static void injectDayWorkViewModelFactory(SearchPlaceActivity instance,
                                           DayWorkViewModelFactory dayWorkViewModelFactory) {
        // A direct field write: it replaces any earlier value and keeps null as given.
        instance.dayWorkViewModelFactory = dayWorkViewModelFactory;
    }
}
