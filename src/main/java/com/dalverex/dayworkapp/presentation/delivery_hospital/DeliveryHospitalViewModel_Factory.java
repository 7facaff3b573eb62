/*
 * Assembles a DeliveryHospitalViewModel for dependency injection: the constructor or create stores
 * seventeen providers, and each get() reads all of them. It passes the first fifteen values to
 * newInstance and then hands the user check and the exception mapper to
 * UserContextMembersInjector. The factory keeps no other state, so one factory can serve any
 * number of get() calls. The seventeen positions line up across the fields, the constructor,
 * create and newInstance, so a provider that is added or moved has to change in all four places
 * together. If any provider throws, get() ends without returning a view model.
 */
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
 * are set on the instance afterwards.
 */
public final class DeliveryHospitalViewModel_Factory implements dagger.internal.Factory<DeliveryHospitalViewModel> {
    /**
     * Providers are held rather than values so each get() call asks them afresh for every new view
     * model.
     */
    private final javax.inject.Provider<Context> contextProvider;

    /**
     * Supplies the SchedulerProvider given as the second constructor argument; like every field
     * here it is final, so the set of providers is fixed for the factory's lifetime.
     */
    private final javax.inject.Provider<SchedulerProvider> schedulerProviderProvider;

    /**
     * Supplies the HospitalJobFetcher for the third constructor slot; get() calls this provider
     * after contextProvider and schedulerProviderProvider, since Java evaluates the argument list
     * left to right.
     */
    private final javax.inject.Provider<HospitalJobFetcher> requestHospitalDeliveryJobUseCaseProvider;

    /**
     * Supplies the PatientCaseListUseCase, fourth in the constructor call; every get() asks it
     * again, so a provider that builds fresh objects gives each view model its own.
     */
    private final javax.inject.Provider<PatientCaseListUseCase> requestPatientCasesUseCaseProvider;

    /**
     * Supplies the CheckInOutUseCase, the fifth constructor argument.
     */
    private final javax.inject.Provider<CheckInOutUseCase> changeTransporterAttendanceStateUseCaseProvider;

    /**
     * Supplies the PatientCaseUpdater, the sixth constructor argument.
     */
    private final javax.inject.Provider<PatientCaseUpdater> changePatientCaseStateUseCaseProvider;

    /**
     * Holds a ClaimSender provider; its value is the seventh constructor argument, matching the
     * ClaimSender parameter of newInstance.
     */
    private final javax.inject.Provider<ClaimSender> entityToViewDeliveryHospitalJobMapperProvider;

    /**
     * Holds the AttendanceMapper provider for the eighth constructor slot.
     */
    private final javax.inject.Provider<AttendanceMapper> entityToViewHospitalAttendanceMapperProvider;

    /**
     * Holds a TransporterStatusLabelMapper provider, read for the ninth constructor argument.
     */
    private final javax.inject.Provider<TransporterStatusLabelMapper> entityToViewTransporterMapperProvider;

    /**
     * Holds the PatientCaseMapper provider, read for the tenth constructor argument.
     */
    private final javax.inject.Provider<PatientCaseMapper> entityToViewPatientCaseMapperProvider;

    /**
     * Holds the EditPatientHospitalIdUseCase provider, the eleventh constructor argument.
     */
    private final javax.inject.Provider<EditPatientHospitalIdUseCase> requestEditPatientHospitalIdUseCaseProvider;

    /**
     * Holds the PatientNumberMatcher provider; its value fills the twelfth constructor slot.
     */
    private final javax.inject.Provider<PatientNumberMatcher> hospitalNumberPattenFinderProvider;

    /**
     * Holds the ReportPatternNotFoundUseCase provider, the thirteenth constructor argument.
     */
    private final javax.inject.Provider<ReportPatternNotFoundUseCase> reportPatternNotFoundUseCaseProvider;

    /**
     * Holds the SpecialPatientCaseUseCase provider, the fourteenth constructor argument.
     */
    private final javax.inject.Provider<SpecialPatientCaseUseCase> createSpecialPatientCaseUseCaseProvider;

    /**
     * Holds the FinishSpecialPatientCaseUseCase provider, the fifteenth and last value newInstance
     * receives.
     */
    private final javax.inject.Provider<FinishSpecialPatientCaseUseCase> finishSpecialPatientCaseUseCaseProvider;

    /**
     * Not used by the constructor: its CheckUserLoggedIn value goes to
     * UserContextMembersInjector.injectUser once the view model exists.
     */
    private final javax.inject.Provider<CheckUserLoggedIn> checkIfUserSessionFoundUseCaseProvider;

    /**
     * Also kept out of the constructor: its DayWorkExceptionMapper value is passed to
     * injectConfig, the last step of get().
     */
    private final javax.inject.Provider<DayWorkExceptionMapper> entityToViewErrorMapperProvider;

    /**
     * Parameter order must stay in step with create() and with the order newInstance passes values
     * to the constructor; swapping two same-shaped providers would compile only if their types
     * matched, so keep the order by type.
     */
    public DeliveryHospitalViewModel_Factory(javax.inject.Provider<Context> contextProvider, javax.inject.Provider<SchedulerProvider> schedulerProviderProvider,
                           javax.inject.Provider<HospitalJobFetcher> requestHospitalDeliveryJobUseCaseProvider, javax.inject.Provider<PatientCaseListUseCase> requestPatientCasesUseCaseProvider,
                           javax.inject.Provider<CheckInOutUseCase> changeTransporterAttendanceStateUseCaseProvider, javax.inject.Provider<PatientCaseUpdater> changePatientCaseStateUseCaseProvider,
                           javax.inject.Provider<ClaimSender> entityToViewDeliveryHospitalJobMapperProvider,
                           javax.inject.Provider<AttendanceMapper> entityToViewHospitalAttendanceMapperProvider,
                           javax.inject.Provider<TransporterStatusLabelMapper> entityToViewTransporterMapperProvider,
                           javax.inject.Provider<PatientCaseMapper> entityToViewPatientCaseMapperProvider,
                           javax.inject.Provider<EditPatientHospitalIdUseCase> requestEditPatientHospitalIdUseCaseProvider,
                           javax.inject.Provider<PatientNumberMatcher> hospitalNumberPattenFinderProvider,
                           javax.inject.Provider<ReportPatternNotFoundUseCase> reportPatternNotFoundUseCaseProvider,
                           javax.inject.Provider<SpecialPatientCaseUseCase> createSpecialPatientCaseUseCaseProvider,
                           javax.inject.Provider<FinishSpecialPatientCaseUseCase> finishSpecialPatientCaseUseCaseProvider,
                           javax.inject.Provider<CheckUserLoggedIn> checkIfUserSessionFoundUseCaseProvider,
                           javax.inject.Provider<DayWorkExceptionMapper> entityToViewErrorMapperProvider) {
        // Providers are stored unchecked, and a null one only shows up when get() calls it and
        // throws a NullPointerException. For example, two get() calls ask contextProvider twice
        // and build two view models; whether both hold the same Context depends only on what that
        // provider returns.
        this.contextProvider = contextProvider;
        this.schedulerProviderProvider = schedulerProviderProvider;
        // Nothing is read from the provider here; the first read happens inside get().
        this.requestHospitalDeliveryJobUseCaseProvider = requestHospitalDeliveryJobUseCaseProvider;
        this.requestPatientCasesUseCaseProvider = requestPatientCasesUseCaseProvider;
        this.changeTransporterAttendanceStateUseCaseProvider = changeTransporterAttendanceStateUseCaseProvider;
        this.changePatientCaseStateUseCaseProvider = changePatientCaseStateUseCaseProvider;
        // Only the parameter type is checked by the compiler, so passing a different ClaimSender
        // provider in this slot would compile without complaint.
        this.entityToViewDeliveryHospitalJobMapperProvider = entityToViewDeliveryHospitalJobMapperProvider;
        this.entityToViewHospitalAttendanceMapperProvider = entityToViewHospitalAttendanceMapperProvider;
        this.entityToViewTransporterMapperProvider = entityToViewTransporterMapperProvider;
        this.entityToViewPatientCaseMapperProvider = entityToViewPatientCaseMapperProvider;
        this.requestEditPatientHospitalIdUseCaseProvider = requestEditPatientHospitalIdUseCaseProvider;
        this.hospitalNumberPattenFinderProvider = hospitalNumberPattenFinderProvider;
        this.reportPatternNotFoundUseCaseProvider = reportPatternNotFoundUseCaseProvider;
        this.createSpecialPatientCaseUseCaseProvider = createSpecialPatientCaseUseCaseProvider;
        this.finishSpecialPatientCaseUseCaseProvider = finishSpecialPatientCaseUseCaseProvider;
        // Kept for the step after construction. If this provider throws, get() fails after the
        // view model has been built, and that instance is never returned.
        this.checkIfUserSessionFoundUseCaseProvider = checkIfUserSessionFoundUseCaseProvider;
        // Read last in get(); a failure here also drops the instance, which by then already has
        // its user check set.
        this.entityToViewErrorMapperProvider = entityToViewErrorMapperProvider;
    }

    /**
     * Each call yields a new view model; nothing is cached here.
     */
    @Override
    public DeliveryHospitalViewModel get() {
        // Every provider is read once per call, in constructor parameter order, before any member
        // injection happens.
        DeliveryHospitalViewModel instance = newInstance(contextProvider.get(), schedulerProviderProvider.get(), requestHospitalDeliveryJobUseCaseProvider.get(), requestPatientCasesUseCaseProvider.get(), changeTransporterAttendanceStateUseCaseProvider.get(), changePatientCaseStateUseCaseProvider.get(), entityToViewDeliveryHospitalJobMapperProvider.get(), entityToViewHospitalAttendanceMapperProvider.get(), entityToViewTransporterMapperProvider.get(), entityToViewPatientCaseMapperProvider.get(), requestEditPatientHospitalIdUseCaseProvider.get(), hospitalNumberPattenFinderProvider.get(), reportPatternNotFoundUseCaseProvider.get(), createSpecialPatientCaseUseCaseProvider.get(), finishSpecialPatientCaseUseCaseProvider.get());
        // The last two dependencies are injected as members after construction.
        UserContextMembersInjector.injectUser(instance, checkIfUserSessionFoundUseCaseProvider.get());
        // This runs after injectUser, so by the time get() returns both members are set; code in
        // the constructor cannot rely on either of them yet.
        UserContextMembersInjector.injectConfig(instance, entityToViewErrorMapperProvider.get());
        // The instance is returned only after both member injections.
        return instance;
    }

    /**
     * Static entry point that simply wraps the constructor; argument order must match it exactly.
     */
    public static DeliveryHospitalViewModel_Factory create(javax.inject.Provider<Context> contextProvider, javax.inject.Provider<SchedulerProvider> schedulerProviderProvider,
                                         javax.inject.Provider<HospitalJobFetcher> requestHospitalDeliveryJobUseCaseProvider, javax.inject.Provider<PatientCaseListUseCase> requestPatientCasesUseCaseProvider,
                                         javax.inject.Provider<CheckInOutUseCase> changeTransporterAttendanceStateUseCaseProvider, javax.inject.Provider<PatientCaseUpdater> changePatientCaseStateUseCaseProvider,
                                         javax.inject.Provider<ClaimSender> entityToViewDeliveryHospitalJobMapperProvider,
                                         javax.inject.Provider<AttendanceMapper> entityToViewHospitalAttendanceMapperProvider, javax.inject.Provider<TransporterStatusLabelMapper> entityToViewTransporterMapperProvider,
                                         javax.inject.Provider<PatientCaseMapper> entityToViewPatientCaseMapperProvider,
                                         javax.inject.Provider<EditPatientHospitalIdUseCase> requestEditPatientHospitalIdUseCaseProvider,
                                         javax.inject.Provider<PatientNumberMatcher> hospitalNumberPattenFinderProvider,
                                         javax.inject.Provider<ReportPatternNotFoundUseCase> reportPatternNotFoundUseCaseProvider,
                                         javax.inject.Provider<SpecialPatientCaseUseCase> createSpecialPatientCaseUseCaseProvider,
                                         javax.inject.Provider<FinishSpecialPatientCaseUseCase> finishSpecialPatientCaseUseCaseProvider,
                                         javax.inject.Provider<CheckUserLoggedIn> checkIfUserSessionFoundUseCaseProvider,
                                         javax.inject.Provider<DayWorkExceptionMapper> entityToViewErrorMapperProvider) {
        // Passes the seventeen providers straight through in the same order; two create calls give
        // two independent factories that share the same providers.
        return new DeliveryHospitalViewModel_Factory(contextProvider, schedulerProviderProvider, requestHospitalDeliveryJobUseCaseProvider, requestPatientCasesUseCaseProvider, changeTransporterAttendanceStateUseCaseProvider, changePatientCaseStateUseCaseProvider, entityToViewDeliveryHospitalJobMapperProvider, entityToViewHospitalAttendanceMapperProvider, entityToViewTransporterMapperProvider, entityToViewPatientCaseMapperProvider, requestEditPatientHospitalIdUseCaseProvider, hospitalNumberPattenFinderProvider, reportPatternNotFoundUseCaseProvider, createSpecialPatientCaseUseCaseProvider, finishSpecialPatientCaseUseCaseProvider, checkIfUserSessionFoundUseCaseProvider, entityToViewErrorMapperProvider);
    }

    /**
     * Constructs the view model without the user check and exception mapper; a caller using this
     * directly must set those members itself.
     */
    public static DeliveryHospitalViewModel newInstance(Context context,
                                                        SchedulerProvider schedulerProvider,
                                                        HospitalJobFetcher requestHospitalDeliveryJobUseCase,
                                                        PatientCaseListUseCase requestPatientCasesUseCase,
                                                        CheckInOutUseCase changeTransporterAttendanceStateUseCase,
                                                        PatientCaseUpdater changePatientCaseStateUseCase,
                                                        ClaimSender entityToViewDeliveryHospitalJobMapper,
                                                        AttendanceMapper entityToViewHospitalAttendanceMapper,
                                                        TransporterStatusLabelMapper entityToViewTransporterMapper,
                                                        PatientCaseMapper entityToViewPatientCaseMapper,
                                                        EditPatientHospitalIdUseCase requestEditPatientHospitalIdUseCase,
                                                        PatientNumberMatcher hospitalNumberPattenFinder,
                                                        ReportPatternNotFoundUseCase reportPatternNotFoundUseCase,
                                                        SpecialPatientCaseUseCase createSpecialPatientCaseUseCase,
                                                        FinishSpecialPatientCaseUseCase finishSpecialPatientCaseUseCase) {
        // Takes only the fifteen constructor values, in the same order get() reads its providers.
        // For example, the third argument, a HospitalJobFetcher, lands in the third constructor
        // slot.
        return new DeliveryHospitalViewModel(context, schedulerProvider, requestHospitalDeliveryJobUseCase, requestPatientCasesUseCase, changeTransporterAttendanceStateUseCase, changePatientCaseStateUseCase, entityToViewDeliveryHospitalJobMapper, entityToViewHospitalAttendanceMapper, entityToViewTransporterMapper, entityToViewPatientCaseMapper, requestEditPatientHospitalIdUseCase, hospitalNumberPattenFinder, reportPatternNotFoundUseCase, createSpecialPatientCaseUseCase, finishSpecialPatientCaseUseCase);
    }
}
