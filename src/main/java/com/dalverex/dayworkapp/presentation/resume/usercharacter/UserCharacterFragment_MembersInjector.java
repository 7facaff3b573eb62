/*
 * Assigns UserCharacterFragment's view model factory by writing the fragment's field directly, so
 * that field must stay reachable from this package.
 */
package com.dalverex.dayworkapp.presentation.resume.usercharacter;

import com.dalverex.dayworkapp.core.DayWorkViewModelFactory;
import dagger.MembersInjector;

/**
 * UserCharacterFragment only receives the view model factory through this injector.
 */
public final class UserCharacterFragment_MembersInjector implements MembersInjector<UserCharacterFragment> {
    @Override
    public void injectMembers(UserCharacterFragment instance) {
        // the generated component sets each field through the static inject methods
    }

    public static void injectDayWorkViewModelFactory(UserCharacterFragment instance, DayWorkViewModelFactory core) {
        // A second call replaces the factory set by the first.
        instance.dayWorkViewModelFactory = core;
    }
}
