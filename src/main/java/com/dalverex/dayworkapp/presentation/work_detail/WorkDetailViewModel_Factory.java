/*
 * Supplies WorkDetailViewModel instances through Dagger's Factory interface. Seven providers are
 * held. get() resolves five of them for the constructor in this order: retrieve-work use case,
 * scheduler provider, WorkMessages, full-time registered works use case and satisfied-state
 * watcher. It then passes CheckUserLoggedIn to injectUser and DayWorkExceptionMapper to
 * injectConfig. Each get() builds a new view model and stores nothing.
 */
package com.dalverex.dayworkapp.presentation.work_detail;

import com.dalverex.dayworkapp.core.base.SchedulerProvider;
import com.dalverex.dayworkapp.core.viewmodel.UserContextMembersInjector;
import com.dalverex.dayworkapp.domain.user.CheckUserLoggedIn;
import com.dalverex.dayworkapp.domain.user.UserSatisfiedStateWatcher;
import com.dalverex.dayworkapp.domain.work.FetchFullTimeRegisteredWorksUseCase;
import com.dalverex.dayworkapp.domain.work.RetrieveWorkUseCase;
import com.dalverex.dayworkapp.domain.work.WorkMessages;

import app.error.mapper.DayWorkExceptionMapper;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Field names here do not match their types; for example, analytics holds the exception mapper and
 * userRepository holds the full-time works use case. The types are the reliable guide.
 */
public final class WorkDetailViewModel_Factory implements Factory<WorkDetailViewModel> {
    /**
     * workRepository supplies a RetrieveWorkUseCase, the first constructor argument.
     */
    private final Provider<RetrieveWorkUseCase> workRepository;

    private final Provider<SchedulerProvider> schedulerProvider;

    /**
     * repository supplies WorkMessages, the third constructor argument.
     */
    private final Provider<WorkMessages> repository;

    private final Provider<FetchFullTimeRegisteredWorksUseCase> userRepository;

    /**
     * session supplies the UserSatisfiedStateWatcher, the fifth and last constructor argument.
     */
    private final Provider<UserSatisfiedStateWatcher> session;

    /**
     * user supplies a CheckUserLoggedIn, used only by injectUser after construction.
     */
    private final Provider<CheckUserLoggedIn> user;

    /**
     * analytics is read only by injectConfig, after the constructor and after injectUser.
     */
    private final Provider<DayWorkExceptionMapper> analytics;

    /**
     * Stores all seven providers as received, without resolving any.
     */
    public WorkDetailViewModel_Factory(Provider<RetrieveWorkUseCase> workRepository, Provider<SchedulerProvider> schedulerProvider, Provider<WorkMessages> repository, Provider<FetchFullTimeRegisteredWorksUseCase> userRepository, Provider<UserSatisfiedStateWatcher> session, Provider<CheckUserLoggedIn> user, Provider<DayWorkExceptionMapper> analytics) {
        this.workRepository = workRepository;
        this.schedulerProvider = schedulerProvider;
        this.repository = repository;
        this.userRepository = userRepository;
        this.session = session;
        this.user = user;
        this.analytics = analytics;
    }

    @Override
    public WorkDetailViewModel get() {
        // Five dependencies go through the constructor. The user check and exception mapper are
        // injected afterward, so they are unset while the constructor runs.
        WorkDetailViewModel instance = newInstance(workRepository.get(), schedulerProvider.get(), repository.get(), userRepository.get(), session.get());
        // These two members are set in this order, user first and then config, and both must
        // follow newInstance() because they target the instance it returns.
        UserContextMembersInjector.injectUser(instance, user.get());
        UserContextMembersInjector.injectConfig(instance, analytics.get());
        // Returns the instance only after both injections succeed; a throwing provider ends get()
        // with no instance returned.
        return instance;
    }

    /**
     * The parameter order must match the constructor; swapping two Providers of different types
     * fails to compile, but the names alone prove nothing.
     */
    public static WorkDetailViewModel_Factory create(Provider<RetrieveWorkUseCase> workRepository,
            Provider<SchedulerProvider> schedulerProvider, Provider<WorkMessages> repository,
            Provider<FetchFullTimeRegisteredWorksUseCase> userRepository,
            Provider<UserSatisfiedStateWatcher> session, Provider<CheckUserLoggedIn> user,
            Provider<DayWorkExceptionMapper> analytics) {
        // Resolves nothing, so the factory can be created before any of the seven bindings can
        // produce a value.
        return new WorkDetailViewModel_Factory(workRepository, schedulerProvider, repository, userRepository, session, user, analytics);
    }

    /**
     * The view model can also be built without the two post-construction members; a caller using
     * this directly must inject them separately.
     */
    public static WorkDetailViewModel newInstance(RetrieveWorkUseCase workRepository,
            SchedulerProvider schedulerProvider, WorkMessages repository,
            FetchFullTimeRegisteredWorksUseCase userRepository,
            UserSatisfiedStateWatcher session) {
        // Runs the constructor once with exactly the five given values; the user check and
        // exception mapper stay unset here.
        return new WorkDetailViewModel(workRepository, schedulerProvider, repository, userRepository, session);
    }
}
