/*
 * Builds a RequestOtpUseCase for Dagger in two steps. newInstance constructs it from an
 * OtpRepository, and get() then passes the scheduler provider to SingleUseCase_MembersInjector.
 * The constructor and create only store the two providers. Nothing is fetched from them until
 * get() runs, and get() reads each provider once per call.
 */
package app.otp;

import com.dalverex.dayworkapp.core.base.SchedulerProvider;
import com.dalverex.dayworkapp.core.usecase.SingleUseCase_MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a RequestOtpUseCase. It shares the OTP repository type with the other OTP factories, and
 * the scheduler is set by the result-task injector.
 */
public final class RequestOtpUseCase_Factory implements Factory<RequestOtpUseCase> {
  /**
   * Supplies the OtpRepository passed to newInstance, the only constructor argument.
   */
  private final Provider<OtpRepository> sessionSource;
  /**
   * Supplies the SchedulerProvider, which is used only for field injection in get() and never for
   * construction.
   */
  private final Provider<SchedulerProvider> configSource;

  public RequestOtpUseCase_Factory(Provider<OtpRepository> sessionSource,
      Provider<SchedulerProvider> configSource) {
    this.sessionSource = sessionSource;
    this.configSource = configSource;
  }

  public static RequestOtpUseCase_Factory create(Provider<OtpRepository> sessionSource,
      Provider<SchedulerProvider> configSource) {
    return new RequestOtpUseCase_Factory(sessionSource, configSource);
  }

  /**
   * Returns the use case without its scheduler set.
   */
  public static RequestOtpUseCase newInstance(OtpRepository otpRepository) {
    return new RequestOtpUseCase(otpRepository);
  }

  @Override
  public RequestOtpUseCase get() {
    RequestOtpUseCase instance = newInstance(sessionSource.get());
    // The scheduler is applied after construction. It must come after newInstance.
    SingleUseCase_MembersInjector.injectSchedulerProvider(instance, configSource.get());
    return instance;
  }
}
