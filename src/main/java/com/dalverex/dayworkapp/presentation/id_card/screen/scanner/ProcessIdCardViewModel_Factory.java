/*
 * Produces ProcessIdCardViewModel instances in two stages: get constructs the view model with the
 * address lookup use case through newInstance, then hands the login check and the exception mapper
 * to UserContextMembersInjector. The three providers are held for the factory's lifetime and asked
 * again on every get, so each call returns a new view model built from whatever those providers
 * return at that moment. create is a static shortcut for the constructor.
 */
package com.dalverex.dayworkapp.presentation.id_card.screen.scanner;

import app.error.mapper.DayWorkExceptionMapper;
import app.certificate.SearchAddressByIdCardUseCase;
import com.dalverex.dayworkapp.core.viewmodel.UserContextMembersInjector;
import com.dalverex.dayworkapp.domain.user.CheckUserLoggedIn;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory for ProcessIdCardViewModel. It builds the view model with the address lookup use
 * case, then injects the shared user-context members.
 */
public final class ProcessIdCardViewModel_Factory implements Factory<ProcessIdCardViewModel> {
    /**
     * Asked once per get call; whether repeated calls share one use case or receive new ones
     * depends on how this provider is bound.
     */
    private final Provider<SearchAddressByIdCardUseCase> searchAddressByIdCardUseCaseProvider;

    private final Provider<CheckUserLoggedIn> checkUserLoggedInProvider;

    private final Provider<DayWorkExceptionMapper> dayWorkExceptionMapperProvider;

    public ProcessIdCardViewModel_Factory(
            Provider<SearchAddressByIdCardUseCase> searchAddressByIdCardUseCaseProvider,
            Provider<CheckUserLoggedIn> checkUserLoggedInProvider,
            Provider<DayWorkExceptionMapper> dayWorkExceptionMapperProvider) {
        this.searchAddressByIdCardUseCaseProvider = searchAddressByIdCardUseCaseProvider;
        this.checkUserLoggedInProvider = checkUserLoggedInProvider;
        this.dayWorkExceptionMapperProvider = dayWorkExceptionMapperProvider;
    }

    @Override
    public ProcessIdCardViewModel get() {
        // Only the use case goes through the constructor; the remaining two dependencies are
        // member-injected below.
        ProcessIdCardViewModel instance = newInstance(searchAddressByIdCardUseCaseProvider.get());
        // Member injection runs after construction, so these values are not available inside the
        // view model constructor.
        UserContextMembersInjector.injectUser(instance, checkUserLoggedInProvider.get());
        // Both injections finish before the instance is returned, so a caller of get never
        // receives a view model with only some members set.
        UserContextMembersInjector.injectConfig(instance, dayWorkExceptionMapperProvider.get());
        return instance;
    }

    /**
     * Returns a new factory on every call, unlike AddressItemMapper_Factory, which has no
     * providers and reuses one holder instance.
     */
    public static ProcessIdCardViewModel_Factory create(
            Provider<SearchAddressByIdCardUseCase> searchAddressByIdCardUseCaseProvider,
            Provider<CheckUserLoggedIn> checkUserLoggedInProvider,
            Provider<DayWorkExceptionMapper> dayWorkExceptionMapperProvider) {
        return new ProcessIdCardViewModel_Factory(searchAddressByIdCardUseCaseProvider, checkUserLoggedInProvider, dayWorkExceptionMapperProvider);
    }

    /**
     * Returns a view model without the user check or exception mapper. Callers must inject both
     * before use.
     */
    public static ProcessIdCardViewModel newInstance(
            SearchAddressByIdCardUseCase searchAddressByIdCardUseCase) {
        return new ProcessIdCardViewModel(searchAddressByIdCardUseCase);
    }
}
