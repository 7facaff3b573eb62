/*
 * Dagger subcomponent whose inject method performs member injection into a UserCharacterFragment.
 */
package com.dalverex.dayworkapp.presentation.resume.di;

import com.dalverex.dayworkapp.presentation.resume.usercharacter.UserCharacterFragment;

import dagger.android.AndroidInjector;
import dagger.Subcomponent;

@Subcomponent
public interface UserCharacterFragmentSubcomponent extends AndroidInjector<UserCharacterFragment> {

    /**
     * Dagger generates this factory; create takes the fragment and returns its injector.
     */
    @Subcomponent.Factory

    interface Factory extends AndroidInjector.Factory<UserCharacterFragment> {
    }
}
