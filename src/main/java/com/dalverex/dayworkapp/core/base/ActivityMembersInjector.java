package com.dalverex.dayworkapp.core.base;

import com.dalverex.dayworkapp.domain.user.CheckUserLoggedIn;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

/**
 * Static setters that Dagger calls to fill the injectable fields of a BaseActivity; each one
 * writes a single field and does nothing else.
 */
public final class ActivityMembersInjector implements MembersInjector<BaseActivity> {

    /**
     * Injects dependencies into the {@link BaseActivity#sessionUseCase} field.
     */
    public static void injectUser(BaseActivity instance, CheckUserLoggedIn sessionUseCase) {
        instance.sessionUseCase = sessionUseCase;
    }

    /**
     * Injects dependencies into the {@link BaseActivity#dispatchingAndroidInjector} field.
     */
    public static void injectAndroidInjector(BaseActivity instance,
                                             DispatchingAndroidInjector<Object> dispatchingAndroidInjector) {
        instance.dispatchingAndroidInjector = dispatchingAndroidInjector;
    }

    /**
     * Despite its name, this method stores a SchedulerProvider in the schedulerProvider field.
     */
    public static void injectSubcomponentBuilder(BaseActivity instance,
                                                 SchedulerProvider schedulerProvider) {
        instance.schedulerProvider = schedulerProvider;
    }
}
