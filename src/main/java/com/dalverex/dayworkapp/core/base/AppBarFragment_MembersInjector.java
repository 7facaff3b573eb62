/*
 * Sets the injectable fields of an AppBarFragment through two static methods, one for the
 * CheckUserLoggedIn use case and one for the DispatchingAndroidInjector. Each method assigns the
 * given value straight to its field, replacing any earlier value, and does nothing else.
 */
package com.dalverex.dayworkapp.core.base;

import com.dalverex.dayworkapp.domain.user.CheckUserLoggedIn;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

/**
 * Static setters that Dagger calls to fill the injectable fields of an AppBarFragment; the
 * fragment's fields are set directly, so they must stay visible to this package.
 */
public final class AppBarFragment_MembersInjector implements MembersInjector<AppBarFragment> {

    /**
     * Injects dependencies into the {@link AppBarFragment#checkIfUserSessionFoundUseCase} field.
     */
    public static void injectCheckIfUserSessionFoundUseCase(AppBarFragment instance,
                                  CheckUserLoggedIn checkUserSessionFoundUseCase) {
        // The value is stored as given, so a null argument leaves the field null.
        instance.checkIfUserSessionFoundUseCase = checkUserSessionFoundUseCase;
    }

    /**
     * Injects dependencies into the {@link AppBarFragment#dispatchingAndroidInjector} field.
     */
    public static void injectDispatchingAndroidInjector(AppBarFragment instance,
                                             DispatchingAndroidInjector<Object> dispatchingAndroidInjector) {
        // Direct assignment with no checks; a second call overwrites the first injector.
        instance.dispatchingAndroidInjector = dispatchingAndroidInjector;
    }

    @Override
    public void injectMembers(AppBarFragment instance) {
        // fields are set through the static inject methods
    }
}
