/*
 * Supplies WelcomeViewModel instances through Dagger's Factory interface. Nine providers are
 * captured when the factory is made. get() resolves seven of them in constructor order, from
 * Context through ClearLocalDataUseCase, and builds the view model via newInstance. It then hands
 * CheckUserLoggedIn to injectUser and DayWorkExceptionMapper to injectConfig. The factory holds no
 * view model and shares no state between calls, so every get() yields a separate instance.
 */
package com.dalverex.dayworkapp.presentation.welcome;

import android.content.Context;
import app.account.usecase.ClearLocalDataUseCase;
import app.account.usecase.LanguageProvider;
import app.auth.line.SignInWithLineUseCase;
import app.error.mapper.DayWorkExceptionMapper;
import app.login.facebook.FacebookLoginUseCase;
import app.login.google.LoginWithGoogleUseCase;
import com.dalverex.dayworkapp.core.base.SchedulerProvider;
import com.dalverex.dayworkapp.core.viewmodel.UserContextMembersInjector;
import com.dalverex.dayworkapp.domain.user.CheckUserLoggedIn;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Creates WelcomeViewModel with Facebook, Google and LINE sign-in use cases plus language and
 * clear-local-data helpers, then injects the user check and exception mapper.
 */
public final class WelcomeViewModel_Factory implements Factory<WelcomeViewModel> {

    /**
     * All nine provider fields are final and assigned once; get() calls each provider exactly once
     * per invocation.
     */
    private final Provider<Context> contextProvider;
    /**
     * The scheduler provider value becomes the second constructor argument, right after the
     * Context.
     */
    private final Provider<SchedulerProvider> schedulerProviderProvider;
    /**
     * The Facebook, Google and LINE sign-in use cases occupy constructor positions three, four and
     * five, in that order.
     */
    private final Provider<FacebookLoginUseCase> facebookLoginUseCaseProvider;
    private final Provider<LoginWithGoogleUseCase> loginWithGoogleUseCaseProvider;
    private final Provider<SignInWithLineUseCase> signInWithLineUseCaseProvider;
    /**
     * languageProviderProvider supplies a LanguageProvider, the sixth constructor argument; the
     * doubled name follows the type name.
     */
    private final Provider<LanguageProvider> languageProviderProvider;
    private final Provider<ClearLocalDataUseCase> clearLocalDataUseCaseProvider;
    /**
     * These two are not passed to the constructor; they are used only for the member injection
     * step in get().
     */
    private final Provider<CheckUserLoggedIn> checkUserLoggedInProvider;
    private final Provider<DayWorkExceptionMapper> exceptionMapperProvider;

    /**
     * Stores the providers unchanged; nothing is resolved or validated here.
     */
    public WelcomeViewModel_Factory(
            Provider<Context> contextProvider,
            Provider<SchedulerProvider> schedulerProviderProvider,
            Provider<FacebookLoginUseCase> facebookLoginUseCaseProvider,
            Provider<LoginWithGoogleUseCase> loginWithGoogleUseCaseProvider,
            Provider<SignInWithLineUseCase> signInWithLineUseCaseProvider,
            Provider<LanguageProvider> languageProviderProvider,
            Provider<ClearLocalDataUseCase> clearLocalDataUseCaseProvider,
            Provider<CheckUserLoggedIn> checkUserLoggedInProvider,
            Provider<DayWorkExceptionMapper> exceptionMapperProvider) {
        this.contextProvider = contextProvider;
        this.schedulerProviderProvider = schedulerProviderProvider;
        this.facebookLoginUseCaseProvider = facebookLoginUseCaseProvider;
        this.loginWithGoogleUseCaseProvider = loginWithGoogleUseCaseProvider;
        this.signInWithLineUseCaseProvider = signInWithLineUseCaseProvider;
        this.languageProviderProvider = languageProviderProvider;
        this.clearLocalDataUseCaseProvider = clearLocalDataUseCaseProvider;
        this.checkUserLoggedInProvider = checkUserLoggedInProvider;
        this.exceptionMapperProvider = exceptionMapperProvider;
    }

    @Override
    public WelcomeViewModel get() {
        // Seven constructor arguments in a fixed order; the two remaining providers are kept for
        // member injection that runs after construction.
        WelcomeViewModel instance = newInstance(contextProvider.get(), schedulerProviderProvider.get(), facebookLoginUseCaseProvider.get(), loginWithGoogleUseCaseProvider.get(), signInWithLineUseCaseProvider.get(), languageProviderProvider.get(), clearLocalDataUseCaseProvider.get());
        // Both members are assigned after the constructor has run, so nothing in the constructor
        // may rely on them.
        UserContextMembersInjector.injectUser(instance, checkUserLoggedInProvider.get());
        // injectUser and injectConfig target the same instance in sequence. Any exception from a
        // provider here propagates out of get(), and the instance is discarded.
        UserContextMembersInjector.injectConfig(instance, exceptionMapperProvider.get());
        // The returned instance carries its constructor arguments plus both injected members.
        return instance;
    }

    /**
     * Stores the nine providers; none is resolved until get is called, and each get resolves all
     * of them again.
     */
    public static WelcomeViewModel_Factory create(
            Provider<Context> contextProvider,
            Provider<SchedulerProvider> schedulerProviderProvider,
            Provider<FacebookLoginUseCase> facebookLoginUseCaseProvider,
            Provider<LoginWithGoogleUseCase> loginWithGoogleUseCaseProvider,
            Provider<SignInWithLineUseCase> signInWithLineUseCaseProvider,
            Provider<LanguageProvider> languageProviderProvider,
            Provider<ClearLocalDataUseCase> clearLocalDataUseCaseProvider,
            Provider<CheckUserLoggedIn> checkUserLoggedInProvider,
            Provider<DayWorkExceptionMapper> exceptionMapperProvider) {
        // A thin wrapper over the public constructor that forwards the nine providers in the same
        // positional order.
        return new WelcomeViewModel_Factory(contextProvider, schedulerProviderProvider, facebookLoginUseCaseProvider, loginWithGoogleUseCaseProvider, signInWithLineUseCaseProvider, languageProviderProvider, clearLocalDataUseCaseProvider, checkUserLoggedInProvider, exceptionMapperProvider);
    }

    /**
     * Builds the view model without member injection; the user and config members must be injected
     * separately.
     */
    public static WelcomeViewModel newInstance(Context context, SchedulerProvider schedulerProvider, FacebookLoginUseCase facebookLoginUseCase, LoginWithGoogleUseCase loginWithGoogleUseCase, SignInWithLineUseCase signInWithLineUseCase, LanguageProvider languageProvider, ClearLocalDataUseCase clearLocalDataUseCase) {
        // Each call runs the WelcomeViewModel constructor once with the seven values exactly as
        // given; neither providers nor member injection are involved.
        return new WelcomeViewModel(context, schedulerProvider, facebookLoginUseCase, loginWithGoogleUseCase, signInWithLineUseCase, languageProvider, clearLocalDataUseCase);
    }
}
