/*
 * Supplies ResumeBaseFragment objects to the graph. The fragment has a no-argument constructor, so
 * newInstance just creates it. get then uses UserContextMembersInjector to set a CheckUserLoggedIn
 * from the first provider and a DayWorkExceptionMapper from the second. The constructor and create
 * store the two providers without resolving them.
 */
package com.dalverex.dayworkapp.presentation.resume;

import com.dalverex.dayworkapp.core.viewmodel.UserContextMembersInjector;
import com.dalverex.dayworkapp.domain.user.CheckUserLoggedIn;

import app.error.mapper.DayWorkExceptionMapper;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a ResumeBaseFragment and then sets its user and config members, so the fragment is never
 * handed out half injected.
 */
public final class ResumeBaseFragment_Factory implements Factory<ResumeBaseFragment> {

    private final Provider<CheckUserLoggedIn> userProvider;
    /**
     * Yields the DayWorkExceptionMapper that get passes to injectConfig.
     */
    private final Provider<DayWorkExceptionMapper> storageProvider;

    /**
     * The first parameter becomes userProvider and the second storageProvider. Swapping them would
     * not compile, because their types differ.
     */
    public ResumeBaseFragment_Factory(Provider<CheckUserLoggedIn> provider, Provider<DayWorkExceptionMapper> provider1) {
        this.userProvider = provider;
        this.storageProvider = provider1;
    }

    public static ResumeBaseFragment_Factory create(Provider<CheckUserLoggedIn> provider, Provider<DayWorkExceptionMapper> provider1) {
        return new ResumeBaseFragment_Factory(provider, provider1);
    }

    /**
     * Returns a bare fragment with no members set; callers must inject the user and config
     * themselves.
     */
    public static ResumeBaseFragment newInstance() {
        return new ResumeBaseFragment();
    }

    @Override
    public ResumeBaseFragment get() {
        ResumeBaseFragment baseFragment = newInstance();
        // The user goes in before the config, and a fresh value is pulled from each provider on
        // every get call.
        UserContextMembersInjector.injectUser(baseFragment, userProvider.get());
        UserContextMembersInjector.injectConfig(baseFragment, storageProvider.get());
        return baseFragment;

    }
}
