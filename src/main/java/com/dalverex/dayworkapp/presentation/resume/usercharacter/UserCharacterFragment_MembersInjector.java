package com.dalverex.dayworkapp.presentation.resume.usercharacter;

import com.dalverex.dayworkapp.core.DayWorkViewModelFactory;
import dagger.MembersInjector;

/**
 * UserCharacterFragment only receives the view model factory through this injector.
 */
public final class UserCharacterFragment_MembersInjector implements MembersInjector<UserCharacterFragment> {
    public static void injectCore(UserCharacterFragment instance, DayWorkViewModelFactory core) {
        instance.dayWorkViewModelFactory = core;
    }
}
