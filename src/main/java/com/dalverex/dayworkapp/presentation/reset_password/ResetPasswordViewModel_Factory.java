/*
 * Builds ResetPasswordViewModel instances for the dependency graph. Three providers supply the
 * constructor arguments through newInstance: a ResetPasswordMessageProvider, a
 * ValidateEmailUseCase and a ResetPasswordUseCase. Two more supply the CheckUserLoggedIn and
 * DayWorkExceptionMapper that get injects afterwards via UserContextMembersInjector. All providers
 * are resolved afresh inside each get call, never in the constructor.
 */
package com.dalverex.dayworkapp.presentation.reset_password;

import app.resetpassword.ResetPasswordMessageProvider;
import app.resetpassword.ValidateEmailUseCase;
import app.error.mapper.DayWorkExceptionMapper;
import com.dalverex.dayworkapp.core.viewmodel.UserContextMembersInjector;
import com.dalverex.dayworkapp.domain.user.CheckUserLoggedIn;
import com.dalverex.dayworkapp.domain.user.ResetPasswordUseCase;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Provider field names differ from the parameter roles given in newInstance; keep positions
 * aligned.
 */
public final class ResetPasswordViewModel_Factory implements Factory<ResetPasswordViewModel> {
  /**
   * This provider is typed ResetPasswordMessageProvider and fills newInstance's first parameter,
   * resetRepository.
   */
  private final Provider<ResetPasswordMessageProvider> resetRepositoryProvider;

  private final Provider<ValidateEmailUseCase> validatorProvider;

  private final Provider<ResetPasswordUseCase> passwordRepositoryProvider;

  /**
   * Feeds injectUser after construction, not the constructor.
   */
  private final Provider<CheckUserLoggedIn> userProvider;

  /**
   * Feeds injectConfig, supplying a DayWorkExceptionMapper.
   */
  private final Provider<DayWorkExceptionMapper> analyticsProvider;

  /**
   * Only stores the five providers, so nothing is fetched until get runs.
   */
  public ResetPasswordViewModel_Factory(
      Provider<ResetPasswordMessageProvider> resetRepositoryProvider,
      Provider<ValidateEmailUseCase> validatorProvider,
      Provider<ResetPasswordUseCase> passwordRepositoryProvider,
      Provider<CheckUserLoggedIn> userProvider,
      Provider<DayWorkExceptionMapper> analyticsProvider) {
    this.resetRepositoryProvider = resetRepositoryProvider;
    this.validatorProvider = validatorProvider;
    this.passwordRepositoryProvider = passwordRepositoryProvider;
    this.userProvider = userProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public ResetPasswordViewModel get() {
    // The three constructor arguments follow newInstance order; user and config are set only
    // afterwards.
    ResetPasswordViewModel instance = newInstance(resetRepositoryProvider.get(), validatorProvider.get(), passwordRepositoryProvider.get());
    // Injected after construction, so these values are absent during the constructor.
    UserContextMembersInjector.injectUser(instance, userProvider.get());
    // Config is injected second, after the user, in the same order the other view model factories
    // here use.
    UserContextMembersInjector.injectConfig(instance, analyticsProvider.get());
    return instance;
  }

  public static ResetPasswordViewModel_Factory create(
      Provider<ResetPasswordMessageProvider> resetRepositoryProvider,
      Provider<ValidateEmailUseCase> validatorProvider,
      Provider<ResetPasswordUseCase> passwordRepositoryProvider,
      Provider<CheckUserLoggedIn> userProvider,
      Provider<DayWorkExceptionMapper> analyticsProvider) {
    // Passes all five providers through unchanged and returns a new factory on each call.
    return new ResetPasswordViewModel_Factory(resetRepositoryProvider, validatorProvider, passwordRepositoryProvider, userProvider, analyticsProvider);
  }

  /**
   * Creates the view model without user or config injection.
   */
  public static ResetPasswordViewModel newInstance(ResetPasswordMessageProvider resetRepository,
      ValidateEmailUseCase validator, ResetPasswordUseCase passwordRepository) {
    // A direct constructor call, with the three arguments in the order they were received.
    return new ResetPasswordViewModel(resetRepository, validator, passwordRepository);
  }
}
