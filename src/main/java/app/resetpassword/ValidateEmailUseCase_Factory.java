/*
 * Produces a ValidateEmailUseCase for Dagger. get() pulls an EmailValidator and a
 * ResetPasswordMessageProvider from their providers, constructs the use case through newInstance,
 * and then sets its scheduler with CompletableUseCase_MembersInjector. The three providers are
 * fixed when the factory is built and read only inside get(). Any exception they throw therefore
 * surfaces from get(), not from create.
 */
package app.resetpassword;

import com.dalverex.dayworkapp.core.base.SchedulerProvider;
import com.dalverex.dayworkapp.core.usecase.CompletableUseCase_MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;
import org.apache.commons.validator.routines.EmailValidator;

/**
 * Builds a ValidateEmailUseCase from an EmailValidator and a message provider. The scheduler
 * is injected after construction.
 */
public final class ValidateEmailUseCase_Factory implements Factory<ValidateEmailUseCase> {
  /**
   * Source of the Apache Commons EmailValidator, the first constructor argument of the use case.
   */
  private final Provider<EmailValidator> validatorSource;
  /**
   * Source of the ResetPasswordMessageProvider passed second to newInstance.
   */
  private final Provider<ResetPasswordMessageProvider> rulesSource;
  /**
   * Read once per get(), after the use case exists, and used only for the scheduler injection.
   */
  private final Provider<SchedulerProvider> configSource;

  public ValidateEmailUseCase_Factory(Provider<EmailValidator> validatorSource,
      Provider<ResetPasswordMessageProvider> rulesSource,
      Provider<SchedulerProvider> configSource) {
    this.validatorSource = validatorSource;
    this.rulesSource = rulesSource;
    this.configSource = configSource;
  }

  /**
   * Static entry point that wraps the three providers in a new factory without reading any of
   * them.
   */
  public static ValidateEmailUseCase_Factory create(Provider<EmailValidator> validatorSource,
      Provider<ResetPasswordMessageProvider> rulesSource,
      Provider<SchedulerProvider> configSource) {
    return new ValidateEmailUseCase_Factory(validatorSource, rulesSource, configSource);
  }

  /**
   * Argument order is validator, then message provider, as the constructor expects. The returned
   * instance still lacks a scheduler.
   */
  public static ValidateEmailUseCase newInstance(EmailValidator emailValidator,
      ResetPasswordMessageProvider resetPasswordMessageProvider) {
    return new ValidateEmailUseCase(emailValidator, resetPasswordMessageProvider);
  }

  @Override
  public ValidateEmailUseCase get() {
    // Both providers are queried on every get(), so each call gets a new use case.
    ValidateEmailUseCase instance = newInstance(validatorSource.get(), rulesSource.get());
    // Uses the plain task injector. Leaving it out leaves the scheduler unset.
    CompletableUseCase_MembersInjector.injectSchedulerProvider(instance, configSource.get());
    return instance;
  }
}
