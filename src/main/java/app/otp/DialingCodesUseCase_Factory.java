/*
 * Creates DialingCodesUseCase objects for Dagger with a single OtpRepository dependency. get()
 * constructs the use case through newInstance and then sets its SchedulerProvider with
 * SingleUseCase_MembersInjector, the same injector ConfirmOtpUseCase_Factory uses. Each call asks
 * both providers again and returns a new instance.
 */
package app.otp;

import com.dalverex.dayworkapp.core.base.SchedulerProvider;
import com.dalverex.dayworkapp.core.usecase.SingleUseCase_MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a DialingCodesUseCase from the OTP repository. The scheduler is injected afterwards
 * through the result-task injector.
 */
public final class DialingCodesUseCase_Factory implements Factory<DialingCodesUseCase> {
  private final Provider<OtpRepository> sessionSource;
  private final Provider<SchedulerProvider> configSource;

  public DialingCodesUseCase_Factory(Provider<OtpRepository> sessionSource,
      Provider<SchedulerProvider> configSource) {
    this.sessionSource = sessionSource;
    this.configSource = configSource;
  }

  public static DialingCodesUseCase_Factory create(Provider<OtpRepository> sessionSource,
      Provider<SchedulerProvider> configSource) {
    // Wraps both providers; neither is queried until get().
    return new DialingCodesUseCase_Factory(sessionSource, configSource);
  }

  /**
   * Has no scheduler. Callers must inject one before use.
   */
  public static DialingCodesUseCase newInstance(OtpRepository otpRepository) {
    return new DialingCodesUseCase(otpRepository);
  }

  @Override
  public DialingCodesUseCase get() {
    // The OtpRepository is requested first; the scheduler provider is asked only once the use case
    // exists.
    DialingCodesUseCase instance = newInstance(sessionSource.get());
    // Runs after construction. Omitting it leaves the use case without a scheduler.
    SingleUseCase_MembersInjector.injectSchedulerProvider(instance, configSource.get());
    return instance;
  }
}
