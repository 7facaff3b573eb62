/*
 * Builds SearchAddressViewModel in two steps: get passes the search use case and the item mapper
 * to the constructor through newInstance, then sets the login check and the exception mapper
 * through UserContextMembersInjector. All four providers are fixed when the factory is built and
 * are asked again on each get, so every call returns a new view model. create simply forwards its
 * four providers to the constructor.
 */
package com.dalverex.dayworkapp.presentation.id_card.search_address;

import app.error.mapper.DayWorkExceptionMapper;
import app.address.AddressSearchUseCase;
import com.dalverex.dayworkapp.core.viewmodel.UserContextMembersInjector;
import com.dalverex.dayworkapp.domain.user.CheckUserLoggedIn;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory for SearchAddressViewModel. It builds the view model from a search use case and
 * an item mapper, then injects the user-context members.
 */
public final class SearchAddressViewModel_Factory implements Factory<SearchAddressViewModel> {
    private final Provider<AddressSearchUseCase> addressSearchUseCaseProvider;

    /**
     * If this provider is AddressItemMapper_Factory, each view model receives its own new mapper,
     * because that factory constructs one on every get.
     */
    private final Provider<AddressItemMapper> addressItemMapperProvider;

    private final Provider<CheckUserLoggedIn> checkUserLoggedInProvider;

    private final Provider<DayWorkExceptionMapper> dayWorkExceptionMapperProvider;

    public SearchAddressViewModel_Factory(Provider<AddressSearchUseCase> addressSearchUseCaseProvider,
            Provider<AddressItemMapper> addressItemMapperProvider,
            Provider<CheckUserLoggedIn> checkUserLoggedInProvider,
            Provider<DayWorkExceptionMapper> dayWorkExceptionMapperProvider) {
        this.addressSearchUseCaseProvider = addressSearchUseCaseProvider;
        this.addressItemMapperProvider = addressItemMapperProvider;
        this.checkUserLoggedInProvider = checkUserLoggedInProvider;
        this.dayWorkExceptionMapperProvider = dayWorkExceptionMapperProvider;
    }

    @Override
    public SearchAddressViewModel get() {
        // Constructor argument order is use case, then mapper. The user check and exception mapper
        // are added after the instance exists.
        SearchAddressViewModel instance = newInstance(addressSearchUseCaseProvider.get(), addressItemMapperProvider.get());
        // The other view model factories make the same two injector calls, so each such view model
        // receives its login check and exception mapper the same way before it is returned.
        UserContextMembersInjector.injectUser(instance, checkUserLoggedInProvider.get());
        UserContextMembersInjector.injectConfig(instance, dayWorkExceptionMapperProvider.get());
        return instance;
    }

    /**
     * Every provider has a distinct type, so passing two of them in swapped positions fails to
     * compile instead of wiring the wrong dependency.
     */
    public static SearchAddressViewModel_Factory create(
            Provider<AddressSearchUseCase> addressSearchUseCaseProvider,
            Provider<AddressItemMapper> addressItemMapperProvider,
            Provider<CheckUserLoggedIn> checkUserLoggedInProvider,
            Provider<DayWorkExceptionMapper> dayWorkExceptionMapperProvider) {
        return new SearchAddressViewModel_Factory(addressSearchUseCaseProvider, addressItemMapperProvider, checkUserLoggedInProvider, dayWorkExceptionMapperProvider);
    }

    /**
     * Returns a view model without the user check or exception mapper. Callers must inject both
     * afterwards.
     */
    public static SearchAddressViewModel newInstance(
            AddressSearchUseCase addressSearchUseCase, AddressItemMapper addressItemMapper) {
        return new SearchAddressViewModel(addressSearchUseCase, addressItemMapper);
    }
}
