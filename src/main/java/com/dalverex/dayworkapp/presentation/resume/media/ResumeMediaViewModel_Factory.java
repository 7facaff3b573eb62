/*
 * Creates ResumeMediaViewModel instances for dependency injection, covering photo and video resume
 * media. The constructor and create() only store twelve providers. get() resolves ten of them in a
 * fixed order for newInstance(), which calls the view-model constructor, then passes the login
 * check to injectUser and the exception mapper to injectConfig. The photo and video use cases come
 * in matching retrieve, fetch and update sets. GetLocalUser is the one user dependency given to
 * the constructor itself.
 */
package com.dalverex.dayworkapp.presentation.resume.media;

import resume.photo.FetchPhotosUseCase;
import resume.photo.RetrievePhotosUseCase;
import resume.photo.UpdateResumePhotosUseCase;
import resume.videos.FetchVideosUseCase;
import resume.videos.RetrieveVideosUseCase;
import resume.videos.UpdateVideosUseCase;
import app.error.mapper.DayWorkExceptionMapper;
import com.dalverex.dayworkapp.core.base.SchedulerProvider;
import com.dalverex.dayworkapp.core.viewmodel.UserContextMembersInjector;
import com.dalverex.dayworkapp.domain.user.CheckUserLoggedIn;
import com.dalverex.dayworkapp.domain.user.GetLocalUser;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a media view model from twelve providers, but only ten go to the constructor. The login
 * check and exception mapper are set after construction.
 */
public final class ResumeMediaViewModel_Factory implements Factory<ResumeMediaViewModel> {
  private final Provider<RetrievePhotosUseCase> retrievePhotosUseCase;

  /**
   * Second constructor argument, placed between the photo and video retrieve use cases. It is the
   * only user-related dependency the constructor receives.
   */
  private final Provider<GetLocalUser> getLocalUser;

  private final Provider<RetrieveVideosUseCase> retrieveVideosUseCase;

  /**
   * Fourth constructor argument, ahead of the two mappers.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<ResumeItemMapper> resumeItemMapper;

  private final Provider<SectionItemMapper> sectionItemMapper;

  /**
   * The fetch and update use cases for photos always come before their video counterparts in the
   * argument list.
   */
  private final Provider<FetchPhotosUseCase> fetchPhotosUseCase;

  private final Provider<FetchVideosUseCase> fetchVideosUseCase;

  private final Provider<UpdateResumePhotosUseCase> updateResumePhotosUseCase;

  private final Provider<UpdateVideosUseCase> updateVideosUseCase;

  /**
   * Never passed to the constructor. get() hands its value to injectUser once the instance exists.
   */
  private final Provider<CheckUserLoggedIn> checkUserLoggedIn;

  /**
   * Also kept out of the constructor. Its DayWorkExceptionMapper is given to injectConfig.
   */
  private final Provider<DayWorkExceptionMapper> exceptionMapper;

  /**
   * Parameter order must match newEditorProvider and the order get() uses, because several
   * argument types are easy to swap when wiring by hand.
   */
  public ResumeMediaViewModel_Factory(Provider<RetrievePhotosUseCase> retrievePhotosUseCase,
      Provider<GetLocalUser> getLocalUser,
      Provider<RetrieveVideosUseCase> retrieveVideosUseCase,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<ResumeItemMapper> resumeItemMapper,
      Provider<SectionItemMapper> sectionItemMapper,
      Provider<FetchPhotosUseCase> fetchPhotosUseCase,
      Provider<FetchVideosUseCase> fetchVideosUseCase,
      Provider<UpdateResumePhotosUseCase> updateResumePhotosUseCase,
      Provider<UpdateVideosUseCase> updateVideosUseCase, Provider<CheckUserLoggedIn> checkUserLoggedIn,
      Provider<DayWorkExceptionMapper> exceptionMapper) {
    // Only assignments: no provider is called here, so resolution failures surface at the first
    // get() call.
    this.retrievePhotosUseCase = retrievePhotosUseCase;
    this.getLocalUser = getLocalUser;
    this.retrieveVideosUseCase = retrieveVideosUseCase;
    this.schedulerProvider = schedulerProvider;
    this.resumeItemMapper = resumeItemMapper;
    this.sectionItemMapper = sectionItemMapper;
    this.fetchPhotosUseCase = fetchPhotosUseCase;
    this.fetchVideosUseCase = fetchVideosUseCase;
    this.updateResumePhotosUseCase = updateResumePhotosUseCase;
    this.updateVideosUseCase = updateVideosUseCase;
    this.checkUserLoggedIn = checkUserLoggedIn;
    this.exceptionMapper = exceptionMapper;
  }

  /**
   * Static creator that does the same as the constructor.
   */
  public static ResumeMediaViewModel_Factory create(Provider<RetrievePhotosUseCase> retrievePhotosUseCase,
      Provider<GetLocalUser> getLocalUser,
      Provider<RetrieveVideosUseCase> retrieveVideosUseCase,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<ResumeItemMapper> resumeItemMapper,
      Provider<SectionItemMapper> sectionItemMapper,
      Provider<FetchPhotosUseCase> fetchPhotosUseCase,
      Provider<FetchVideosUseCase> fetchVideosUseCase,
      Provider<UpdateResumePhotosUseCase> updateResumePhotosUseCase,
      Provider<UpdateVideosUseCase> updateVideosUseCase, Provider<CheckUserLoggedIn> checkUserLoggedIn,
      Provider<DayWorkExceptionMapper> exceptionMapper) {
    // Passes the providers on in the same twelve-slot order, so create() and the constructor can
    // be used interchangeably.
    return new ResumeMediaViewModel_Factory(retrievePhotosUseCase, getLocalUser, retrieveVideosUseCase, schedulerProvider, resumeItemMapper, sectionItemMapper, fetchPhotosUseCase, fetchVideosUseCase, updateResumePhotosUseCase, updateVideosUseCase, checkUserLoggedIn, exceptionMapper);
  }

  /**
   * Constructor dependencies only. A view model built here lacks the login check and exception
   * mapper until the UserContextMembersInjector calls in get() are made.
   */
  public static ResumeMediaViewModel newInstance(RetrievePhotosUseCase retrievePhotosUseCase,
      GetLocalUser getLocalUser, RetrieveVideosUseCase retrieveVideosUseCase,
      SchedulerProvider schedulerProvider, ResumeItemMapper resumeItemMapper,
      SectionItemMapper sectionItemMapper, FetchPhotosUseCase fetchPhotosUseCase,
      FetchVideosUseCase fetchVideosUseCase, UpdateResumePhotosUseCase updateResumePhotosUseCase,
      UpdateVideosUseCase updateVideosUseCase) {
    // Each argument goes to the constructor unchanged and in order. There are no null checks here,
    // so a null is passed on as received.
    return new ResumeMediaViewModel(retrievePhotosUseCase, getLocalUser, retrieveVideosUseCase, schedulerProvider, resumeItemMapper, sectionItemMapper, fetchPhotosUseCase, fetchVideosUseCase, updateResumePhotosUseCase, updateVideosUseCase);
  }

  /**
   * Every call asks each provider again and builds a new view model, so no instance is shared
   * between callers.
   */
  @Override
  public ResumeMediaViewModel get() {
    // Providers are resolved left to right, in the constructor's parameter order. If one throws,
    // no view model is built and the later providers are never called.
    ResumeMediaViewModel instance = newInstance(retrievePhotosUseCase.get(), getLocalUser.get(), retrieveVideosUseCase.get(), schedulerProvider.get(), resumeItemMapper.get(), sectionItemMapper.get(), fetchPhotosUseCase.get(), fetchVideosUseCase.get(), updateResumePhotosUseCase.get(), updateVideosUseCase.get());
    // The user and error members are injected after construction. Logic in the view model
    // constructor therefore cannot use them yet.
    UserContextMembersInjector.injectUser(instance, checkUserLoggedIn.get());
    // This is the last step before the return, so every instance from get() has had both injector
    // calls applied.
    UserContextMembersInjector.injectConfig(instance, exceptionMapper.get());
    return instance;
  }
}
