/*
 * Supplies LoginViewModel instances to Dagger. The constructor or create stores six javax.inject
 * Providers. Each get() call pulls one value from each provider and passes four of them to
 * newInstance, which runs the LoginViewModel constructor. It then hands the CheckUserLoggedIn and
 * DayWorkExceptionMapper values to UserContextMembersInjector. The factory keeps no view model
 * between calls, so each get() returns a distinct LoginViewModel.
 */
package com.dalverex.dayworkapp.presentation.welcome;

import android.content.Context;
import app.account.usecase.ClearLocalDataUseCase;
import app.auth.flow.LoginUseCase;
import app.auth.flow.LoginValidationUseCase;
import app.error.mapper.DayWorkExceptionMapper;
import com.dalverex.dayworkapp.core.viewmodel.UserContextMembersInjector;
import com.dalverex.dayworkapp.domain.user.CheckUserLoggedIn;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Creates LoginViewModel from a Context and three use cases, then injects the user check and
 * exception mapper as members.
 */
public final class LoginViewModel_Factory implements Factory<LoginViewModel> {

    /**
     * Provider fields are final and set once in the constructor; get() calls each of them every
     * time, so the factory never caches a dependency.
     */
    private final Provider<Context> contextProvider;
    private final Provider<LoginUseCase> loginUseCaseProvider;
    private final Provider<LoginValidationUseCase> loginValidationUseCaseProvider;
    private final Provider<ClearLocalDataUseCase> clearLocalDataUseCaseProvider;
    /**
     * The last two providers feed member injection, not the constructor: checkUserLoggedInProvider
     * goes to injectUser and exceptionMapperProvider goes to injectConfig.
     */
    private final Provider<CheckUserLoggedIn> checkUserLoggedInProvider;
    private final Provider<DayWorkExceptionMapper> exceptionMapperProvider;

    public LoginViewModel_Factory(
            Provider<Context> contextProvider,
            Provider<LoginUseCase> loginUseCaseProvider,
            Provider<LoginValidationUseCase> loginValidationUseCaseProvider,
            Provider<ClearLocalDataUseCase> clearLocalDataUseCaseProvider,
            Provider<CheckUserLoggedIn> checkUserLoggedInProvider,
            Provider<DayWorkExceptionMapper> exceptionMapperProvider) {
        this.contextProvider = contextProvider;
        this.loginUseCaseProvider = loginUseCaseProvider;
        this.loginValidationUseCaseProvider = loginValidationUseCaseProvider;
        this.clearLocalDataUseCaseProvider = clearLocalDataUseCaseProvider;
        this.checkUserLoggedInProvider = checkUserLoggedInProvider;
        this.exceptionMapperProvider = exceptionMapperProvider;
    }

    @Override
    public LoginViewModel get() {
        // The order of constructor arguments is context, login, validation, clear-local-data; keep
        // it in line with newInstance and the constructor.
        LoginViewModel instance = newInstance(contextProvider.get(), loginUseCaseProvider.get(), loginValidationUseCaseProvider.get(), clearLocalDataUseCaseProvider.get());
        // Member injection comes after construction, so the constructor and initializer blocks
        // must not read the user or config members.
        UserContextMembersInjector.injectUser(instance, checkUserLoggedInProvider.get());
        // injectConfig runs after injectUser, both on the already constructed instance. If either
        // provider throws, get() fails and the partly injected instance is never returned.
        UserContextMembersInjector.injectConfig(instance, exceptionMapperProvider.get());
        return instance;
    }

    /**
     * Stores the six providers; all of them are resolved lazily on each get.
     */
    public static LoginViewModel_Factory create(
            Provider<Context> contextProvider,
            Provider<LoginUseCase> loginUseCaseProvider,
            Provider<LoginValidationUseCase> loginValidationUseCaseProvider,
            Provider<ClearLocalDataUseCase> clearLocalDataUseCaseProvider,
            Provider<CheckUserLoggedIn> checkUserLoggedInProvider,
            Provider<DayWorkExceptionMapper> exceptionMapperProvider) {
        // create and the public constructor are equivalent; create only forwards the six providers
        // unchanged and resolves none of them.
        return new LoginViewModel_Factory(contextProvider, loginUseCaseProvider, loginValidationUseCaseProvider, clearLocalDataUseCaseProvider, checkUserLoggedInProvider, exceptionMapperProvider);
    }

    /**
     * Builds the view model without member injection; use get to also receive the user check and
     * exception mapper.
     */
    public static LoginViewModel newInstance(Context context, LoginUseCase loginUseCase, LoginValidationUseCase loginValidationUseCase, ClearLocalDataUseCase clearLocalDataUseCase) {
        // Every call builds a new LoginViewModel; no scoping or caching happens here.
        return new LoginViewModel(context, loginUseCase, loginValidationUseCase, clearLocalDataUseCase);
    }
}
