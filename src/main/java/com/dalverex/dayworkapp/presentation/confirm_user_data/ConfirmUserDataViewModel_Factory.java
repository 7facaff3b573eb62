/*
 * Produces ConfirmUserDataViewModel instances. The constructor and create() only store eight
 * providers. get() resolves six of them in order, passes them through newInstance, then sets the
 * login check and exception mapper with UserContextMembersInjector before returning. newInstance
 * can also be called directly, but it sets neither injected member.
 */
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
public final class ConfirmUserDataViewModel_Factory
    implements dagger.internal.Factory<ConfirmUserDataViewModel> {
  /**
   * The three user use cases fill the first three constructor slots, in the order of these fields.
   */
  private final javax.inject.Provider<GetLocalUser> getLocalUserProvider;

  private final javax.inject.Provider<SyncUserStateUseCase> syncUserStateUseCaseProvider;

  /**
   * Third constructor argument, resolved before the two date converters.
   */
  private final javax.inject.Provider<UpdateUserPersonalInfoUseCase> updateUserPersonalInfoUseCaseProvider;

  /**
   * Converts the birth date shown on screen to RFC 3339. The reverse direction is handled by
   * rfc3339ToSlashDateProvider.
   */
  private final javax.inject.Provider<DisplayBirthDateToRfc3339> displayBirthDateToRfc3339Provider;

  /**
   * Fifth constructor argument, resolved right after displayBirthDateToRfc3339Provider in get().
   */
  private final javax.inject.Provider<Rfc3339ToSlashDate> rfc3339ToSlashDateProvider;

  /**
   * The validator type comes from the Apache Commons Validator package, and a fresh one is
   * requested for each view model.
   */
  private final javax.inject.Provider<org.apache.commons.validator.routines.EmailValidator> validatorProvider;

  /**
   * Not passed to the constructor; get() hands it to UserContextMembersInjector.injectUser once
   * the view model exists.
   */
  private final javax.inject.Provider<CheckUserLoggedIn> checkUserLoggedIn;

  /**
   * Also kept out of the constructor; get() sets it through injectConfig as the final step.
   */
  private final javax.inject.Provider<DayWorkExceptionMapper> dayWorkExceptionMapper;

  /**
   * Providers are only stored here. None of them is queried until get() runs.
   */
  public ConfirmUserDataViewModel_Factory(
      javax.inject.Provider<GetLocalUser> getLocalUserProvider,
      javax.inject.Provider<SyncUserStateUseCase> syncUserStateUseCaseProvider,
      javax.inject.Provider<UpdateUserPersonalInfoUseCase> updateUserPersonalInfoUseCaseProvider,
      javax.inject.Provider<DisplayBirthDateToRfc3339> displayBirthDateToRfc3339Provider,
      javax.inject.Provider<Rfc3339ToSlashDate> rfc3339ToSlashDateProvider,
      javax.inject.Provider<org.apache.commons.validator.routines.EmailValidator> validatorProvider,
      javax.inject.Provider<CheckUserLoggedIn> checkUserLoggedIn,
      javax.inject.Provider<DayWorkExceptionMapper> dayWorkExceptionMapper) {
    this.getLocalUserProvider = getLocalUserProvider;
    this.syncUserStateUseCaseProvider = syncUserStateUseCaseProvider;
    this.updateUserPersonalInfoUseCaseProvider = updateUserPersonalInfoUseCaseProvider;
    this.displayBirthDateToRfc3339Provider = displayBirthDateToRfc3339Provider;
    this.rfc3339ToSlashDateProvider = rfc3339ToSlashDateProvider;
    this.validatorProvider = validatorProvider;
    this.checkUserLoggedIn = checkUserLoggedIn;
    this.dayWorkExceptionMapper = dayWorkExceptionMapper;
  }

  /**
   * Static route to the constructor that takes the same eight providers in the same order and adds
   * no caching.
   */
  public static ConfirmUserDataViewModel_Factory create(
      javax.inject.Provider<GetLocalUser> getLocalUserProvider,
      javax.inject.Provider<SyncUserStateUseCase> syncUserStateUseCaseProvider,
      javax.inject.Provider<UpdateUserPersonalInfoUseCase> updateUserPersonalInfoUseCaseProvider,
      javax.inject.Provider<DisplayBirthDateToRfc3339> displayBirthDateToRfc3339Provider,
      javax.inject.Provider<Rfc3339ToSlashDate> rfc3339ToSlashDateProvider,
      javax.inject.Provider<org.apache.commons.validator.routines.EmailValidator> validatorProvider,
      javax.inject.Provider<CheckUserLoggedIn> checkUserLoggedIn,
      javax.inject.Provider<DayWorkExceptionMapper> dayWorkExceptionMapper) {
    // Passes the eight providers on in the order the constructor declares them.
    return new ConfirmUserDataViewModel_Factory(getLocalUserProvider,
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
      Rfc3339ToSlashDate rfc3339ToSlashDate, org.apache.commons.validator.routines.EmailValidator validator) {
    // Builds the view model from objects that are already resolved; a caller using this path
    // directly must supply the login check and exception mapper itself if they are needed.
    return new ConfirmUserDataViewModel(getLocalUser, syncUserStateUseCase,
        updateUserPersonalInfoUseCase, displayBirthDateToRfc3339, rfc3339ToSlashDate, validator);
  }

  /**
   * Every call makes a new view model, and the factory keeps no reference to it afterwards.
   */
  @Override
  public ConfirmUserDataViewModel get() {
    // Providers are called in argument order, each once per view model.
    ConfirmUserDataViewModel instance = newInstance(getLocalUserProvider.get(),
        syncUserStateUseCaseProvider.get(), updateUserPersonalInfoUseCaseProvider.get(),
        displayBirthDateToRfc3339Provider.get(), rfc3339ToSlashDateProvider.get(), validatorProvider.get());
    // These two injections must follow construction. The constructor never receives the user check
    // or the exception mapper.
    UserContextMembersInjector.injectUser(instance, checkUserLoggedIn.get());
    // injectConfig runs after injectUser, so the user check is already in place by the time the
    // mapper is set.
    UserContextMembersInjector.injectConfig(instance, dayWorkExceptionMapper.get());
    // Returned only after both injections, so a view model obtained through get() is always fully
    // wired.
    return instance;
  }
}
