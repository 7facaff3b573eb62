package com.dalverex.dayworkapp.presentation.home.profile;

import app.account.usecase.LanguageProvider;

import com.dalverex.dayworkapp.core.DayWorkViewModelFactory;

public final class ProfileFragment_MembersInjector implements dagger.MembersInjector<ProfileFragment> {
    /**
     * Sets the view model factory field on ProfileFragment directly.
     */
    public static void injectCore(ProfileFragment profileFragment, DayWorkViewModelFactory dayWorkViewModelFactory) {
        profileFragment.dayWorkViewModelFactory = dayWorkViewModelFactory;
    }

    /**
     * Despite the method name, this sets the fragment's LanguageProvider, not any bank data.
     */
    public static void injectBankData(ProfileFragment profileFragment, LanguageProvider languageProvider) {
        profileFragment.languageProvider = languageProvider;
    }
}
