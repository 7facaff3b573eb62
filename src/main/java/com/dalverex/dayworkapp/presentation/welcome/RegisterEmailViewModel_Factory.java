/*
 * Supplies RegisterEmailViewModel instances through Dagger's Factory interface. Seven providers
 * are stored at construction. Each get() resolves the first five in order (context, scheduler
 * provider, create-user use case, register-validation use case and clear-local-data use case) and
 * passes them to newInstance. It then gives the CheckUserLoggedIn value to injectUser and the
 * DayWorkExceptionMapper value to injectConfig. Nothing is cached, so every get() yields a new
 * view model.
 */
package com.dalverex.dayworkapp.presentation.welcome;

import android.content.Context;
import app.account.usecase.ClearLocalDataUseCase;
import app.auth.flow.CreateUserUseCase;
import app.auth.flow.RegisterValidationUseCase;
import app.error.mapper.DayWorkExceptionMapper;
import com.dalverex.dayworkapp.core.base.SchedulerProvider;
import com.dalverex.dayworkapp.core.viewmodel.UserContextMembersInjector;
import com.dalverex.dayworkapp.domain.user.CheckUserLoggedIn;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Creates RegisterEmailViewModel from a Context, a scheduler provider and three use cases, then
 * injects the user check and exception mapper.
 */
public final class RegisterEmailViewModel_Factory implements Factory<RegisterEmailViewModel> {

    /**
     * Each provider field is final and written only by the constructor; get() reads all seven and
     * never stores what they return.
     */
    private final Provider<Context> contextProvider;
    /**
     * schedulerProviderProvider is a Provider of SchedulerProvider, hence the doubled name; its
     * value is the second constructor argument.
     */
    private final Provider<SchedulerProvider> schedulerProviderProvider;
    private final Provider<CreateUserUseCase> createUserUseCaseProvider;
    private final Provider<RegisterValidationUseCase> registerValidationUseCaseProvider;
    private final Provider<ClearLocalDataUseCase> clearLocalDataUseCaseProvider;
    /**
     * These last two providers are read only after the view model exists, for injectUser and
     * injectConfig respectively.
     */
    private final Provider<CheckUserLoggedIn> checkUserLoggedInProvider;
    private final Provider<DayWorkExceptionMapper> exceptionMapperProvider;

    public RegisterEmailViewModel_Factory(
            Provider<Context> contextProvider,
            Provider<SchedulerProvider> schedulerProviderProvider,
            Provider<CreateUserUseCase> createUserUseCaseProvider,
            Provider<RegisterValidationUseCase> registerValidationUseCaseProvider,
            Provider<ClearLocalDataUseCase> clearLocalDataUseCaseProvider,
            Provider<CheckUserLoggedIn> checkUserLoggedInProvider,
            Provider<DayWorkExceptionMapper> exceptionMapperProvider) {
        // Arguments are stored as given, with no null checks; a null provider surfaces only later,
        // as a NullPointerException inside get().
        this.contextProvider = contextProvider;
        this.schedulerProviderProvider = schedulerProviderProvider;
        this.createUserUseCaseProvider = createUserUseCaseProvider;
        this.registerValidationUseCaseProvider = registerValidationUseCaseProvider;
        this.clearLocalDataUseCaseProvider = clearLocalDataUseCaseProvider;
        this.checkUserLoggedInProvider = checkUserLoggedInProvider;
        this.exceptionMapperProvider = exceptionMapperProvider;
    }

    @Override
    public RegisterEmailViewModel get() {
        // Five constructor arguments in a fixed order; the last two providers are used only for
        // member injection afterwards.
        RegisterEmailViewModel instance = newInstance(contextProvider.get(), schedulerProviderProvider.get(), createUserUseCaseProvider.get(), registerValidationUseCaseProvider.get(), clearLocalDataUseCaseProvider.get());
        // The user check and exception mapper are set only after the constructor returns, so
        // constructor code cannot use them yet.
        UserContextMembersInjector.injectUser(instance, checkUserLoggedInProvider.get());
        // If a provider throws at this point, the exception leaves get() and the constructed
        // instance is never returned to the caller.
        UserContextMembersInjector.injectConfig(instance, exceptionMapperProvider.get());
        return instance;
    }

    /**
     * Stores all seven providers; each get resolves every one of them again.
     */
    public static RegisterEmailViewModel_Factory create(
            Provider<Context> contextProvider,
            Provider<SchedulerProvider> schedulerProviderProvider,
            Provider<CreateUserUseCase> createUserUseCaseProvider,
            Provider<RegisterValidationUseCase> registerValidationUseCaseProvider,
            Provider<ClearLocalDataUseCase> clearLocalDataUseCaseProvider,
            Provider<CheckUserLoggedIn> checkUserLoggedInProvider,
            Provider<DayWorkExceptionMapper> exceptionMapperProvider) {
        // Forwards the providers in constructor order without resolving them, so the factory can
        // be built before any dependency can produce a value.
        return new RegisterEmailViewModel_Factory(contextProvider, schedulerProviderProvider, createUserUseCaseProvider, registerValidationUseCaseProvider, clearLocalDataUseCaseProvider, checkUserLoggedInProvider, exceptionMapperProvider);
    }

    /**
     * Skips member injection; callers relying on this alone must still call injectUser and
     * injectConfig.
     */
    public static RegisterEmailViewModel newInstance(Context context, SchedulerProvider schedulerProvider, CreateUserUseCase createUserUseCase, RegisterValidationUseCase registerValidationUseCase, ClearLocalDataUseCase clearLocalDataUseCase) {
        // Each call runs the RegisterEmailViewModel constructor with the five values exactly as
        // given; no provider is involved here.
        return new RegisterEmailViewModel(context, schedulerProvider, createUserUseCase, registerValidationUseCase, clearLocalDataUseCase);
    }
}
