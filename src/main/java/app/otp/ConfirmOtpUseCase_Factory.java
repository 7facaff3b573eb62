/*
 * Builds ConfirmOtpUseCase for Dagger from an OtpRepository and a UserRepository, then sets its
 * SchedulerProvider in a second step. create wraps the three providers, newInstance is the plain
 * constructor call, and get() chains them: construct, inject, return. The object from get() is the
 * only one that leaves this factory with a scheduler already set.
 */
package app.otp;

import com.dalverex.dayworkapp.core.base.SchedulerProvider;
import com.dalverex.dayworkapp.core.usecase.SingleUseCase_MembersInjector;
import com.dalverex.dayworkapp.domain.user.UserRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a ConfirmOtpUseCase. It uses the result-task injector, not the plain task one, to set the
 * scheduler.
 */
public final class ConfirmOtpUseCase_Factory implements Factory<ConfirmOtpUseCase> {
  /**
   * Supplies the OtpRepository, the first constructor argument.
   */
  private final Provider<OtpRepository> sessionSource;
  private final Provider<UserRepository> userService;
  /**
   * Supplies the SchedulerProvider; it is read only after the use case exists.
   */
  private final Provider<SchedulerProvider> configSource;

  public ConfirmOtpUseCase_Factory(Provider<OtpRepository> sessionSource,
      Provider<UserRepository> userService, Provider<SchedulerProvider> configSource) {
    this.sessionSource = sessionSource;
    this.userService = userService;
    this.configSource = configSource;
  }

  public static ConfirmOtpUseCase_Factory create(Provider<OtpRepository> sessionSource,
      Provider<UserRepository> userService, Provider<SchedulerProvider> configSource) {
    // Nothing is resolved when the factory is created.
    return new ConfirmOtpUseCase_Factory(sessionSource, userService, configSource);
  }

  /**
   * Returns an instance with no scheduler. Pair it with SingleUseCase_MembersInjector.inject when
   * used outside get().
   */
  public static ConfirmOtpUseCase newInstance(OtpRepository otpRepository,
      UserRepository userRepository) {
    return new ConfirmOtpUseCase(otpRepository, userRepository);
  }

  @Override
  public ConfirmOtpUseCase get() {
    // A new instance and new provider lookups come with every call.
    ConfirmOtpUseCase instance = newInstance(sessionSource.get(), userService.get());
    // The injector has to match the use case's base type, so this must stay
    // SingleUseCase_MembersInjector.
    SingleUseCase_MembersInjector.injectSchedulerProvider(instance, configSource.get());
    return instance;
  }
}
