/*
 * Creates ResumeDetailViewModel objects. The constructor and create store eight providers. get
 * resolves the first six in constructor order and builds the view model through newInstance. It
 * then passes the login check to injectUser and the exception mapper to injectConfig. No field is
 * written after construction, so one factory can serve repeated get calls, each returning its own
 * view model.
 */
package com.dalverex.dayworkapp.presentation.resume.converter;

import app.resume.skill.factory.ResumeDetailListUseCase;
import app.resume.skill.factory.ResumeDetailUseCase;
import app.resume.skill.factory.UpdateResumeDetailUseCase;
import app.error.mapper.DayWorkExceptionMapper;
import com.dalverex.dayworkapp.core.base.SchedulerProvider;
import com.dalverex.dayworkapp.core.viewmodel.UserContextMembersInjector;
import com.dalverex.dayworkapp.domain.user.CheckUserLoggedIn;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a detail view model from eight providers. Six go to the constructor and two are injected
 * afterwards.
 */
public final class ResumeDetailViewModel_Factory implements Factory<ResumeDetailViewModel> {
  private final Provider<ResumeDetailListUseCase> resumeDetailListUseCase;

  /**
   * Resolved once per get call, so each view model gets whatever this provider returns at that
   * moment.
   */
  private final Provider<VideoEntityMapper> videoEntityMapper;

  private final Provider<SchedulerProvider> schedulerProvider;

  /**
   * Holds the ViewToEntityResumeDetailMapper despite the helper name, and fills the fourth
   * constructor slot.
   */
  private final Provider<ViewToEntityResumeDetailMapper> resumeDetailHelper;

  /**
   * This and the next field are separate use cases: resumeDetailUseCase is the fifth constructor
   * argument and updateResumeDetailUseCase the sixth. Both are resolved only inside get.
   */
  private final Provider<ResumeDetailUseCase> resumeDetailUseCase;

  private final Provider<UpdateResumeDetailUseCase> updateResumeDetailUseCase;

  /**
   * Not a constructor argument; it reaches the view model only through injectUser.
   */
  private final Provider<CheckUserLoggedIn> checkUserLoggedIn;

  /**
   * Also bypasses the constructor and is applied through injectConfig as the final step of get.
   */
  private final Provider<DayWorkExceptionMapper> exceptionMapper;

  /**
   * The argument order is shared with newViewProvider, so changing one means changing both.
   */
  public ResumeDetailViewModel_Factory(Provider<ResumeDetailListUseCase> resumeDetailListUseCase,
      Provider<VideoEntityMapper> videoEntityMapper, Provider<SchedulerProvider> schedulerProvider,
      Provider<ViewToEntityResumeDetailMapper> resumeDetailHelper,
      Provider<ResumeDetailUseCase> resumeDetailUseCase,
      Provider<UpdateResumeDetailUseCase> updateResumeDetailUseCase,
      Provider<CheckUserLoggedIn> checkUserLoggedIn, Provider<DayWorkExceptionMapper> exceptionMapper) {
    this.resumeDetailListUseCase = resumeDetailListUseCase;
    this.videoEntityMapper = videoEntityMapper;
    this.schedulerProvider = schedulerProvider;
    this.resumeDetailHelper = resumeDetailHelper;
    this.resumeDetailUseCase = resumeDetailUseCase;
    this.updateResumeDetailUseCase = updateResumeDetailUseCase;
    this.checkUserLoggedIn = checkUserLoggedIn;
    this.exceptionMapper = exceptionMapper;
  }

  /**
   * Forwards all eight providers in the constructor's order. Each has a distinct type argument, so
   * a swapped argument fails to compile instead of misrouting a dependency.
   */
  public static ResumeDetailViewModel_Factory create(Provider<ResumeDetailListUseCase> resumeDetailListUseCase,
      Provider<VideoEntityMapper> videoEntityMapper, Provider<SchedulerProvider> schedulerProvider,
      Provider<ViewToEntityResumeDetailMapper> resumeDetailHelper,
      Provider<ResumeDetailUseCase> resumeDetailUseCase,
      Provider<UpdateResumeDetailUseCase> updateResumeDetailUseCase,
      Provider<CheckUserLoggedIn> checkUserLoggedIn, Provider<DayWorkExceptionMapper> exceptionMapper) {
    return new ResumeDetailViewModel_Factory(resumeDetailListUseCase, videoEntityMapper, schedulerProvider, resumeDetailHelper, resumeDetailUseCase, updateResumeDetailUseCase, checkUserLoggedIn, exceptionMapper);
  }

  /**
   * The login check and exception mapper are not passed here. The caller must inject them, as
   * get() does.
   */
  public static ResumeDetailViewModel newInstance(
      ResumeDetailListUseCase resumeDetailListUseCase, VideoEntityMapper videoEntityMapper,
      SchedulerProvider schedulerProvider, ViewToEntityResumeDetailMapper resumeDetailHelper,
      ResumeDetailUseCase resumeDetailUseCase,
      UpdateResumeDetailUseCase updateResumeDetailUseCase) {
    // Argument order follows the ResumeDetailViewModel constructor: list use case, video mapper,
    // scheduler, view-to-entity mapper, detail use case, update use case.
    return new ResumeDetailViewModel(resumeDetailListUseCase, videoEntityMapper, schedulerProvider, resumeDetailHelper, resumeDetailUseCase, updateResumeDetailUseCase);
  }

  /**
   * Every call builds a new view model with fresh values from each provider.
   */
  @Override
  public ResumeDetailViewModel get() {
    ResumeDetailViewModel instance = newInstance(resumeDetailListUseCase.get(), videoEntityMapper.get(), schedulerProvider.get(), resumeDetailHelper.get(), resumeDetailUseCase.get(), updateResumeDetailUseCase.get());
    // Set after construction, so the view model constructor cannot rely on these two members.
    UserContextMembersInjector.injectUser(instance, checkUserLoggedIn.get());
    // Runs after injectUser. The view model is returned only once both members are set.
    UserContextMembersInjector.injectConfig(instance, exceptionMapper.get());
    return instance;
  }
}
