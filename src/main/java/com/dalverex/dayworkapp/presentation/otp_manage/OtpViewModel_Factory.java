package com.dalverex.dayworkapp.presentation.otp_manage;

import app.otp.ConfirmOtpUseCase;
import app.otp.DialingCodesUseCase;
import app.otp.OtpData;
import app.otp.RequestOtpUseCase;
import app.error.mapper.DayWorkExceptionMapper;
import com.dalverex.dayworkapp.core.base.SchedulerProvider;
import com.dalverex.dayworkapp.core.viewmodel.UserContextMembersInjector;
import com.dalverex.dayworkapp.domain.user.CheckUserLoggedIn;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Field names do not match their types; go by the type and by argument position when wiring.
 */
public final class OtpViewModel_Factory implements Factory<OtpViewModel> {
  private final Provider<SchedulerProvider> otpRepositoryProvider;

  private final Provider<ConfirmOtpUseCase> otpApiProvider;

  private final Provider<PhoneNumberThValidator> sessionProvider;

  private final Provider<PhoneNumberInternationalValidator> managerProvider;

  private final Provider<RequestOtpUseCase> formatterProvider;

  private final Provider<OtpData> timerProvider;

  private final Provider<DialingCodesUseCase> validatorProvider;

  private final Provider<CheckUserLoggedIn> userProvider;

  private final Provider<DayWorkExceptionMapper> analyticsProvider;

  public OtpViewModel_Factory(Provider<SchedulerProvider> otpRepositoryProvider,
      Provider<ConfirmOtpUseCase> otpApiProvider,
      Provider<PhoneNumberThValidator> sessionProvider,
      Provider<PhoneNumberInternationalValidator> managerProvider,
      Provider<RequestOtpUseCase> formatterProvider, Provider<OtpData> timerProvider,
      Provider<DialingCodesUseCase> validatorProvider, Provider<CheckUserLoggedIn> userProvider,
      Provider<DayWorkExceptionMapper> analyticsProvider) {
    this.otpRepositoryProvider = otpRepositoryProvider;
    this.otpApiProvider = otpApiProvider;
    this.sessionProvider = sessionProvider;
    this.managerProvider = managerProvider;
    this.formatterProvider = formatterProvider;
    this.timerProvider = timerProvider;
    this.validatorProvider = validatorProvider;
    this.userProvider = userProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public OtpViewModel get() {
    // The seven constructor arguments are passed in declaration order; swapping two of the same
    // slot type order would break wiring, so keep this order in step with newInstance.
    OtpViewModel instance = newInstance(otpRepositoryProvider.get(), otpApiProvider.get(), sessionProvider.get(), managerProvider.get(), formatterProvider.get(), timerProvider.get(), validatorProvider.get());
    // User and config are injected after construction, so the view model's constructor must not
    // read them.
    UserContextMembersInjector.injectUser(instance, userProvider.get());
    // Each get call pulls fresh values from every provider, so each call yields a new view model
    // unless a provider itself returns a shared instance.
    UserContextMembersInjector.injectConfig(instance, analyticsProvider.get());
    return instance;
  }

  /**
   * Static entry point used in place of the constructor; returns a new factory every call.
   */
  public static OtpViewModel_Factory create(
      Provider<SchedulerProvider> otpRepositoryProvider,
      Provider<ConfirmOtpUseCase> otpApiProvider,
      Provider<PhoneNumberThValidator> sessionProvider,
      Provider<PhoneNumberInternationalValidator> managerProvider,
      Provider<RequestOtpUseCase> formatterProvider, Provider<OtpData> timerProvider,
      Provider<DialingCodesUseCase> validatorProvider, Provider<CheckUserLoggedIn> userProvider,
      Provider<DayWorkExceptionMapper> analyticsProvider) {
    return new OtpViewModel_Factory(otpRepositoryProvider, otpApiProvider, sessionProvider, managerProvider, formatterProvider, timerProvider, validatorProvider, userProvider, analyticsProvider);
  }

  /**
   * Builds the view model without the post-construction user and config injection that get
   * performs.
   */
  public static OtpViewModel newInstance(SchedulerProvider scheduler, ConfirmOtpUseCase otpRepository,
      PhoneNumberThValidator session, PhoneNumberInternationalValidator manager,
      RequestOtpUseCase formatter, OtpData timer, DialingCodesUseCase validator) {
    return new OtpViewModel(scheduler, otpRepository, session, manager, formatter, timer, validator);
  }
}
