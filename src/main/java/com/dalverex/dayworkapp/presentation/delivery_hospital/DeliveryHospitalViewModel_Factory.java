package com.dalverex.dayworkapp.presentation.delivery_hospital;

import android.content.Context;

import app.delivery.hospital.CheckInOutUseCase;
import app.delivery.hospital.EditPatientHospitalIdUseCase;
import app.delivery.hospital.FinishSpecialPatientCaseUseCase;
import app.delivery.hospital.HospitalJobFetcher;
import app.delivery.hospital.PatientCaseListUseCase;
import app.delivery.hospital.PatientCaseUpdater;
import app.delivery.hospital.PatientNumberMatcher;
import app.delivery.hospital.ReportPatternNotFoundUseCase;
import app.delivery.hospital.SpecialPatientCaseUseCase;
import app.error.mapper.DayWorkExceptionMapper;
import com.dalverex.dayworkapp.core.base.SchedulerProvider;
import com.dalverex.dayworkapp.core.viewmodel.UserContextMembersInjector;
import com.dalverex.dayworkapp.domain.user.CheckUserLoggedIn;
import com.dalverex.dayworkapp.presentation.delivery_hospital.attendance.AttendanceMapper;
import com.dalverex.dayworkapp.presentation.delivery_hospital.claim.ClaimSender;
import com.dalverex.dayworkapp.presentation.delivery_hospital.patientcase.PatientCaseMapper;
import com.dalverex.dayworkapp.presentation.delivery_hospital.status.TransporterStatusLabelMapper;

/**
 * Builds DeliveryHospitalViewModel from seventeen providers: fifteen go to the constructor and two
 * are set on the instance afterwards. Field names do not match their types (repositoryProvider
 * holds a SchedulerProvider, clockProvider a PatientNumberMatcher), so match by type when editing.
 */
public final class DeliveryHospitalViewModel_Factory implements dagger.internal.Factory<DeliveryHospitalViewModel> {
    /**
     * Providers are held rather than values so each get() call asks them afresh for every new view
     * model.
     */
    private final javax.inject.Provider<Context> contextProvider;

    private final javax.inject.Provider<SchedulerProvider> repositoryProvider;

    private final javax.inject.Provider<HospitalJobFetcher> settingsProvider;

    private final javax.inject.Provider<PatientCaseListUseCase> cacheProvider;

    private final javax.inject.Provider<CheckInOutUseCase> sessionProvider;

    private final javax.inject.Provider<PatientCaseUpdater> storeProvider;

    private final javax.inject.Provider<ClaimSender> presenterProvider;

    private final javax.inject.Provider<AttendanceMapper> subcomponentProvider;

    private final javax.inject.Provider<TransporterStatusLabelMapper> stateProvider;

    private final javax.inject.Provider<PatientCaseMapper> viewStateProvider;

    private final javax.inject.Provider<EditPatientHospitalIdUseCase> locationProvider;

    private final javax.inject.Provider<PatientNumberMatcher> clockProvider;

    private final javax.inject.Provider<ReportPatternNotFoundUseCase> accessProvider;

    private final javax.inject.Provider<SpecialPatientCaseUseCase> networkProvider;

    private final javax.inject.Provider<FinishSpecialPatientCaseUseCase> analyticsProvider;

    private final javax.inject.Provider<CheckUserLoggedIn> userProvider;

    private final javax.inject.Provider<DayWorkExceptionMapper> trackerProvider;

    /**
     * Parameter order must stay in step with create() and with the order newInstance passes values
     * to the constructor; swapping two same-shaped providers would compile only if their types
     * matched, so keep the order by type.
     */
    public DeliveryHospitalViewModel_Factory(javax.inject.Provider<Context> contextProvider, javax.inject.Provider<SchedulerProvider> repositoryProvider,
                           javax.inject.Provider<HospitalJobFetcher> settingsProvider, javax.inject.Provider<PatientCaseListUseCase> cacheProvider,
                           javax.inject.Provider<CheckInOutUseCase> sessionProvider, javax.inject.Provider<PatientCaseUpdater> storeProvider,
                           javax.inject.Provider<ClaimSender> presenterProvider,
                           javax.inject.Provider<AttendanceMapper> subcomponentProvider,
                           javax.inject.Provider<TransporterStatusLabelMapper> stateProvider,
                           javax.inject.Provider<PatientCaseMapper> viewStateProvider,
                           javax.inject.Provider<EditPatientHospitalIdUseCase> locationProvider,
                           javax.inject.Provider<PatientNumberMatcher> clockProvider,
                           javax.inject.Provider<ReportPatternNotFoundUseCase> accessProvider,
                           javax.inject.Provider<SpecialPatientCaseUseCase> networkProvider,
                           javax.inject.Provider<FinishSpecialPatientCaseUseCase> analyticsProvider,
                           javax.inject.Provider<CheckUserLoggedIn> userProvider,
                           javax.inject.Provider<DayWorkExceptionMapper> trackerProvider) {
        this.contextProvider = contextProvider;
        this.repositoryProvider = repositoryProvider;
        this.settingsProvider = settingsProvider;
        this.cacheProvider = cacheProvider;
        this.sessionProvider = sessionProvider;
        this.storeProvider = storeProvider;
        this.presenterProvider = presenterProvider;
        this.subcomponentProvider = subcomponentProvider;
        this.stateProvider = stateProvider;
        this.viewStateProvider = viewStateProvider;
        this.locationProvider = locationProvider;
        this.clockProvider = clockProvider;
        this.accessProvider = accessProvider;
        this.networkProvider = networkProvider;
        this.analyticsProvider = analyticsProvider;
        this.userProvider = userProvider;
        this.trackerProvider = trackerProvider;
    }

    /**
     * Each call yields a new view model; nothing is cached here.
     */
    @Override
    public DeliveryHospitalViewModel get() {
        // Every provider is read once per call, in constructor parameter order, before any member
        // injection happens.
        DeliveryHospitalViewModel instance = newInstance(contextProvider.get(), repositoryProvider.get(), settingsProvider.get(), cacheProvider.get(), sessionProvider.get(), storeProvider.get(), presenterProvider.get(), subcomponentProvider.get(), stateProvider.get(), viewStateProvider.get(), locationProvider.get(), clockProvider.get(), accessProvider.get(), networkProvider.get(), analyticsProvider.get());
        // The last two dependencies are injected as members after construction.
        UserContextMembersInjector.injectUser(instance, userProvider.get());
        // This runs after injectUser, so by the time get() returns both members are set; code in
        // the constructor cannot rely on either of them yet.
        UserContextMembersInjector.injectConfig(instance, trackerProvider.get());
        // The instance is returned only after both member injections.
        return instance;
    }

    /**
     * Static entry point that simply wraps the constructor; argument order must match it exactly.
     */
    public static DeliveryHospitalViewModel_Factory create(javax.inject.Provider<Context> contextProvider, javax.inject.Provider<SchedulerProvider> repositoryProvider,
                                         javax.inject.Provider<HospitalJobFetcher> settingsProvider, javax.inject.Provider<PatientCaseListUseCase> cacheProvider,
                                         javax.inject.Provider<CheckInOutUseCase> sessionProvider, javax.inject.Provider<PatientCaseUpdater> storeProvider,
                                         javax.inject.Provider<ClaimSender> presenterProvider,
                                         javax.inject.Provider<AttendanceMapper> subcomponentProvider, javax.inject.Provider<TransporterStatusLabelMapper> stateProvider,
                                         javax.inject.Provider<PatientCaseMapper> viewStateProvider,
                                         javax.inject.Provider<EditPatientHospitalIdUseCase> locationProvider,
                                         javax.inject.Provider<PatientNumberMatcher> clockProvider,
                                         javax.inject.Provider<ReportPatternNotFoundUseCase> accessProvider,
                                         javax.inject.Provider<SpecialPatientCaseUseCase> networkProvider,
                                         javax.inject.Provider<FinishSpecialPatientCaseUseCase> analyticsProvider,
                                         javax.inject.Provider<CheckUserLoggedIn> userProvider,
                                         javax.inject.Provider<DayWorkExceptionMapper> trackerProvider) {
        return new DeliveryHospitalViewModel_Factory(contextProvider, repositoryProvider, settingsProvider, cacheProvider, sessionProvider, storeProvider, presenterProvider, subcomponentProvider, stateProvider, viewStateProvider, locationProvider, clockProvider, accessProvider, networkProvider, analyticsProvider, userProvider, trackerProvider);
    }

    /**
     * Constructs the view model without the user check and exception mapper; a caller using this
     * directly must set those members itself.
     */
    public static DeliveryHospitalViewModel newInstance(Context context,
                                                        SchedulerProvider repositoryProvider,
                                                        HospitalJobFetcher settingsProvider,
                                                        PatientCaseListUseCase cacheProvider,
                                                        CheckInOutUseCase sessionProvider,
                                                        PatientCaseUpdater storeProvider,
                                                        ClaimSender presenterProvider,
                                                        AttendanceMapper subcomponentProvider,
                                                        TransporterStatusLabelMapper stateProvider,
                                                        PatientCaseMapper viewStateProvider,
                                                        EditPatientHospitalIdUseCase locationProvider,
                                                        PatientNumberMatcher clockProvider,
                                                        ReportPatternNotFoundUseCase accessProvider,
                                                        SpecialPatientCaseUseCase networkProvider,
                                                        FinishSpecialPatientCaseUseCase analyticsProvider) {
        return new DeliveryHospitalViewModel(context, repositoryProvider, settingsProvider, cacheProvider, sessionProvider, storeProvider, presenterProvider, subcomponentProvider, stateProvider, viewStateProvider, locationProvider, clockProvider, accessProvider, networkProvider, analyticsProvider);
    }
}
