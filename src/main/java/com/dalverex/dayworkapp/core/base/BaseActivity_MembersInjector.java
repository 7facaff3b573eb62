/*
 * Writes a session-check use case, an Android injector and a scheduler provider straight into
 * fields of a BaseActivity through three independent static setters, which may run in any order.
 * Those fields must stay visible to this package, or the direct writes do not compile.
 */
package com.dalverex.dayworkapp.core.base;

import com.dalverex.dayworkapp.domain.user.CheckUserLoggedIn;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

/**
 * Static setters that Dagger calls to fill the injectable fields of a BaseActivity; each one
 * writes a single field and does nothing else.
 */
public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {

    /**
     * Injects dependencies into the {@link BaseActivity#checkIfUserSessionFoundUseCase} field.
     */
    public static void injectCheckIfUserSessionFoundUseCase(BaseActivity instance, CheckUserLoggedIn sessionUseCase) {
        // There is no null check, so whatever value arrives is stored as is; a null only shows up
        // when the activity later uses the field.
        instance.checkIfUserSessionFoundUseCase = sessionUseCase;
    }

    /**
     * Injects dependencies into the {@link BaseActivity#dispatchingAndroidInjector} field.
     */
    public static void injectDispatchingAndroidInjector(BaseActivity instance,
                                             DispatchingAndroidInjector<Object> dispatchingAndroidInjector) {
        instance.dispatchingAndroidInjector = dispatchingAndroidInjector;
    }

    /**
     * Injects dependencies into the {@link BaseActivity#schedulerProvider} field.
     */
    public static void injectSchedulerProvider(BaseActivity instance,
                                                 SchedulerProvider schedulerProvider) {
        instance.schedulerProvider = schedulerProvider;
    }

    @Override
    public void injectMembers(BaseActivity instance) {
        // fields are set through the static inject methods
    }
}
