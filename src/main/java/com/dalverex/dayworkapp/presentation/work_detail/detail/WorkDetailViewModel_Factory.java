/*
 * Supplies the detail package's WorkDetailViewModel through Dagger's Factory interface. Eleven
 * providers are held. get() resolves nine of them and passes them to the constructor through
 * newInstance: four mappers, the favorite create and delete use cases, the FullTimeJobRegistrar,
 * WorkMessages and the favorite fetch use case. It then hands CheckUserLoggedIn to injectUser and
 * DayWorkExceptionMapper to injectConfig. Nothing is cached between calls, so every get() returns
 * a new view model.
 */
package com.dalverex.dayworkapp.presentation.work_detail.detail;

import com.dalverex.dayworkapp.core.viewmodel.UserContextMembersInjector;
import com.dalverex.dayworkapp.domain.user.CheckUserLoggedIn;
import com.dalverex.dayworkapp.domain.work.CreateFavoriteWorkUseCase;
import com.dalverex.dayworkapp.domain.work.DeleteFavoriteWorkUseCase;
import com.dalverex.dayworkapp.domain.work.FetchFavoriteWorksUseCase;
import com.dalverex.dayworkapp.domain.work.WorkMessages;

import app.error.mapper.DayWorkExceptionMapper;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new DetailViewModel on each get(). Each Provider.get() call may return a new or a
 * shared object, depending on its own binding's scope.
 */
public final class WorkDetailViewModel_Factory implements Factory<WorkDetailViewModel> {
    /**
     * This field is named view but provides a WorkHeaderMapper.
     */
    private final Provider<WorkHeaderMapper> view;

    /**
     * The four mapper providers fill constructor positions one to four: header, info, section,
     * then photos.
     */
    private final Provider<WorkInfoMapper> workInfoMapper;

    private final Provider<WorkSectionMapper> workSectionMapper;

    /**
     * Resolved once per get(). If bound to JobPhotosMapper_Factory, each view model receives its
     * own new mapper.
     */
    private final Provider<JobPhotosMapper> jobPhotosMapper;

    /**
     * The create and delete favorite use cases are positions five and six; the fetch use case
     * comes last, at nine.
     */
    private final Provider<CreateFavoriteWorkUseCase> createFavoriteWorkUseCase;

    private final Provider<DeleteFavoriteWorkUseCase> deleteFavoriteWorkUseCase;

    /**
     * Supplies the FullTimeJobRegistrar, the seventh constructor argument, resolved once per
     * get().
     */
    private final Provider<FullTimeJobRegistrar> fullTimeJobRegistrar;

    /**
     * WorkMessages is the eighth argument, between the registrar and the favorite fetch use case.
     */
    private final Provider<WorkMessages> workMessages;

    private final Provider<FetchFavoriteWorksUseCase> fetchFavoriteWorksUseCase;

    /**
     * These two providers never reach the constructor; get() uses them only after the instance
     * exists.
     */
    private final Provider<CheckUserLoggedIn> checkUserLoggedIn;

    /**
     * dayWorkExceptionMapper supplies the value given to injectConfig, the final step before get()
     * returns.
     */
    private final Provider<DayWorkExceptionMapper> dayWorkExceptionMapper;

    /**
     * Assigns the eleven providers in parameter order with no checks; nothing is resolved until
     * get().
     */
    public WorkDetailViewModel_Factory(Provider<WorkHeaderMapper> view,
            Provider<WorkInfoMapper> workInfoMapper,
            Provider<WorkSectionMapper> workSectionMapper,
            Provider<JobPhotosMapper> jobPhotosMapper,
            Provider<CreateFavoriteWorkUseCase> createFavoriteWorkUseCase,
            Provider<DeleteFavoriteWorkUseCase> deleteFavoriteWorkUseCase,
            Provider<FullTimeJobRegistrar> fullTimeJobRegistrar,
            Provider<WorkMessages> workMessages,
            Provider<FetchFavoriteWorksUseCase> fetchFavoriteWorksUseCase,
            Provider<CheckUserLoggedIn> checkUserLoggedIn,
            Provider<DayWorkExceptionMapper> dayWorkExceptionMapper) {
        this.view = view;
        this.workInfoMapper = workInfoMapper;
        this.workSectionMapper = workSectionMapper;
        this.jobPhotosMapper = jobPhotosMapper;
        this.createFavoriteWorkUseCase = createFavoriteWorkUseCase;
        this.deleteFavoriteWorkUseCase = deleteFavoriteWorkUseCase;
        this.fullTimeJobRegistrar = fullTimeJobRegistrar;
        this.workMessages = workMessages;
        this.fetchFavoriteWorksUseCase = fetchFavoriteWorksUseCase;
        this.checkUserLoggedIn = checkUserLoggedIn;
        this.dayWorkExceptionMapper = dayWorkExceptionMapper;
    }

    @Override
    public WorkDetailViewModel get() {
        // Nine constructor arguments must stay in the same order as the DetailViewModel
        // constructor. The last two dependencies are field-injected afterward.
        WorkDetailViewModel instance = newInstance(view.get(), workInfoMapper.get(), workSectionMapper.get(), jobPhotosMapper.get(), createFavoriteWorkUseCase.get(), deleteFavoriteWorkUseCase.get(), fullTimeJobRegistrar.get(), workMessages.get(), fetchFavoriteWorksUseCase.get());
        // These run after construction, so DetailViewModel cannot read the user check or exception
        // mapper in its constructor.
        UserContextMembersInjector.injectUser(instance, checkUserLoggedIn.get());
        // injectConfig follows injectUser on the same instance. A provider that throws here ends
        // get() with an exception, and no instance is returned.
        UserContextMembersInjector.injectConfig(instance, dayWorkExceptionMapper.get());
        return instance;
    }

    public static WorkDetailViewModel_Factory create(Provider<WorkHeaderMapper> view,
            Provider<WorkInfoMapper> workInfoMapper,
            Provider<WorkSectionMapper> workSectionMapper,
            Provider<JobPhotosMapper> jobPhotosMapper,
            Provider<CreateFavoriteWorkUseCase> createFavoriteWorkUseCase,
            Provider<DeleteFavoriteWorkUseCase> deleteFavoriteWorkUseCase,
            Provider<FullTimeJobRegistrar> fullTimeJobRegistrar,
            Provider<WorkMessages> workMessages,
            Provider<FetchFavoriteWorksUseCase> fetchFavoriteWorksUseCase,
            Provider<CheckUserLoggedIn> checkUserLoggedIn,
            Provider<DayWorkExceptionMapper> dayWorkExceptionMapper) {
        // Forwards the providers positionally to the constructor; create neither resolves nor
        // validates them.
        return new WorkDetailViewModel_Factory(view, workInfoMapper, workSectionMapper, jobPhotosMapper, createFavoriteWorkUseCase, deleteFavoriteWorkUseCase, fullTimeJobRegistrar, workMessages, fetchFavoriteWorksUseCase, checkUserLoggedIn, dayWorkExceptionMapper);
    }

    /**
     * The argument order mirrors the constructor; reordering parameters of distinct types breaks
     * compilation rather than behavior.
     */
    public static WorkDetailViewModel newInstance(WorkHeaderMapper view,
            WorkInfoMapper workInfoMapper, WorkSectionMapper workSectionMapper,
            JobPhotosMapper jobPhotosMapper, CreateFavoriteWorkUseCase createFavoriteWorkUseCase,
            DeleteFavoriteWorkUseCase deleteFavoriteWorkUseCase,
            FullTimeJobRegistrar fullTimeJobRegistrar, WorkMessages workMessages,
            FetchFavoriteWorksUseCase fetchFavoriteWorksUseCase) {
        // Builds the view model from nine given values; CheckUserLoggedIn and
        // DayWorkExceptionMapper are not set on this path.
        return new WorkDetailViewModel(view, workInfoMapper, workSectionMapper, jobPhotosMapper, createFavoriteWorkUseCase, deleteFavoriteWorkUseCase, fullTimeJobRegistrar, workMessages, fetchFavoriteWorksUseCase);
    }
}
