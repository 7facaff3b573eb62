/*
 * Produces SplashViewModel objects in two steps: newInstance builds one from the satisfied-state
 * watcher, then get adds the logged-in user check and the exception mapper through
 * UserContextMembersInjector. The factory keeps only providers and never a view model, so each get
 * yields a separate object.
 */
package com.dalverex.dayworkapp.presentation.splash_screen;

import com.dalverex.dayworkapp.core.viewmodel.UserContextMembersInjector;
import com.dalverex.dayworkapp.domain.user.CheckUserLoggedIn;
import com.dalverex.dayworkapp.domain.user.UserSatisfiedStateWatcher;

import app.error.mapper.DayWorkExceptionMapper;

/**
 * Builds a SplashViewModel whose only constructor dependency is the satisfied-state watcher; the
 * user check and mapper come through field injection.
 */
@SuppressWarnings("unused")
public final class SplashViewModel_Factory implements dagger.internal.Factory<SplashViewModel> {

    /**
     * The only provider whose value reaches the constructor.
     */
    private final javax.inject.Provider<UserSatisfiedStateWatcher> userSatisfiedStateProvider;
    private final javax.inject.Provider<CheckUserLoggedIn> userProvider;
    private final javax.inject.Provider<DayWorkExceptionMapper> exceptionMapperProvider;

    /**
     * The three providers are kept unchanged, and none is called until get().
     */
    public SplashViewModel_Factory(javax.inject.Provider<UserSatisfiedStateWatcher> userSatisfiedStateProvider,
                                  javax.inject.Provider<CheckUserLoggedIn> userProvider,
                                  javax.inject.Provider<DayWorkExceptionMapper> exceptionMapperProvider) {
        this.userSatisfiedStateProvider = userSatisfiedStateProvider;
        this.userProvider = userProvider;
        this.exceptionMapperProvider = exceptionMapperProvider;
    }

    /**
     * Passes the three providers straight to the constructor in the same order.
     */
    public static SplashViewModel_Factory create(javax.inject.Provider<UserSatisfiedStateWatcher> userSatisfiedStateProvider,
                                                javax.inject.Provider<CheckUserLoggedIn> userProvider,
                                                javax.inject.Provider<DayWorkExceptionMapper> exceptionMapperProvider) {
        return new SplashViewModel_Factory(userSatisfiedStateProvider, userProvider, exceptionMapperProvider);
    }

    /**
     * The view model made here lacks the user and config injection.
     */
    public static SplashViewModel newInstance(UserSatisfiedStateWatcher userSatisfiedStateWatcher) {
        return new SplashViewModel(userSatisfiedStateWatcher);
    }

    /**
     * Each call makes a new view model and asks all three providers again.
     */
    @Override
    public SplashViewModel get() {
        // The watcher is fetched first, then the user check, then the exception mapper; a provider
        // that throws stops get before the later providers are asked.
        SplashViewModel splashViewModel = newInstance(userSatisfiedStateProvider.get());
        // Must follow construction, because the injector writes into an instance that already
        // exists.
        UserContextMembersInjector.injectUser(splashViewModel, userProvider.get());
        // injectConfig receives the exception mapper, after injectUser has run on the same
        // instance.
        UserContextMembersInjector.injectConfig(splashViewModel, exceptionMapperProvider.get());
        // Returned only after both injections, so a view model from get has both members set.
        return splashViewModel;
    }
}
