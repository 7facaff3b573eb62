/*
 * Produces OtRequestViewModel instances in two stages. get resolves six providers in constructor
 * order (create, update and cancel use cases, the entity mapper, the registered-works loader and a
 * Context) and passes them to newInstance, then sets the login check and the exception mapper
 * through UserContextMembersInjector. Every provider is asked again on each get, so each call
 * builds a new view model with collaborators as the bindings supply them.
 */
package com.dalverex.dayworkapp.presentation.ot;

import android.content.Context;

import app.error.mapper.DayWorkExceptionMapper;
import app.ot.CreateOtUseCase;
import app.ot.UpdateOtUseCase;
import com.dalverex.dayworkapp.core.viewmodel.UserContextMembersInjector;
import com.dalverex.dayworkapp.domain.user.CheckUserLoggedIn;
import com.dalverex.dayworkapp.domain.work.LoadRegisteredWorksUseCase;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory for OtRequestViewModel. It passes six constructor dependencies, including the
 * cancel use case, then injects the user check and exception mapper.
 */
public final class OtRequestViewModel_Factory implements Factory<OtRequestViewModel> {
    private final Provider<CreateOtUseCase> createOtUseCaseProvider;

    private final Provider<UpdateOtUseCase> updateOtUseCaseProvider;

    private final Provider<CancelOtUseCase> cancelOtUseCaseProvider;

    private final Provider<OtEntityMapper> otEntityMapperProvider;

    private final Provider<LoadRegisteredWorksUseCase> loadRegisteredWorksUseCaseProvider;

    /**
     * The Context is the last constructor argument; this factory places no limit on which Context
     * the provider is bound to.
     */
    private final Provider<Context> contextProvider;

    private final Provider<CheckUserLoggedIn> checkUserLoggedInProvider;

    private final Provider<DayWorkExceptionMapper> dayWorkExceptionMapperProvider;

    /**
     * The eight providers are only stored here; none is called, so building the factory never
     * creates a use case or touches the Context.
     */
    public OtRequestViewModel_Factory(Provider<CreateOtUseCase> createOtUseCaseProvider,
            Provider<UpdateOtUseCase> updateOtUseCaseProvider,
            Provider<CancelOtUseCase> cancelOtUseCaseProvider,
            Provider<OtEntityMapper> otEntityMapperProvider,
            Provider<LoadRegisteredWorksUseCase> loadRegisteredWorksUseCaseProvider,
            Provider<Context> contextProvider, Provider<CheckUserLoggedIn> checkUserLoggedInProvider,
            Provider<DayWorkExceptionMapper> dayWorkExceptionMapperProvider) {
        this.createOtUseCaseProvider = createOtUseCaseProvider;
        this.updateOtUseCaseProvider = updateOtUseCaseProvider;
        this.cancelOtUseCaseProvider = cancelOtUseCaseProvider;
        this.otEntityMapperProvider = otEntityMapperProvider;
        this.loadRegisteredWorksUseCaseProvider = loadRegisteredWorksUseCaseProvider;
        this.contextProvider = contextProvider;
        this.checkUserLoggedInProvider = checkUserLoggedInProvider;
        this.dayWorkExceptionMapperProvider = dayWorkExceptionMapperProvider;
    }

    /**
     * get may run several times on one factory; each result is a separate view model, and none is
     * cached here.
     */
    @Override
    public OtRequestViewModel get() {
        // Arguments follow the constructor order. The cancel use case comes from its own provider,
        // so its scheduler is injected there before it arrives here.
        OtRequestViewModel instance = newInstance(createOtUseCaseProvider.get(), updateOtUseCaseProvider.get(), cancelOtUseCaseProvider.get(), otEntityMapperProvider.get(), loadRegisteredWorksUseCaseProvider.get(), contextProvider.get());
        // These members are set after the constructor returns, so the view model constructor
        // cannot rely on them.
        UserContextMembersInjector.injectUser(instance, checkUserLoggedInProvider.get());
        // A view model from get thus has six constructor dependencies plus these two members,
        // eight in all, one for each stored provider.
        UserContextMembersInjector.injectConfig(instance, dayWorkExceptionMapperProvider.get());
        return instance;
    }

    /**
     * Every provider has a distinct type, so passing two in swapped positions fails to compile
     * instead of wiring the wrong dependency.
     */
    public static OtRequestViewModel_Factory create(
            Provider<CreateOtUseCase> createOtUseCaseProvider,
            Provider<UpdateOtUseCase> updateOtUseCaseProvider,
            Provider<CancelOtUseCase> cancelOtUseCaseProvider,
            Provider<OtEntityMapper> otEntityMapperProvider,
            Provider<LoadRegisteredWorksUseCase> loadRegisteredWorksUseCaseProvider,
            Provider<Context> contextProvider, Provider<CheckUserLoggedIn> checkUserLoggedInProvider,
            Provider<DayWorkExceptionMapper> dayWorkExceptionMapperProvider) {
        return new OtRequestViewModel_Factory(createOtUseCaseProvider, updateOtUseCaseProvider, cancelOtUseCaseProvider, otEntityMapperProvider, loadRegisteredWorksUseCaseProvider, contextProvider, checkUserLoggedInProvider, dayWorkExceptionMapperProvider);
    }

    /**
     * Returns a view model without the user-context members; callers must inject both before using
     * it.
     */
    public static OtRequestViewModel newInstance(CreateOtUseCase createOtUseCase,
            UpdateOtUseCase updateOtUseCase, CancelOtUseCase cancelOtUseCase,
            OtEntityMapper otEntityMapper, LoadRegisteredWorksUseCase loadRegisteredWorksUseCase,
            Context context) {
        return new OtRequestViewModel(createOtUseCase, updateOtUseCase, cancelOtUseCase, otEntityMapper, loadRegisteredWorksUseCase, context);
    }
}
