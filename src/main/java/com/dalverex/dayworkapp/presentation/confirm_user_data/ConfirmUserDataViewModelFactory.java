package com.dalverex.dayworkapp.presentation.confirm_user_data;

import app.datetime.format.DisplayBirthDateToRfc3339;
import app.datetime.format.Rfc3339ToSlashDate;
import app.error.mapper.DayWorkExceptionMapper;

import com.dalverex.dayworkapp.core.viewmodel.UserContextMembersInjector;
import com.dalverex.dayworkapp.domain.user.CheckUserLoggedIn;
import com.dalverex.dayworkapp.domain.user.GetLocalUser;
import com.dalverex.dayworkapp.domain.user.SyncUserStateUseCase;
import com.dalverex.dayworkapp.domain.user.UpdateUserPersonalInfoUseCase;

/**
 * Builds ConfirmUserDataViewModel from user use cases, two date converters and a validator. The
 * login check and exception mapper are injected afterwards.
 */
public final class ConfirmUserDataViewModelFactory
    implements h.b.c<ConfirmUserDataViewModel> {
  private final j.a.a<GetLocalUser> getLocalUserProvider;

  private final j.a.a<SyncUserStateUseCase> syncUserStateUseCaseProvider;

  private final j.a.a<UpdateUserPersonalInfoUseCase> updateUserPersonalInfoUseCaseProvider;

  /**
   * Converts the birth date shown on screen to RFC 3339. The reverse direction is handled by
   * rfc3339ToSlashDateProvider.
   */
  private final j.a.a<DisplayBirthDateToRfc3339> displayBirthDateToRfc3339Provider;

  private final j.a.a<Rfc3339ToSlashDate> rfc3339ToSlashDateProvider;

  /**
   * The validator type comes from the Apache Commons Validator package, and a fresh one is
   * requested for each view model.
   */
  private final j.a.a<org.apache.commons.validator.a.b> validatorProvider;

  private final j.a.a<CheckUserLoggedIn> checkUserLoggedIn;

  private final j.a.a<DayWorkExceptionMapper> dayWorkExceptionMapper;

  /**
   * Providers are only stored here. None of them is queried until get() runs.
   */
  public ConfirmUserDataViewModelFactory(
      j.a.a<GetLocalUser> getLocalUserProvider,
      j.a.a<SyncUserStateUseCase> syncUserStateUseCaseProvider,
      j.a.a<UpdateUserPersonalInfoUseCase> updateUserPersonalInfoUseCaseProvider,
      j.a.a<DisplayBirthDateToRfc3339> displayBirthDateToRfc3339Provider,
      j.a.a<Rfc3339ToSlashDate> rfc3339ToSlashDateProvider,
      j.a.a<org.apache.commons.validator.a.b> validatorProvider,
      j.a.a<CheckUserLoggedIn> checkUserLoggedIn,
      j.a.a<DayWorkExceptionMapper> dayWorkExceptionMapper) {
    this.getLocalUserProvider = getLocalUserProvider;
    this.syncUserStateUseCaseProvider = syncUserStateUseCaseProvider;
    this.updateUserPersonalInfoUseCaseProvider = updateUserPersonalInfoUseCaseProvider;
    this.displayBirthDateToRfc3339Provider = displayBirthDateToRfc3339Provider;
    this.rfc3339ToSlashDateProvider = rfc3339ToSlashDateProvider;
    this.validatorProvider = validatorProvider;
    this.checkUserLoggedIn = checkUserLoggedIn;
    this.dayWorkExceptionMapper = dayWorkExceptionMapper;
  }

  public static ConfirmUserDataViewModelFactory create(
      j.a.a<GetLocalUser> getLocalUserProvider,
      j.a.a<SyncUserStateUseCase> syncUserStateUseCaseProvider,
      j.a.a<UpdateUserPersonalInfoUseCase> updateUserPersonalInfoUseCaseProvider,
      j.a.a<DisplayBirthDateToRfc3339> displayBirthDateToRfc3339Provider,
      j.a.a<Rfc3339ToSlashDate> rfc3339ToSlashDateProvider,
      j.a.a<org.apache.commons.validator.a.b> validatorProvider,
      j.a.a<CheckUserLoggedIn> checkUserLoggedIn,
      j.a.a<DayWorkExceptionMapper> dayWorkExceptionMapper) {
    return new ConfirmUserDataViewModelFactory(getLocalUserProvider,
        syncUserStateUseCaseProvider, updateUserPersonalInfoUseCaseProvider,
        displayBirthDateToRfc3339Provider, rfc3339ToSlashDateProvider, validatorProvider, checkUserLoggedIn, dayWorkExceptionMapper);
  }

  /**
   * Six constructor arguments, in the order the ConfirmUserDataViewModel constructor expects. The
   * two converters are easy to swap because they sit next to each other.
   */
  public static ConfirmUserDataViewModel newInstance(GetLocalUser getLocalUser,
      SyncUserStateUseCase syncUserStateUseCase,
      UpdateUserPersonalInfoUseCase updateUserPersonalInfoUseCase,
      DisplayBirthDateToRfc3339 displayBirthDateToRfc3339,
      Rfc3339ToSlashDate rfc3339ToSlashDate, org.apache.commons.validator.a.b validator) {
    return new ConfirmUserDataViewModel(getLocalUser, syncUserStateUseCase,
        updateUserPersonalInfoUseCase, displayBirthDateToRfc3339, rfc3339ToSlashDate, validator);
  }

  @Override
  public ConfirmUserDataViewModel get() {
    // Providers are called in argument order, each once per view model.
    ConfirmUserDataViewModel instance = newInstance(getLocalUserProvider.get(),
        syncUserStateUseCaseProvider.get(), updateUserPersonalInfoUseCaseProvider.get(),
        displayBirthDateToRfc3339Provider.get(), rfc3339ToSlashDateProvider.get(), validatorProvider.get());
    // These two injections must follow construction. The constructor never receives the user check
    // or the exception mapper.
    UserContextMembersInjector.injectUser(instance, checkUserLoggedIn.get());
    UserContextMembersInjector.injectConfig(instance, dayWorkExceptionMapper.get());
    // Returned only after both injections, so a view model obtained through get() is always fully
    // wired.
    return instance;
  }
}
