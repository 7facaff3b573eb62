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
public final class HomeHFactory implements h.b.c<UserProfileViewModel> {
    private final j.a.a<UploadProfileImageUseCase> userProvider;
    private final j.a.a<ClearLocalDataUseCase> bankInfoProvider;
    private final j.a.a<FetchUserCoinsUseCase> accountProvider;
    private final j.a.a<FetchUserCertificateUseCase> bookProvider;
    private final j.a.a<FetchUserBanksUseCase> bankProvider;
    private final j.a.a<FetchUserUseCase> bankUserProvider;
    private final j.a.a<FetchResumeCertificateStateUseCase> cardProvider;
    private final j.a.a<UpdateBlacklistUseCase> cardUserProvider;
    private final j.a.a<ResetPasswordMessageProvider> uploadProvider;
    /**
     * This sessionProvider holds ResetPasswordUseCase; the exception mapper is sessionProvider2,
     * and the two are easy to mix up.
     */
    private final j.a.a<ResetPasswordUseCase> sessionProvider;
    private final j.a.a<GetLocalUserUseCase> companyProvider;
    private final j.a.a<HomeItemMapper> homeProvider;
    private final j.a.a<ResumeProgressUseCase> viewProvider;
    private final j.a.a<GetLocalUser> profileProvider;
    private final j.a.a<UserCertificateStoreUseCase> dataProvider;
    private final j.a.a<CachedUserBankListUseCase> bankServiceProvider;
    private final j.a.a<RetrieveUserCoinsUseCase> requestProvider;
    private final j.a.a<CachedFetchUserCompanyUseCase> companyUserProvider;
    private final j.a.a<ResumeCertificateStateUseCase> statusProvider;
    private final j.a.a<GetUserBlacklistUseCase> userDataProvider;
    private final j.a.a<SchedulerProvider> coreProvider;
    private final j.a.a<CheckUserLoggedIn> sessionUserProvider;
    /**
     * Used only in get(), for injectConfig after construction.
     */
    private final j.a.a<DayWorkExceptionMapper> sessionProvider2;

    /**
     * Parameters are assigned to fields one to one in declaration order, and create() and get()
     * rely on the same order. Inserting a dependency means changing all three together.
     */
    public HomeHFactory(j.a.a<UploadProfileImageUseCase> userProvider, j.a.a<ClearLocalDataUseCase> bankInfoProvider, j.a.a<FetchUserCoinsUseCase> accountProvider, j.a.a<FetchUserCertificateUseCase> bookProvider, j.a.a<FetchUserBanksUseCase> bankProvider, j.a.a<FetchUserUseCase> bankUserProvider, j.a.a<FetchResumeCertificateStateUseCase> cardProvider, j.a.a<UpdateBlacklistUseCase> cardUserProvider, j.a.a<ResetPasswordMessageProvider> uploadProvider, j.a.a<ResetPasswordUseCase> sessionProvider, j.a.a<GetLocalUserUseCase> companyProvider, j.a.a<HomeItemMapper> homeProvider, j.a.a<ResumeProgressUseCase> viewProvider, j.a.a<GetLocalUser> profileProvider, j.a.a<UserCertificateStoreUseCase> dataProvider, j.a.a<CachedUserBankListUseCase> bankServiceProvider, j.a.a<RetrieveUserCoinsUseCase> requestProvider, j.a.a<CachedFetchUserCompanyUseCase> companyUserProvider, j.a.a<ResumeCertificateStateUseCase> statusProvider, j.a.a<GetUserBlacklistUseCase> userDataProvider, j.a.a<SchedulerProvider> coreProvider, j.a.a<CheckUserLoggedIn> sessionUserProvider, j.a.a<DayWorkExceptionMapper> sessionProvider2) {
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

    public static HomeHFactory create(j.a.a<UploadProfileImageUseCase> userProvider, j.a.a<ClearLocalDataUseCase> bankInfoProvider, j.a.a<FetchUserCoinsUseCase> accountProvider, j.a.a<FetchUserCertificateUseCase> bookProvider, j.a.a<FetchUserBanksUseCase> bankProvider, j.a.a<FetchUserUseCase> bankUserProvider, j.a.a<FetchResumeCertificateStateUseCase> cardProvider, j.a.a<UpdateBlacklistUseCase> cardUserProvider, j.a.a<ResetPasswordMessageProvider> uploadProvider, j.a.a<ResetPasswordUseCase> sessionProvider, j.a.a<GetLocalUserUseCase> companyProvider, j.a.a<HomeItemMapper> homeProvider, j.a.a<ResumeProgressUseCase> viewProvider, j.a.a<GetLocalUser> profileProvider, j.a.a<UserCertificateStoreUseCase> dataProvider, j.a.a<CachedUserBankListUseCase> bankServiceProvider, j.a.a<RetrieveUserCoinsUseCase> requestProvider, j.a.a<CachedFetchUserCompanyUseCase> companyUserProvider, j.a.a<ResumeCertificateStateUseCase> statusProvider, j.a.a<GetUserBlacklistUseCase> userDataProvider, j.a.a<SchedulerProvider> coreProvider, j.a.a<CheckUserLoggedIn> sessionUserProvider, j.a.a<DayWorkExceptionMapper> sessionProvider2) {
        return new HomeHFactory(userProvider, bankInfoProvider, accountProvider, bookProvider, bankProvider, bankUserProvider, cardProvider, cardUserProvider, uploadProvider, sessionProvider, companyProvider, homeProvider, viewProvider, profileProvider, dataProvider, bankServiceProvider, requestProvider, companyUserProvider, statusProvider, userDataProvider, coreProvider, sessionUserProvider, sessionProvider2);
    }

    /**
     * Twenty-one arguments in the exact UserProfileViewModel constructor order, with
     * SchedulerProvider last. Neighbouring arguments that share a type would compile even if
     * swapped, so reordering needs care.
     */
    public static UserProfileViewModel newInstance(UploadProfileImageUseCase uploadProfileImageUseCase, ClearLocalDataUseCase clearLocalDataUseCase, FetchUserCoinsUseCase fetchUserCoinsUseCase, FetchUserCertificateUseCase fetchUserCertificateUseCase, FetchUserBanksUseCase fetchUserBanksUseCase, FetchUserUseCase fetchUserUseCase, FetchResumeCertificateStateUseCase fetchResumeCertificateStateUseCase, UpdateBlacklistUseCase updateBlacklistUseCase, ResetPasswordMessageProvider resetPasswordMessageProvider, ResetPasswordUseCase resetPasswordUseCase, GetLocalUserUseCase getLocalUserUseCase, HomeItemMapper homeItemMapper, ResumeProgressUseCase resumeProgressUseCase, GetLocalUser getLocalUser, UserCertificateStoreUseCase userCertificateStoreUseCase, CachedUserBankListUseCase cachedUserBankListUseCase, RetrieveUserCoinsUseCase retrieveUserCoinsUseCase, CachedFetchUserCompanyUseCase cachedFetchUserCompanyUseCase, ResumeCertificateStateUseCase resumeCertificateStateUseCase, GetUserBlacklistUseCase getUserBlacklistUseCase, SchedulerProvider schedulerProvider) {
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
        return newInstance;
    }
}
