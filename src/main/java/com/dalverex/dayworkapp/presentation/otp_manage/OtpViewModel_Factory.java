/*
 * Produces OtpViewModel instances for the dependency graph from nine providers. Seven of them feed
 * the view model's constructor through newInstance. The other two, a CheckUserLoggedIn and a
 * DayWorkExceptionMapper, are applied afterwards by UserContextMembersInjector. The factory stores
 * providers only and resolves them inside get, so nothing is fetched until a view model is
 * requested. The static create and newInstance let code build the factory, or a bare view model,
 * without going through get.
 */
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
 * Each provider field maps to exactly one slot. The first seven fill OtpViewModel's constructor
 * parameters in the same order, and the last two fill the user and config injection in get.
 */
public final class OtpViewModel_Factory implements Factory<OtpViewModel> {
  private final Provider<SchedulerProvider> schedulerProviderProvider;

  private final Provider<ConfirmOtpUseCase> confirmOTPAndRefreshNumberUseCaseProvider;

  private final Provider<PhoneNumberThValidator> phoneNumberTHValidatorUseCaseProvider;

  private final Provider<PhoneNumberInternationalValidator> phoneNumberInternationalValidatorUseCaseProvider;

  private final Provider<RequestOtpUseCase> requestOTPUseCaseProvider;

  /**
   * This provider is typed OtpData. It fills the sixth constructor slot, which newInstance names
   * otpMessageProvider.
   */
  private final Provider<OtpData> otpMessageProviderProvider;

  private final Provider<DialingCodesUseCase> requestDialingCodesUseCaseProvider;

  /**
   * Supplies the value passed to injectUser, not a constructor argument.
   */
  private final Provider<CheckUserLoggedIn> checkIfUserSessionFoundUseCaseProvider;

  /**
   * Supplies the DayWorkExceptionMapper passed to injectConfig after construction.
   */
  private final Provider<DayWorkExceptionMapper> entityToViewErrorMapperProvider;

  /**
   * Only stores the providers and resolves none of them here. A binding that fails to resolve
   * therefore shows up on the first get, not when the factory is built.
   */
  public OtpViewModel_Factory(Provider<SchedulerProvider> schedulerProviderProvider,
      Provider<ConfirmOtpUseCase> confirmOTPAndRefreshNumberUseCaseProvider,
      Provider<PhoneNumberThValidator> phoneNumberTHValidatorUseCaseProvider,
      Provider<PhoneNumberInternationalValidator> phoneNumberInternationalValidatorUseCaseProvider,
      Provider<RequestOtpUseCase> requestOTPUseCaseProvider, Provider<OtpData> otpMessageProviderProvider,
      Provider<DialingCodesUseCase> requestDialingCodesUseCaseProvider, Provider<CheckUserLoggedIn> checkIfUserSessionFoundUseCaseProvider,
      Provider<DayWorkExceptionMapper> entityToViewErrorMapperProvider) {
    this.schedulerProviderProvider = schedulerProviderProvider;
    this.confirmOTPAndRefreshNumberUseCaseProvider = confirmOTPAndRefreshNumberUseCaseProvider;
    this.phoneNumberTHValidatorUseCaseProvider = phoneNumberTHValidatorUseCaseProvider;
    this.phoneNumberInternationalValidatorUseCaseProvider = phoneNumberInternationalValidatorUseCaseProvider;
    this.requestOTPUseCaseProvider = requestOTPUseCaseProvider;
    this.otpMessageProviderProvider = otpMessageProviderProvider;
    this.requestDialingCodesUseCaseProvider = requestDialingCodesUseCaseProvider;
    this.checkIfUserSessionFoundUseCaseProvider = checkIfUserSessionFoundUseCaseProvider;
    this.entityToViewErrorMapperProvider = entityToViewErrorMapperProvider;
  }

  /**
   * On each call, get resolves the seven constructor providers and constructs the view model. It
   * then resolves the user provider and injects the user, then resolves the config provider and
   * injects the config, and returns the view model.
   */
  @Override
  public OtpViewModel get() {
    // The seven constructor arguments are passed in declaration order; swapping two of the same
    // slot type order would break wiring, so keep this order in step with newInstance.
    OtpViewModel instance = newInstance(schedulerProviderProvider.get(), confirmOTPAndRefreshNumberUseCaseProvider.get(), phoneNumberTHValidatorUseCaseProvider.get(), phoneNumberInternationalValidatorUseCaseProvider.get(), requestOTPUseCaseProvider.get(), otpMessageProviderProvider.get(), requestDialingCodesUseCaseProvider.get());
    // User and config are injected after construction, so the view model's constructor must not
    // read them.
    UserContextMembersInjector.injectUser(instance, checkIfUserSessionFoundUseCaseProvider.get());
    // Each get call pulls fresh values from every provider, so each call yields a new view model
    // unless a provider itself returns a shared instance.
    UserContextMembersInjector.injectConfig(instance, entityToViewErrorMapperProvider.get());
    return instance;
  }

  /**
   * Static entry point used in place of the constructor; returns a new factory every call.
   */
  public static OtpViewModel_Factory create(
      Provider<SchedulerProvider> schedulerProviderProvider,
      Provider<ConfirmOtpUseCase> confirmOTPAndRefreshNumberUseCaseProvider,
      Provider<PhoneNumberThValidator> phoneNumberTHValidatorUseCaseProvider,
      Provider<PhoneNumberInternationalValidator> phoneNumberInternationalValidatorUseCaseProvider,
      Provider<RequestOtpUseCase> requestOTPUseCaseProvider, Provider<OtpData> otpMessageProviderProvider,
      Provider<DialingCodesUseCase> requestDialingCodesUseCaseProvider, Provider<CheckUserLoggedIn> checkIfUserSessionFoundUseCaseProvider,
      Provider<DayWorkExceptionMapper> entityToViewErrorMapperProvider) {
    // The nine providers are passed straight through, in the same order as the constructor
    // parameters.
    return new OtpViewModel_Factory(schedulerProviderProvider, confirmOTPAndRefreshNumberUseCaseProvider, phoneNumberTHValidatorUseCaseProvider, phoneNumberInternationalValidatorUseCaseProvider, requestOTPUseCaseProvider, otpMessageProviderProvider, requestDialingCodesUseCaseProvider, checkIfUserSessionFoundUseCaseProvider, entityToViewErrorMapperProvider);
  }

  /**
   * Builds the view model without the post-construction user and config injection that get
   * performs.
   */
  public static OtpViewModel newInstance(SchedulerProvider schedulerProvider, ConfirmOtpUseCase confirmOTPAndRefreshNumberUseCase,
      PhoneNumberThValidator phoneNumberTHValidatorUseCase, PhoneNumberInternationalValidator phoneNumberInternationalValidatorUseCase,
      RequestOtpUseCase requestOTPUseCase, OtpData otpMessageProvider, DialingCodesUseCase requestDialingCodesUseCase) {
    // A plain constructor call: the validators and use cases arrive already built, and each is
    // handed to the view model in parameter order.
    return new OtpViewModel(schedulerProvider, confirmOTPAndRefreshNumberUseCase, phoneNumberTHValidatorUseCase, phoneNumberInternationalValidatorUseCase, requestOTPUseCase, otpMessageProvider, requestDialingCodesUseCase);
  }
}
