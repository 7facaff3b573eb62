package com.dalverex.dayworkapp.presentation.resume.di;

import com.dalverex.dayworkapp.presentation.resume.usercharacter.UserCharacterFragment;

import dagger.android.AndroidInjector;

/**
 * Injects the members of UserCharacterFragment; its Factory builds one injector per fragment.
 */
public interface UserCharacterFragmentSubcomponent extends AndroidInjector<UserCharacterFragment> {

    interface Factory extends AndroidInjector.Factory<UserCharacterFragment> {
    }
}
