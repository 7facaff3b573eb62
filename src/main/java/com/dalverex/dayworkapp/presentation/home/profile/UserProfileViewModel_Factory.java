/*
 * Assembles UserProfileViewModel in two stages. get() reads twenty-one providers and passes their
 * values, in constructor order, through newInstance() to the constructor. It then reads
 * sessionUserProvider and sessionProvider2 and hands their values to
 * UserContextMembersInjector.injectUser and injectConfig on the finished object. create() and the
 * constructor only store the providers, so no dependency is resolved until get() runs, and every
 * get() returns a new view model.
 */
package com.dalverex.dayworkapp.presentation.home.profile;

import app.account.usecase.ClearLocalDataUseCase;
import app.certificate.FetchUserCertificateUseCase;
import app.certificate.UserCertificateStoreUseCase;
import app.coins.FetchUserCoinsUseCase;
import app.coins.RetrieveUserCoinsUseCase;
import app.error.mapper.DayWorkExceptionMapper;
import app.resetpassword.ResetPasswordMessageProvider;
import app.resume.certificate.FetchResumeCertificateStateUseCase;
import app.resume.certificate.ResumeCertificateStateUseCase;
import app.resume.education.factory.ResumeProgressUseCase;

import com.dalverex.dayworkapp.core.base.SchedulerProvider;
import com.dalverex.dayworkapp.core.viewmodel.UserContextMembersInjector;
import com.dalverex.dayworkapp.domain.bank.CachedUserBankListUseCase;
import com.dalverex.dayworkapp.domain.bank.FetchUserBanksUseCase;
import com.dalverex.dayworkapp.domain.user.CheckUserLoggedIn;
import com.dalverex.dayworkapp.domain.user.FetchUserUseCase;
import com.dalverex.dayworkapp.domain.user.GetLocalUser;
import com.dalverex.dayworkapp.domain.user.GetLocalUserUseCase;
import com.dalverex.dayworkapp.domain.user.GetUserBlacklistUseCase;
import com.dalverex.dayworkapp.domain.user.ResetPasswordUseCase;
import com.dalverex.dayworkapp.domain.user.UpdateBlacklistUseCase;
import com.dalverex.dayworkapp.domain.user.UploadProfileImageUseCase;
import com.dalverex.dayworkapp.domain.user_company.CachedFetchUserCompanyUseCase;

/**
 * Builds UserProfileViewModel from twenty-three providers: twenty-one become constructor
 * arguments, and the last two are injected into fields after construction. Field names often do
 * not match their types, so go by the generic type when editing.
 */
public final class UserProfileViewModel_Factory implements dagger.internal.Factory<UserProfileViewModel> {
    /**
     * Argument 1 of newInstance, the profile image upload use case; the field name does not
     * describe it.
     */
    private final javax.inject.Provider<UploadProfileImageUseCase> userProvider;
    /**
     * Argument 2: the local-data clearing use case.
     */
    private final javax.inject.Provider<ClearLocalDataUseCase> bankInfoProvider;
    /**
     * Argument 3: the coin fetch use case, separate from the coin retrieval use case at argument
     * 17.
     */
    private final javax.inject.Provider<FetchUserCoinsUseCase> accountProvider;
    /**
     * Argument 4: the certificate fetch use case.
     */
    private final javax.inject.Provider<FetchUserCertificateUseCase> bookProvider;
    /**
     * Argument 5: the bank fetch use case. Do not confuse it with bankServiceProvider, argument
     * 16, which holds the cached bank list use case.
     */
    private final javax.inject.Provider<FetchUserBanksUseCase> bankProvider;
    /**
     * Argument 6: FetchUserUseCase, despite the bank in the field name.
     */
    private final javax.inject.Provider<FetchUserUseCase> bankUserProvider;
    /**
     * Argument 7: the resume certificate state fetch use case. Argument 19, statusProvider, holds
     * the separate ResumeCertificateStateUseCase.
     */
    private final javax.inject.Provider<FetchResumeCertificateStateUseCase> cardProvider;
    /**
     * Argument 8: the blacklist update use case. The blacklist read use case comes from
     * userDataProvider, argument 20.
     */
    private final javax.inject.Provider<UpdateBlacklistUseCase> cardUserProvider;
    /**
     * Argument 9: the reset-password message provider, which newInstance places directly before
     * the ResetPasswordUseCase of argument 10.
     */
    private final javax.inject.Provider<ResetPasswordMessageProvider> uploadProvider;
    /**
     * This sessionProvider holds ResetPasswordUseCase; the exception mapper is sessionProvider2,
     * and the two are easy to mix up.
     */
    private final javax.inject.Provider<ResetPasswordUseCase> sessionProvider;
    /**
     * Argument 11: GetLocalUserUseCase. It is a different type from the GetLocalUser of argument
     * 14, from profileProvider.
     */
    private final javax.inject.Provider<GetLocalUserUseCase> companyProvider;
    /**
     * Argument 12: the HomeItemMapper. homeProvider is the one field here whose name loosely
     * matches its type.
     */
    private final javax.inject.Provider<HomeItemMapper> homeProvider;
    /**
     * Argument 13: the resume progress use case.
     */
    private final javax.inject.Provider<ResumeProgressUseCase> viewProvider;
    /**
     * Argument 14: GetLocalUser, distinct from the GetLocalUserUseCase of argument 11.
     */
    private final javax.inject.Provider<GetLocalUser> profileProvider;
    /**
     * Argument 15: the user certificate store use case.
     */
    private final javax.inject.Provider<UserCertificateStoreUseCase> dataProvider;
    /**
     * Argument 16: the cached bank list use case.
     */
    private final javax.inject.Provider<CachedUserBankListUseCase> bankServiceProvider;
    /**
     * Argument 17: the coin retrieval use case.
     */
    private final javax.inject.Provider<RetrieveUserCoinsUseCase> requestProvider;
    /**
     * Argument 18: the cached user company fetch use case.
     */
    private final javax.inject.Provider<CachedFetchUserCompanyUseCase> companyUserProvider;
    /**
     * Argument 19: ResumeCertificateStateUseCase.
     */
    private final javax.inject.Provider<ResumeCertificateStateUseCase> statusProvider;
    /**
     * Argument 20: the blacklist read use case.
     */
    private final javax.inject.Provider<GetUserBlacklistUseCase> userDataProvider;
    /**
     * Argument 21, the last value newInstance takes. The two providers after this one are
     * member-injected instead of passed to the constructor.
     */
    private final javax.inject.Provider<SchedulerProvider> coreProvider;
    /**
     * The twenty-second provider, and the first of the two whose values newInstance never
     * receives.
     */
    private final javax.inject.Provider<CheckUserLoggedIn> sessionUserProvider;
    /**
     * Used only in get(), for injectConfig after construction.
     */
    private final javax.inject.Provider<DayWorkExceptionMapper> sessionProvider2;

    /**
     * Parameters are assigned to fields one to one in declaration order, and create() and get()
     * rely on the same order. Inserting a dependency means changing all three together.
     */
    public UserProfileViewModel_Factory(javax.inject.Provider<UploadProfileImageUseCase> userProvider, javax.inject.Provider<ClearLocalDataUseCase> bankInfoProvider, javax.inject.Provider<FetchUserCoinsUseCase> accountProvider, javax.inject.Provider<FetchUserCertificateUseCase> bookProvider, javax.inject.Provider<FetchUserBanksUseCase> bankProvider, javax.inject.Provider<FetchUserUseCase> bankUserProvider, javax.inject.Provider<FetchResumeCertificateStateUseCase> cardProvider, javax.inject.Provider<UpdateBlacklistUseCase> cardUserProvider, javax.inject.Provider<ResetPasswordMessageProvider> uploadProvider, javax.inject.Provider<ResetPasswordUseCase> sessionProvider, javax.inject.Provider<GetLocalUserUseCase> companyProvider, javax.inject.Provider<HomeItemMapper> homeProvider, javax.inject.Provider<ResumeProgressUseCase> viewProvider, javax.inject.Provider<GetLocalUser> profileProvider, javax.inject.Provider<UserCertificateStoreUseCase> dataProvider, javax.inject.Provider<CachedUserBankListUseCase> bankServiceProvider, javax.inject.Provider<RetrieveUserCoinsUseCase> requestProvider, javax.inject.Provider<CachedFetchUserCompanyUseCase> companyUserProvider, javax.inject.Provider<ResumeCertificateStateUseCase> statusProvider, javax.inject.Provider<GetUserBlacklistUseCase> userDataProvider, javax.inject.Provider<SchedulerProvider> coreProvider, javax.inject.Provider<CheckUserLoggedIn> sessionUserProvider, javax.inject.Provider<DayWorkExceptionMapper> sessionProvider2) {
        // Only stores references. No provider is called here, so building the factory resolves
        // nothing.
        this.userProvider = userProvider;
        this.bankInfoProvider = bankInfoProvider;
        this.accountProvider = accountProvider;
        this.bookProvider = bookProvider;
        this.bankProvider = bankProvider;
        this.bankUserProvider = bankUserProvider;
        this.cardProvider = cardProvider;
        this.cardUserProvider = cardUserProvider;
        this.uploadProvider = uploadProvider;
        this.sessionProvider = sessionProvider;
        this.companyProvider = companyProvider;
        this.homeProvider = homeProvider;
        this.viewProvider = viewProvider;
        this.profileProvider = profileProvider;
        this.dataProvider = dataProvider;
        this.bankServiceProvider = bankServiceProvider;
        this.requestProvider = requestProvider;
        this.companyUserProvider = companyUserProvider;
        this.statusProvider = statusProvider;
        this.userDataProvider = userDataProvider;
        this.coreProvider = coreProvider;
        this.sessionUserProvider = sessionUserProvider;
        this.sessionProvider2 = sessionProvider2;
    }

    /**
     * Forwards all twenty-three providers unchanged to the constructor in the same order. Like the
     * constructor, it reads none of them.
     */
    public static UserProfileViewModel_Factory create(javax.inject.Provider<UploadProfileImageUseCase> userProvider, javax.inject.Provider<ClearLocalDataUseCase> bankInfoProvider, javax.inject.Provider<FetchUserCoinsUseCase> accountProvider, javax.inject.Provider<FetchUserCertificateUseCase> bookProvider, javax.inject.Provider<FetchUserBanksUseCase> bankProvider, javax.inject.Provider<FetchUserUseCase> bankUserProvider, javax.inject.Provider<FetchResumeCertificateStateUseCase> cardProvider, javax.inject.Provider<UpdateBlacklistUseCase> cardUserProvider, javax.inject.Provider<ResetPasswordMessageProvider> uploadProvider, javax.inject.Provider<ResetPasswordUseCase> sessionProvider, javax.inject.Provider<GetLocalUserUseCase> companyProvider, javax.inject.Provider<HomeItemMapper> homeProvider, javax.inject.Provider<ResumeProgressUseCase> viewProvider, javax.inject.Provider<GetLocalUser> profileProvider, javax.inject.Provider<UserCertificateStoreUseCase> dataProvider, javax.inject.Provider<CachedUserBankListUseCase> bankServiceProvider, javax.inject.Provider<RetrieveUserCoinsUseCase> requestProvider, javax.inject.Provider<CachedFetchUserCompanyUseCase> companyUserProvider, javax.inject.Provider<ResumeCertificateStateUseCase> statusProvider, javax.inject.Provider<GetUserBlacklistUseCase> userDataProvider, javax.inject.Provider<SchedulerProvider> coreProvider, javax.inject.Provider<CheckUserLoggedIn> sessionUserProvider, javax.inject.Provider<DayWorkExceptionMapper> sessionProvider2) {
        return new UserProfileViewModel_Factory(userProvider, bankInfoProvider, accountProvider, bookProvider, bankProvider, bankUserProvider, cardProvider, cardUserProvider, uploadProvider, sessionProvider, companyProvider, homeProvider, viewProvider, profileProvider, dataProvider, bankServiceProvider, requestProvider, companyUserProvider, statusProvider, userDataProvider, coreProvider, sessionUserProvider, sessionProvider2);
    }

    /**
     * Twenty-one arguments in the exact UserProfileViewModel constructor order, with
     * SchedulerProvider last. Neighbouring arguments that share a type would compile even if
     * swapped, so reordering needs care.
     */
    public static UserProfileViewModel newInstance(UploadProfileImageUseCase uploadProfileImageUseCase, ClearLocalDataUseCase clearLocalDataUseCase, FetchUserCoinsUseCase fetchUserCoinsUseCase, FetchUserCertificateUseCase fetchUserCertificateUseCase, FetchUserBanksUseCase fetchUserBanksUseCase, FetchUserUseCase fetchUserUseCase, FetchResumeCertificateStateUseCase fetchResumeCertificateStateUseCase, UpdateBlacklistUseCase updateBlacklistUseCase, ResetPasswordMessageProvider resetPasswordMessageProvider, ResetPasswordUseCase resetPasswordUseCase, GetLocalUserUseCase getLocalUserUseCase, HomeItemMapper homeItemMapper, ResumeProgressUseCase resumeProgressUseCase, GetLocalUser getLocalUser, UserCertificateStoreUseCase userCertificateStoreUseCase, CachedUserBankListUseCase cachedUserBankListUseCase, RetrieveUserCoinsUseCase retrieveUserCoinsUseCase, CachedFetchUserCompanyUseCase cachedFetchUserCompanyUseCase, ResumeCertificateStateUseCase resumeCertificateStateUseCase, GetUserBlacklistUseCase getUserBlacklistUseCase, SchedulerProvider schedulerProvider) {
        // Passes the twenty-one values straight through. injectUser and injectConfig are called
        // only from get(), so a view model built through this method alone has had neither
        // applied.
        return new UserProfileViewModel(uploadProfileImageUseCase, clearLocalDataUseCase, fetchUserCoinsUseCase, fetchUserCertificateUseCase, fetchUserBanksUseCase, fetchUserUseCase, fetchResumeCertificateStateUseCase, updateBlacklistUseCase, resetPasswordMessageProvider, resetPasswordUseCase, getLocalUserUseCase, homeItemMapper, resumeProgressUseCase, getLocalUser, userCertificateStoreUseCase, cachedUserBankListUseCase, retrieveUserCoinsUseCase, cachedFetchUserCompanyUseCase, resumeCertificateStateUseCase, getUserBlacklistUseCase, schedulerProvider);
    }

    @Override
    public UserProfileViewModel get() {
        // Providers are called in constructor order, and coreProvider supplies the
        // SchedulerProvider as the final argument.
        UserProfileViewModel newInstance = newInstance(this.userProvider.get(), this.bankInfoProvider.get(), this.accountProvider.get(), this.bookProvider.get(), this.bankProvider.get(), this.bankUserProvider.get(), this.cardProvider.get(), this.cardUserProvider.get(), this.uploadProvider.get(), this.sessionProvider.get(), this.companyProvider.get(), this.homeProvider.get(), this.viewProvider.get(), this.profileProvider.get(), this.dataProvider.get(), this.bankServiceProvider.get(), this.requestProvider.get(), this.companyUserProvider.get(), this.statusProvider.get(), this.userDataProvider.get(), this.coreProvider.get());
        // The user check comes from sessionUserProvider and is injected only after the view model
        // exists.
        UserContextMembersInjector.injectUser(newInstance, this.sessionUserProvider.get());
        // sessionProvider2, not sessionProvider, supplies the exception mapper here.
        UserContextMembersInjector.injectConfig(newInstance, this.sessionProvider2.get());
        // This object has now received both member injections. A second get() repeats every
        // provider call and returns a different view model.
        return newInstance;
    }
}
