/*
 * Sets the two dependencies ProfileFragment needs, a view model factory and a LanguageProvider, by
 * assigning its fields directly from static methods. Nothing is checked or returned, so a null
 * argument is stored as given, and a second call replaces the earlier value.
 */
package com.dalverex.dayworkapp.presentation.home.profile;

import app.account.usecase.LanguageProvider;

import com.dalverex.dayworkapp.core.DayWorkViewModelFactory;

public final class ProfileFragment_MembersInjector implements dagger.MembersInjector<ProfileFragment> {
    /**
     * Sets the view model factory field on ProfileFragment directly.
     */
    public static void injectDayWorkViewModelFactory(ProfileFragment profileFragment, DayWorkViewModelFactory dayWorkViewModelFactory) {
        profileFragment.dayWorkViewModelFactory = dayWorkViewModelFactory;
    }

    /**
     * Sets the fragment's LanguageProvider.
     */
    public static void injectLanguageProvider(ProfileFragment profileFragment, LanguageProvider languageProvider) {
        profileFragment.languageProvider = languageProvider;
    }

    @Override
    public void injectMembers(ProfileFragment instance) {
        // fields are set through the static inject methods
    }
}
